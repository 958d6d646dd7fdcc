/*
 * A WebView whose every constructor passes its context through fixedContext first. On API 21 and
 * 22 that context is replaced by one made with createConfigurationContext and an empty
 * Configuration. On any other level the given context is used unchanged.
 */
package com.dramenex.agent.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Android 5.0/5.1 WebView crashes when inflated with an AppCompat context (Resources$NotFound);
 * there it gets a context with a fresh configuration.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
