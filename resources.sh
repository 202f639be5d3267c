#!/bin/bash
# Build step run by Maven (pom.xml): unpacks each AAR that Maven copied to target/aars, puts its
# classes.jar on the class path (target/classes), then has aapt write R for the app and for every
# library package, and the resources apk that Robolectric reads.
set -e
cd target
res=(-S ../src/main/res)
packages=()
mkdir -p classes generated-sources/r
for aar in aars/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  (cd classes && jar xf "../$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  "${res[@]}" --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
