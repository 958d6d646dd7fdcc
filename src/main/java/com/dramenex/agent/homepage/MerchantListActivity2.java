/*
 * Activity that hosts the merchant list fragment in its content view and passes card clicks on to
 * it.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * Activity twin of MerchantListActivity (opened from the home page's store count): it hosts that
 * fragment, which binds the counters and cards and handles their clicks.
 */
public class MerchantListActivity2 extends BaseActivity {
    // Same views as MerchantListActivity2_ViewBinding names; the hosted fragment owns them.
    AppTitleBar titleBar;
    TextView tvTotalStore, tvTotalStoreRemark;
    LinearLayout llRootTotalStore;
    TextView tvHighQualityStore, tvHighQualityStoreRemark;
    ConstraintLayout llRootHighQualityStore;
    TextView tvNormalQualityStore, tvNormalQualityStoreRemark;
    ConstraintLayout llRootNormalQualityStore;
    TextView tvSilentStore, tvSilentStoreRemark;
    ConstraintLayout llRootSilentStore;
    TextView tvNewStore, tvNewStoreRemark;
    ConstraintLayout llRootNewStore;
    TextView tvApproved, tvApprovedRemark;
    ConstraintLayout llRootApproved;
    TextView tvNotApproved, tvNotApprovedRemark;
    ConstraintLayout llRootNotApproved;
    TextView tvWaitingForIncome, tvWaitingForIncomeRemark;
    ConstraintLayout llWaitingForIncome;

    private MerchantListActivity fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the fragment manager restores the fragment in the content view, so
        // looking it up first keeps a second copy from being added on top.
        fragment = (MerchantListActivity) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new MerchantListActivity();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * onCreate always sets fragment, either found or newly added, before any click can arrive.
     */
    public void onViewClicked(View view) {
        fragment.onViewClicked(view);
    }
}
