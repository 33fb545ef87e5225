/*
 * Button that drives a CountDownTimer ticking once a second: startCount replaces any running timer
 * and disables the button, each tick rewrites its text, onFinish enables it again, and detaching
 * cancels the timer.
 */
package com.qh.scrblibrary.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Resend button: startCount disables it and counts the seconds down on its text, then enables it
 * again.
 */
public class CountDownTimerView extends AppCompatButton {
    private CountDownTimer timer;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCount(int seconds) {
        // Calling startCount again restarts the count instead of leaving two timers writing the
        // text.
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 59,400 ms left, (59400 + 999) / 1000 = 60, so startCount(60)
                // shows 60 first, not 59.
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新发送");
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A finished page stops its countdown.
        if (timer != null) {
            timer.cancel();
        }
    }
}
