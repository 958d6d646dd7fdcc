/*
 * Wires the views of the merchant-list screen into a MerchantListActivity2 instance and later
 * releases them. The constructor looks up each view by resource id under a root view and stores it
 * in the activity's fields. It attaches debounced click listeners to eight container views, and
 * all eight forward to the activity's onViewClicked, which receives the tapped view and can tell
 * the containers apart by id. The containers are also kept here so unbind can detach their
 * listeners. unbind can run once; after it the activity's fields are null and no container reacts
 * to clicks.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class MerchantListActivity2_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set in the constructor and cleared by unbind, so a null value
     * marks the binding as released.
     */
    private MerchantListActivity2 target;

    /**
     * Untyped references to the eight clickable containers, held apart from the typed activity
     * fields so unbind can still remove their listeners after it nulls those fields.
     */
    private View llRootTotalStoreView;
    private View llRootHighQualityStoreView;
    private View llRootNormalQualityStoreView;
    private View llRootSilentStoreView;
    private View llRootNewStoreView;
    private View llRootApprovedView;
    private View llRootNotApprovedView;
    private View llWaitingForIncomeView;

    /**
     * Uses the activity window's decor view as the search root, so every id below must exist in
     * the layout set as the content view. Call it only after setContentView; before that the
     * lookups find nothing and throw.
     */
    public MerchantListActivity2_ViewBinding(MerchantListActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Each required lookup throws IllegalStateException
     * naming the field when the id is absent or the view has the wrong class, so a layout change
     * that drops or retypes a view fails here instead of leaving a null field. The quoted strings
     * are used only in those messages.
     */
    public MerchantListActivity2_ViewBinding(final MerchantListActivity2 target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvTotalStore = Utils.findRequiredViewAsType(source, R.id.tv_total_store, "field 'tvTotalStore'", TextView.class);
        target.tvTotalStoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_total_store_remark, "field 'tvTotalStoreRemark'", TextView.class);
        // The total-store container is fetched as a plain View first because the same object
        // serves both the field and the click listener. It is then cast to LinearLayout, while the
        // other seven containers are cast to ConstraintLayout, so the layout must use those exact
        // classes.
        llRootTotalStoreView = Utils.findRequiredView(source, R.id.ll_root_total_store, "field 'llRootTotalStore' and method 'onViewClicked'");
        target.llRootTotalStore = Utils.castView(llRootTotalStoreView, R.id.ll_root_total_store, "field 'llRootTotalStore'", LinearLayout.class);
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // handled the first, so a quick double tap calls onViewClicked once. target is final so
        // the anonymous listener can capture it, and the listener keeps the activity reachable for
        // as long as it stays on the view.
        llRootTotalStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvHighQualityStore = Utils.findRequiredViewAsType(source, R.id.tv_high_quality_store, "field 'tvHighQualityStore'", TextView.class);
        target.tvHighQualityStoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_high_quality_store_remark, "field 'tvHighQualityStoreRemark'", TextView.class);
        llRootHighQualityStoreView = Utils.findRequiredView(source, R.id.ll_root_high_quality_store, "field 'llRootHighQualityStore' and method 'onViewClicked'");
        target.llRootHighQualityStore = Utils.castView(llRootHighQualityStoreView, R.id.ll_root_high_quality_store, "field 'llRootHighQualityStore'", ConstraintLayout.class);
        llRootHighQualityStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNormalQualityStore = Utils.findRequiredViewAsType(source, R.id.tv_normal_quality_store, "field 'tvNormalQualityStore'", TextView.class);
        target.tvNormalQualityStoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_normal_quality_store_remark, "field 'tvNormalQualityStoreRemark'", TextView.class);
        llRootNormalQualityStoreView = Utils.findRequiredView(source, R.id.ll_root_normal_quality_store, "field 'llRootNormalQualityStore' and method 'onViewClicked'");
        target.llRootNormalQualityStore = Utils.castView(llRootNormalQualityStoreView, R.id.ll_root_normal_quality_store, "field 'llRootNormalQualityStore'", ConstraintLayout.class);
        llRootNormalQualityStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSilentStore = Utils.findRequiredViewAsType(source, R.id.tv_silent_store, "field 'tvSilentStore'", TextView.class);
        target.tvSilentStoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_silent_store_remark, "field 'tvSilentStoreRemark'", TextView.class);
        llRootSilentStoreView = Utils.findRequiredView(source, R.id.ll_root_silent_store, "field 'llRootSilentStore' and method 'onViewClicked'");
        target.llRootSilentStore = Utils.castView(llRootSilentStoreView, R.id.ll_root_silent_store, "field 'llRootSilentStore'", ConstraintLayout.class);
        llRootSilentStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNewStore = Utils.findRequiredViewAsType(source, R.id.tv_new_store, "field 'tvNewStore'", TextView.class);
        target.tvNewStoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_new_store_remark, "field 'tvNewStoreRemark'", TextView.class);
        llRootNewStoreView = Utils.findRequiredView(source, R.id.ll_root_new_store, "field 'llRootNewStore' and method 'onViewClicked'");
        target.llRootNewStore = Utils.castView(llRootNewStoreView, R.id.ll_root_new_store, "field 'llRootNewStore'", ConstraintLayout.class);
        llRootNewStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'tvApproved'", TextView.class);
        target.tvApprovedRemark = Utils.findRequiredViewAsType(source, R.id.tv_approved_remark, "field 'tvApprovedRemark'", TextView.class);
        llRootApprovedView = Utils.findRequiredView(source, R.id.ll_root_approved, "field 'llRootApproved' and method 'onViewClicked'");
        target.llRootApproved = Utils.castView(llRootApprovedView, R.id.ll_root_approved, "field 'llRootApproved'", ConstraintLayout.class);
        llRootApprovedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNotApproved = Utils.findRequiredViewAsType(source, R.id.tv_not_approved, "field 'tvNotApproved'", TextView.class);
        target.tvNotApprovedRemark = Utils.findRequiredViewAsType(source, R.id.tv_not_approved_remark, "field 'tvNotApprovedRemark'", TextView.class);
        llRootNotApprovedView = Utils.findRequiredView(source, R.id.ll_root_not_approved, "field 'llRootNotApproved' and method 'onViewClicked'");
        target.llRootNotApproved = Utils.castView(llRootNotApprovedView, R.id.ll_root_not_approved, "field 'llRootNotApproved'", ConstraintLayout.class);
        llRootNotApprovedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvWaitingForIncome = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_income, "field 'tvWaitingForIncome'", TextView.class);
        target.tvWaitingForIncomeRemark = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_income_remark, "field 'tvWaitingForIncomeRemark'", TextView.class);
        llWaitingForIncomeView = Utils.findRequiredView(source, R.id.ll_waiting_for_income, "field 'llWaitingForIncome' and method 'onViewClicked'");
        target.llWaitingForIncome = Utils.castView(llWaitingForIncomeView, R.id.ll_waiting_for_income, "field 'llWaitingForIncome'", ConstraintLayout.class);
        llWaitingForIncomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reads target into a local before clearing the field, so a second call sees null and throws
     * rather than touching the activity again.
     */
    @Override
    public void unbind() {
        MerchantListActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty-five view fields on the activity. Any code that reads them after
        // unbind gets null, and the views can be collected while the activity object lives on.
        target.titleBar = null;
        target.tvTotalStore = null;
        target.tvTotalStoreRemark = null;
        target.llRootTotalStore = null;
        target.tvHighQualityStore = null;
        target.tvHighQualityStoreRemark = null;
        target.llRootHighQualityStore = null;
        target.tvNormalQualityStore = null;
        target.tvNormalQualityStoreRemark = null;
        target.llRootNormalQualityStore = null;
        target.tvSilentStore = null;
        target.tvSilentStoreRemark = null;
        target.llRootSilentStore = null;
        target.tvNewStore = null;
        target.tvNewStoreRemark = null;
        target.llRootNewStore = null;
        target.tvApproved = null;
        target.tvApprovedRemark = null;
        target.llRootApproved = null;
        target.tvNotApproved = null;
        target.tvNotApprovedRemark = null;
        target.llRootNotApproved = null;
        target.tvWaitingForIncome = null;
        target.tvWaitingForIncomeRemark = null;
        target.llWaitingForIncome = null;

        // Removing each listener breaks the reference from the view to the anonymous listener and,
        // through it, to the activity; the local handle is then dropped. These calls need the
        // handles still set, which holds because the body of unbind can complete only once.
        llRootTotalStoreView.setOnClickListener(null);
        llRootTotalStoreView = null;
        llRootHighQualityStoreView.setOnClickListener(null);
        llRootHighQualityStoreView = null;
        llRootNormalQualityStoreView.setOnClickListener(null);
        llRootNormalQualityStoreView = null;
        llRootSilentStoreView.setOnClickListener(null);
        llRootSilentStoreView = null;
        llRootNewStoreView.setOnClickListener(null);
        llRootNewStoreView = null;
        llRootApprovedView.setOnClickListener(null);
        llRootApprovedView = null;
        llRootNotApprovedView.setOnClickListener(null);
        llRootNotApprovedView = null;
        llWaitingForIncomeView.setOnClickListener(null);
        llWaitingForIncomeView = null;
    }
}
