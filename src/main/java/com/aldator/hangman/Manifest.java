/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.aldator.hangman;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.aldator.hangman.permission.C2D_MESSAGE";
  }
}
