/*
 * A button that, after a click, disables itself and counts down sixty seconds in its text, then
 * restores its text and enabled state. setEnabled calls made during the count are remembered and
 * applied only when the count ends, so the button cannot be re-enabled early. Detaching from the
 * window cancels a running count and restores the button at once.
 */
package com.dramenex.agent.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 获取验证码按钮：点击后倒计时60秒，期间不可点击
 */
public class CountDownTimerButton extends AppCompatButton {

    private static final long TOTAL_MILLIS = 60 * 1000;

    /**
     * Non-null only while a count is running; it also tells setEnabled and performClick whether
     * one is in progress.
     */
    private CountDownTimer timer;
    private CharSequence originalText;
    /** enabled state asked for by the screen while counting; applied when the count ends */
    private boolean wantEnabled = true;

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The screen's click handler sends the code; the count starts with it. */
    @Override
    public boolean performClick() {
        // The click handler runs first and the count starts after it. A click while counting
        // starts no second timer.
        boolean handled = super.performClick();
        if (timer == null) {
            start();
        }
        return handled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        wantEnabled = enabled;
        // While a timer runs the button stays disabled, whatever is asked. The class's own code
        // calls super.setEnabled directly to get round this.
        super.setEnabled(enabled && timer == null);
    }

    private void start() {
        originalText = getText();
        super.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds; for example 59001 ms gives (59001
                // + 999) / 1000 = 60, shown as 60.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared first so the next click can start a new count, and so setEnabled applies
                // requests directly again.
                timer = null;
                setText(originalText);
                CountDownTimerButton.super.setEnabled(wantEnabled);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view removed mid-count is reset at once instead of waiting for the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(originalText);
            super.setEnabled(wantEnabled);
        }
    }
}
