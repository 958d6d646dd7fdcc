package com.dramenex.agent.homepage;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dramenex.agent.TestServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the picker dialogs as a user does: taps rows of their wheels and their buttons.
 */
final class Pickers {
    private Pickers() {
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** The shown wheels of a view tree, left to right. */
    static List<WheelView> wheels(View root) {
        List<WheelView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View v, List<WheelView> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof WheelView) found.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** Taps the row `rows` above (negative) or below the centre of a wheel of 7 rows. */
    static void tap(WheelView wheel, int rows) {
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the shown text view with this text. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" shown");
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static boolean shown(View root, String text) {
        return find(root, text) != null;
    }

    /** Starts a load-more as a pull-up does and waits until its page is in: the footer no longer says it loads. */
    static void loadMore(SmartRefreshLayout layout) throws InterruptedException {
        layout.autoLoadMore();
        TestServer.idleUntil(() -> !footer(layout).getText().toString().equals("正在加载..."));
    }

    static TextView footer(SmartRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ClassicsFooter) return (TextView) layout.getChildAt(i);
        }
        throw new AssertionError("no footer");
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
