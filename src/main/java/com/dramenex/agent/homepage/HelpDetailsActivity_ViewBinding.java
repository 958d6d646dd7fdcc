/*
 * Binds the title bar, the two Wi-Fi input fields, the commit button and the QR image view of
 * HelpDetailsActivity. Commit taps go to onViewClicked through a debouncing listener. Binding must
 * finish before any tap, because onViewClicked reads the inputs and writes the image view. unbind
 * clears all five fields, then detaches the listener from the view kept in tvCommitView, and a
 * second unbind throws.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class HelpDetailsActivity_ViewBinding implements Unbinder {
    private HelpDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener after target.tvCommit has been nulled.
     */
    private View tvCommitView;

    public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpDetailsActivity_ViewBinding(final HelpDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvWifiAccount = Utils.findRequiredViewAsType(source, R.id.tv_wifi_account, "field 'tvWifiAccount'", EditText.class);
        target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", EditText.class);
        // Looked up as a plain View so the same reference serves both the cast field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // ivErweima is bound after the listener is set, but no tap can arrive before the
        // constructor returns, so onViewClicked always sees it bound.
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    }

    @Override
    public void unbind() {
        HelpDetailsActivity target = this.target;
        // Stops a double unbind, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvWifiAccount = null;
        target.tvWifiPwd = null;
        target.tvCommit = null;
        target.ivErweima = null;

        // Removing the listener lets the button release the inner listener that holds the
        // activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
