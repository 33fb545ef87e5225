/*
 * An AppCompatEditText that keeps the cursor pinned to the end of its text and ignores touch-downs
 * that follow the previous one too quickly.
 */
package com.telvaren.btbyyu.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, including a dragged range, collapses to a caret after the last
        // character.
        setSelection(getText().length());
    }

    private long lastTime = 0L;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swallow a second touch-down arriving within 500 ms of the previous one
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            if (time - lastTime < 500) {
                // Updated even when a touch is swallowed, so taps at 0, 300 and 700 ms drop both
                // later taps, since the gaps are 300 and 400 ms.
                lastTime = time;
                return true;
            }
            lastTime = time;
        }
        return super.onTouchEvent(event);
    }
}
