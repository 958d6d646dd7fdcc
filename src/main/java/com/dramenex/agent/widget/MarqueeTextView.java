/*
 * A single-line text view that scrolls its text as a marquee, without end, by default. A marquee
 * runs only for a focused or selected view, so isFocused reports the enable flag. setMarqueeEnable
 * switches between the marquee and a trailing ellipsis.
 */
package com.dramenex.agent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯TextView：始终视为获得焦点，单行滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean marqueeEnable = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /** Scrolls the text when true; otherwise it ends with an ellipsis. */
    public void setMarqueeEnable(boolean enable) {
        marqueeEnable = enable;
        setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // Selection is switched along with the flag, so the marquee starts or stops.
        setSelected(enable);
    }

    @Override
    public boolean isFocused() {
        return marqueeEnable;
    }
}
