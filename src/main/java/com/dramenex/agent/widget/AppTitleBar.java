/*
 * A title bar layout with a back control, a centred title and a right-hand text, inflated from a
 * fixed layout. XML attributes give the first title, right text and back visibility, and the
 * setters change them later. The back control finishes the activity found by unwrapping the view's
 * context. The right text forwards clicks to a listener that may be set or replaced at any time,
 * because the click handler reads the field on each click.
 */
package com.dramenex.agent.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramenex.agent.R;

/**
 * 通用标题栏：左侧返回（关闭当前页面）、居中标题、右侧文字按钮。
 * XML: app:atb_title, app:atb_right_text, app:atb_show_back (default true).
 */
public class AppTitleBar extends RelativeLayout {

    /** Click on the right text */
    public interface OnRightClickListener {
        void onRightClick();
    }

    private final TextView tvTitle;
    private final TextView tvRight;
    private OnRightClickListener rightClickListener;

    public AppTitleBar(Context context) {
        this(context, null);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this RelativeLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_app_title_bar, this, true);
        // A background given in XML is kept; only without one does the bar turn white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        View back = findViewById(R.id.atb_back);
        tvTitle = findViewById(R.id.atb_title);
        tvRight = findViewById(R.id.atb_right);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppTitleBar);
        tvTitle.setText(a.getString(R.styleable.AppTitleBar_atb_title));
        // Goes through setRightTxt so a missing attribute leaves the right text hidden.
        setRightTxt(a.getString(R.styleable.AppTitleBar_atb_right_text));
        // The back control is shown unless the attribute is explicitly false.
        back.setVisibility(a.getBoolean(R.styleable.AppTitleBar_atb_show_back, true) ? VISIBLE : GONE);
        // The TypedArray is recycled once all three attributes are read.
        a.recycle();

        // Finishes the nearest enclosing activity; when none is found the click does nothing.
        back.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onRightClick();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Shows the right text; empty hides it. */
    public void setRightTxt(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightClickListener(OnRightClickListener listener) {
        rightClickListener = listener;
    }

    private static Activity findActivity(Context context) {
        // Walks down the ContextWrapper chain, since a view's context may wrap the activity, for
        // example in a themed wrapper. Returns null when the chain ends without an activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
