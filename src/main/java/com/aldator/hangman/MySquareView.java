/*
 * Button that measures itself as a square using the smaller of its measured width and height. It
 * then chooses a text size so that the capital letter A fills about half of the square's width.
 * The size is set during measurement, so it changes whenever the view is measured again.
 */
package com.aldator.hangman;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;

public class MySquareView extends AppCompatButton
{
    /**
     * Kept so that onMeasure can read display metrics for converting sp to pixels.
     */
    private Context context;

    private static final String TAG = "MySquareView";

    public MySquareView(Context context)
    {
        super(context);
        this.context = context;
    }

    public MySquareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public MySquareView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A 120 by 80 button becomes 80 by 80; an 80 by 120 button also becomes 80 by 80.
        if (getMeasuredWidth()> getMeasuredHeight())
            this.setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        else
            this.setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());

        // A negative top padding shifts the letter up slightly within the square.
        setPadding(0,-2,0,0);

        // Converts sp sizes to pixels the same way setTextSize does, so the measured bounds match
        // the drawn text.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        int optimalSize;

        Rect bounds = new Rect();

        Paint textPaint = new Paint();


        // first size whose letter height exceeds half the width
        for (optimalSize = 10; optimalSize <= 50; optimalSize++)
        {
            textPaint.setTextSize(optimalSize * scaledDensity);
            textPaint.getTextBounds("A", 0,1, bounds);

            // Stops at the first size from 10 to 50 where A's pixel height exceeds half the width.
            // If none does, the loop ends with optimalSize at 51.
            if (bounds.height() > getMeasuredWidth() * 0.5)
            {
                break;
            }
        }

        // The unit-less setTextSize uses sp, matching the sp-to-pixel scaling used in the loop.
        setTextSize(optimalSize);

        Log.d(TAG, "onMeasure: " + optimalSize + " : " +  getMeasuredWidth() + " : " + bounds.height());
    }
}
