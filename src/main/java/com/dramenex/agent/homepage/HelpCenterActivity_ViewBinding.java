/*
 * Binds the title bar and the ll_help_1 row of HelpCenterActivity, and sends taps on that row to
 * onViewClicked through a debouncing listener. The row view is also kept in llHelp1View, so unbind
 * can detach the listener after the activity fields are nulled.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    /**
     * Kept apart from target.llHelp1 so that unbind can still reach the row after that field is
     * cleared.
     */
    private View llHelp1View;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        // Found as a plain View first, because the same reference is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_help_1, "field 'llHelp1' and method 'onViewClicked'");
        target.llHelp1 = Utils.castView(view, R.id.ll_help_1, "field 'llHelp1'", LinearLayout.class);
        llHelp1View = view;
        // The debouncing listener ignores further taps until the current one is handled, so rapid
        // taps do not call onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.llHelp1 = null;

        // Detaching the listener drops the row's reference to the inner listener that holds
        // target.
        llHelp1View.setOnClickListener(null);
        llHelp1View = null;
    }
}
