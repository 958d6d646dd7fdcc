/*
 * Connects HomePageFragment's annotated fields and its click handler to the inflated layout.
 * ButterKnife.bind(this, view) in the fragment constructs this class with the fragment and its
 * root view. The constructor looks up each required view, checks its type, assigns it to the
 * fragment's field, and for each of the sixteen clickable ids installs a listener that forwards to
 * target.onViewClicked. Each clickable view is also kept in a field of its own so that unbind can
 * detach its listener. unbind clears target first, so only the first call succeeds.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.MarqueeTextView;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its nullness is what marks the bindings as
     * released.
     */
    private HomePageFragment target;

    private View view7f0801a3;
    private View view7f0801a4;
    private View view7f08045b;
    private View view7f0801d3;
    private View view7f0801ec;
    private View view7f080213;
    private View view7f0801c3;
    private View view7f0801c4;
    private View view7f0801c5;
    private View view7f0801c6;
    private View view7f0801c7;
    private View view7f0801c8;
    private View view7f0801c9;
    private View view7f0801ca;
    private View view7f08021f;
    private View view7f080220;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is absent from source, and the
     * quoted description names the field or method in that error. A layout missing any of these
     * ids therefore fails at bind time, not later.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        target.tvOrderFeeSum = Utils.findRequiredViewAsType(source, R.id.tv_order_fee_sum, "field 'tvOrderFeeSum'", TextView.class);
        target.tvStoreSum = Utils.findRequiredViewAsType(source, R.id.tv_store_sum, "field 'tvStoreSum'", TextView.class);
        // Views that are both a field and a click target are looked up once, cast with castView,
        // and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_add_agent, "field 'llAddAgent' and method 'onViewClicked'");
        target.llAddAgent = Utils.castView(view, R.id.ll_add_agent, "field 'llAddAgent'", LinearLayout.class);
        view7f0801a3 = view;
        // DebouncingOnClickListener suppresses a second click that arrives in quick succession
        // before forwarding to doClick, so rapid taps do not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_merchant, "field 'llAddMerchant' and method 'onViewClicked'");
        target.llAddMerchant = Utils.castView(view, R.id.ll_add_merchant, "field 'llAddMerchant'", LinearLayout.class);
        view7f0801a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", LinearLayout.class);
        view7f08045b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are fields only and get no listener.
        target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
        target.tvHighQualitySum = Utils.findRequiredViewAsType(source, R.id.tv_high_quality_sum, "field 'tvHighQualitySum'", TextView.class);
        target.tvNewSum = Utils.findRequiredViewAsType(source, R.id.tv_new_sum, "field 'tvNewSum'", TextView.class);
        target.tvSilenceSum = Utils.findRequiredViewAsType(source, R.id.tv_silence_sum, "field 'tvSilenceSum'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // tv_settle_name is bound as an AppTitleBar, the type the fragment calls setTitle on.
        target.tv_settle_name = Utils.findRequiredViewAsType(source, R.id.tv_settle_name, "field 'tv_settle_name'", AppTitleBar.class);
        // Click-only ids have no field on the fragment. Only the local view reference is kept, so
        // it can be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.ll_high_quality_sum, "method 'onViewClicked'");
        view7f0801d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_sum, "method 'onViewClicked'");
        view7f0801ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_silence_sum, "method 'onViewClicked'");
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The event tiles follow the same pattern, and each one is dispatched by id inside
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_event_1, "method 'onViewClicked'");
        view7f0801c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event_3, "method 'onViewClicked'");
        view7f0801c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event_4, "method 'onViewClicked'");
        view7f0801c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event_5, "method 'onViewClicked'");
        view7f0801c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event_6, "method 'onViewClicked'");
        view7f0801c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event_7, "method 'onViewClicked'");
        view7f0801c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event_8, "method 'onViewClicked'");
        view7f0801c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event_9, "method 'onViewClicked'");
        view7f0801ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two click-only tiles open the transaction and merchant list screens in the
        // fragment's switch.
        view = Utils.findRequiredView(source, R.id.ll_today_money, "method 'onViewClicked'");
        view7f08021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_today_number, "method 'onViewClicked'");
        view7f080220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run at most once. A second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        final HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so any later unbind call fails fast instead of
        // running twice.
        this.target = null;

        // Nulling every bound field drops the fragment's references to the old view tree.
        target.tvOrderFeeSum = null;
        target.tvStoreSum = null;
        target.llAddAgent = null;
        target.llAddMerchant = null;
        target.tvWithdraw = null;
        target.tvMarquee = null;
        target.tvHighQualitySum = null;
        target.tvNewSum = null;
        target.tvSilenceSum = null;
        target.banner = null;
        target.tv_settle_name = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the anonymous listeners that capture target.
        view7f0801a3.setOnClickListener(null);
        view7f0801a3 = null;
        view7f0801a4.setOnClickListener(null);
        view7f0801a4 = null;
        view7f08045b.setOnClickListener(null);
        view7f08045b = null;
        view7f0801d3.setOnClickListener(null);
        view7f0801d3 = null;
        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
        view7f0801c3.setOnClickListener(null);
        view7f0801c3 = null;
        view7f0801c4.setOnClickListener(null);
        view7f0801c4 = null;
        view7f0801c5.setOnClickListener(null);
        view7f0801c5 = null;
        view7f0801c6.setOnClickListener(null);
        view7f0801c6 = null;
        view7f0801c7.setOnClickListener(null);
        view7f0801c7 = null;
        view7f0801c8.setOnClickListener(null);
        view7f0801c8 = null;
        view7f0801c9.setOnClickListener(null);
        view7f0801c9 = null;
        view7f0801ca.setOnClickListener(null);
        view7f0801ca = null;
        view7f08021f.setOnClickListener(null);
        view7f08021f = null;
        view7f080220.setOnClickListener(null);
        view7f080220 = null;
    }
}
