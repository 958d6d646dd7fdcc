/*
 * Binds a fragment's form views to its fields, and routes clicks on some of them to its single
 * click handler, using the ButterKnife library. The constructor looks up each view by resource id
 * under a root view and assigns it to a field of the target fragment. For each clickable view it
 * also keeps the view in a private field of its own and attaches a debouncing click listener that
 * calls target.onViewClicked with the clicked view. unbind reverses this: it nulls the fragment's
 * view fields, detaches every listener it attached, and drops its own references, and it may run
 * only once per binding.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Holds one fragment's bindings between construction and unbind; as an Unbinder, its unbind method
 * is what releases them.
 */
public class StoreInfoYPFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private StoreInfoYPFragment target;

    /**
     * Each view7f... field keeps one clickable view so unbind can remove its listener later, even
     * after the matching fragment field has been set to null; there are twenty of them, one per
     * view given a click listener.
     */
    private View view7f0801e4;
    private View view7f0801d7;
    private View view7f0801a1;
    private View view7f0801ac;
    private View view7f0801d9;
    private View view7f08035a;
    private View view7f08020e;
    private View view7f080330;
    private View view7f080332;
    private View view7f080331;
    private View view7f080167;
    private View view7f080169;
    private View view7f08014f;
    private View view7f08014e;
    private View view7f08014a;
    private View view7f08016e;
    private View view7f080171;
    private View view7f080176;
    private View view7f080177;
    private View view7f080178;

    /**
     * source is the root under which every id is looked up; every lookup here is required, so the
     * layout must contain each id with a compatible view type, or the library throws
     * IllegalStateException with the quoted description and construction stops partway, leaving
     * earlier fields assigned.
     */
    public StoreInfoYPFragment_ViewBinding(final StoreInfoYPFragment target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, so it holds only the most recent one between
        // steps.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that need no listener, since the raw view is not needed afterwards.
        target.tvManageType = Utils.findRequiredViewAsType(source, R.id.tv_manage_type, "field 'tvManageType'", TextView.class);
        // Clickable views take two steps, lookup then castView, so the uncast view stays in hand
        // to be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_manage_type, "field 'llManageType' and method 'onViewClicked'");
        target.llManageType = Utils.castView(view, R.id.ll_manage_type, "field 'llManageType'", LinearLayout.class);
        // Stored here because unbind needs this exact view to detach the listener.
        view7f0801e4 = view;
        // The anonymous listener captures the final target parameter, so the view keeps the
        // fragment reachable until unbind clears the listener; the debouncing base class
        // suppresses a click that arrives before a previously accepted click has been reset, so
        // rapid taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls this same method with itself as p0, so onViewClicked
                // must tell them apart, for example by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
        target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
        view7f0801d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text input with no listener; only the field is bound.
        target.editRate = Utils.findRequiredViewAsType(source, R.id.edit_rate, "field 'editRate'", EditText.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_acount_type, "field 'llAcountType' and method 'onViewClicked'");
        target.llAcountType = Utils.castView(view, R.id.ll_acount_type, "field 'llAcountType'", LinearLayout.class);
        view7f0801a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a click handler, so this view is reached only through the fragment's
        // field.
        target.llAcountTypeBottom = Utils.findRequiredViewAsType(source, R.id.ll_acount_type_bottom, "field 'llAcountTypeBottom'", LinearLayout.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName' and method 'onViewClicked'");
        target.llBankName = Utils.castView(view, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
        view7f0801ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        target.viewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
        target.editBankUsername = Utils.findRequiredViewAsType(source, R.id.edit_bank_username, "field 'editBankUsername'", EditText.class);
        target.editBankMobile = Utils.findRequiredViewAsType(source, R.id.edit_bank_mobile, "field 'editBankMobile'", EditText.class);
        target.editBankNum = Utils.findRequiredViewAsType(source, R.id.edit_bank_num, "field 'editBankNum'", EditText.class);
        target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_into_time, "field 'llIntoTime' and method 'onViewClicked'");
        target.llIntoTime = Utils.castView(view, R.id.ll_into_time, "field 'llIntoTime'", LinearLayout.class);
        view7f0801d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Wired to the same onViewClicked handler as the row views above, so the fragment sees
        // this view's clicks through that one method.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f08035a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSettleTo = Utils.findRequiredViewAsType(source, R.id.tv_settle_to, "field 'tvSettleTo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_settle_to, "field 'llSettleTo' and method 'onViewClicked'");
        target.llSettleTo = Utils.castView(view, R.id.ll_settle_to, "field 'llSettleTo'", LinearLayout.class);
        view7f08020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are bound as fields only and take no clicks.
        target.llSettleToLayout = Utils.findRequiredViewAsType(source, R.id.ll_settle_to_layout, "field 'llSettleToLayout'", LinearLayout.class);
        target.editBankIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_bank_idNumber, "field 'editBankIdNumber'", EditText.class);
        target.llRateLayout = Utils.findRequiredViewAsType(source, R.id.ll_rate_layout, "field 'llRateLayout'", LinearLayout.class);
        // Three TextViews in a row each get their own listener, yet all arrive at the same
        // handler; the id of p0 is what separates them.
        view = Utils.findRequiredView(source, R.id.tv_account_one, "field 'tvAccountOne' and method 'onViewClicked'");
        target.tvAccountOne = Utils.castView(view, R.id.tv_account_one, "field 'tvAccountOne'", TextView.class);
        view7f080330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_two, "field 'tvAccountTwo' and method 'onViewClicked'");
        target.tvAccountTwo = Utils.castView(view, R.id.tv_account_two, "field 'tvAccountTwo'", TextView.class);
        view7f080332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_there, "field 'tvAccountThere' and method 'onViewClicked'");
        target.tvAccountThere = Utils.castView(view, R.id.tv_account_there, "field 'tvAccountThere'", TextView.class);
        view7f080331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three labels bound for display only; no listener is attached.
        target.tv_bank_type_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name, "field 'tv_bank_type_name'", TextView.class);
        target.tv_bank_type_name2 = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name2, "field 'tv_bank_type_name2'", TextView.class);
        target.tv_bank_type_name3 = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name3, "field 'tv_bank_type_name3'", TextView.class);
        // ImageViews are clickable here as well; castView throws IllegalStateException if the view
        // with this id is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_no_corporate_id_avatar, "field 'iv_no_corporate_id_avatar' and method 'onViewClicked'");
        target.iv_no_corporate_id_avatar = Utils.castView(view, R.id.iv_no_corporate_id_avatar, "field 'iv_no_corporate_id_avatar'", ImageView.class);
        view7f080167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_no_corporate_id_emblem, "field 'iv_no_corporate_id_emblem' and method 'onViewClicked'");
        target.iv_no_corporate_id_emblem = Utils.castView(view, R.id.iv_no_corporate_id_emblem, "field 'iv_no_corporate_id_emblem'", ImageView.class);
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both of these are cast to LinearLayout, so the layout element for each id must be a
        // LinearLayout or a subclass of it.
        target.rl_person_id_card = Utils.findRequiredViewAsType(source, R.id.rl_person_id_card, "field 'rl_person_id_card'", LinearLayout.class);
        target.rl_bank_card_scan = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_scan, "field 'rl_bank_card_scan'", LinearLayout.class);
        // Two clickable images bound in sequence, each stored in its own view7f... field for later
        // detaching.
        view = Utils.findRequiredView(source, R.id.iv_bank_card_scan_y, "field 'iv_bank_card_scan_y' and method 'onViewClicked'");
        target.iv_bank_card_scan_y = Utils.castView(view, R.id.iv_bank_card_scan_y, "field 'iv_bank_card_scan_y'", ImageView.class);
        view7f08014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bank_card_scan_n, "field 'iv_bank_card_scan_n' and method 'onViewClicked'");
        target.iv_bank_card_scan_n = Utils.castView(view, R.id.iv_bank_card_scan_n, "field 'iv_bank_card_scan_n'", ImageView.class);
        view7f08014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container bound without a handler, followed by a clickable image inside the same group
        // of fields.
        target.rl_account_opening_permit = Utils.findRequiredViewAsType(source, R.id.rl_account_opening_permit, "field 'rl_account_opening_permit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_account_opening_permit, "field 'iv_account_opening_permit' and method 'onViewClicked'");
        target.iv_account_opening_permit = Utils.castView(view, R.id.iv_account_opening_permit, "field 'iv_account_opening_permit'", ImageView.class);
        view7f08014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Five clickable images follow, one per delete field; each gets its own listener instance,
        // all forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_pic_delete1, "field 'iv_pic_delete1' and method 'onViewClicked'");
        target.iv_pic_delete1 = Utils.castView(view, R.id.iv_pic_delete1, "field 'iv_pic_delete1'", ImageView.class);
        view7f08016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_delete2, "field 'iv_pic_delete2' and method 'onViewClicked'");
        target.iv_pic_delete2 = Utils.castView(view, R.id.iv_pic_delete2, "field 'iv_pic_delete2'", ImageView.class);
        view7f080171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_delete3, "field 'iv_pic_delete3' and method 'onViewClicked'");
        target.iv_pic_delete3 = Utils.castView(view, R.id.iv_pic_delete3, "field 'iv_pic_delete3'", ImageView.class);
        view7f080176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_delete4, "field 'iv_pic_delete4' and method 'onViewClicked'");
        target.iv_pic_delete4 = Utils.castView(view, R.id.iv_pic_delete4, "field 'iv_pic_delete4'", ImageView.class);
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_delete5, "field 'iv_pic_delete5' and method 'onViewClicked'");
        target.iv_pic_delete5 = Utils.castView(view, R.id.iv_pic_delete5, "field 'iv_pic_delete5'", ImageView.class);
        view7f080178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three bindings take no clicks, so nothing for them appears in the listener
        // cleanup of unbind.
        target.etAccountPermisNo = Utils.findRequiredViewAsType(source, R.id.etAccountPermisNo, "field 'etAccountPermisNo'", EditText.class);
        target.llAccountPermisNo = Utils.findRequiredViewAsType(source, R.id.llAccountPermisNo, "field 'llAccountPermisNo'", LinearLayout.class);
        target.ll_card_back = Utils.findRequiredViewAsType(source, R.id.ll_card_back, "field 'll_card_back'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor set up; after it returns, the fragment's bound fields
     * are null and any access to them must be guarded.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the fields below are still
        // reachable through the copy.
        StoreInfoYPFragment target = this.target;
        // A second call finds target already null and throws, so callers must invoke unbind at
        // most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other work so the binding object itself stops pointing at the
        // fragment.
        this.target = null;

        // Nulling each of the 44 bound fields lets the fragment stop holding its views, so they
        // can be collected once nothing else holds them.
        target.tvManageType = null;
        target.llManageType = null;
        target.tvIndustry = null;
        target.llIndustry = null;
        target.editRate = null;
        target.tvAccountType = null;
        target.llAcountType = null;
        target.llAcountTypeBottom = null;
        target.tvBankName = null;
        target.llBankName = null;
        target.viewEndTime = null;
        target.editBankUsername = null;
        target.editBankMobile = null;
        target.editBankNum = null;
        target.tvIntoTime = null;
        target.llIntoTime = null;
        target.tvCommit = null;
        target.tvSettleTo = null;
        target.llSettleTo = null;
        target.llSettleToLayout = null;
        target.editBankIdNumber = null;
        target.llRateLayout = null;
        target.tvAccountOne = null;
        target.tvAccountTwo = null;
        target.tvAccountThere = null;
        target.tv_bank_type_name = null;
        target.tv_bank_type_name2 = null;
        target.tv_bank_type_name3 = null;
        target.iv_no_corporate_id_avatar = null;
        target.iv_no_corporate_id_emblem = null;
        target.rl_person_id_card = null;
        target.rl_bank_card_scan = null;
        target.iv_bank_card_scan_y = null;
        target.iv_bank_card_scan_n = null;
        target.rl_account_opening_permit = null;
        target.iv_account_opening_permit = null;
        target.iv_pic_delete1 = null;
        target.iv_pic_delete2 = null;
        target.iv_pic_delete3 = null;
        target.iv_pic_delete4 = null;
        target.iv_pic_delete5 = null;
        target.etAccountPermisNo = null;
        target.llAccountPermisNo = null;
        target.ll_card_back = null;

        // Removing each listener breaks the link from view to fragment that the captured target
        // created; the held view7f... reference is used because the fragment's matching field was
        // already nulled above.
        view7f0801e4.setOnClickListener(null);
        view7f0801e4 = null;
        view7f0801d7.setOnClickListener(null);
        view7f0801d7 = null;
        view7f0801a1.setOnClickListener(null);
        view7f0801a1 = null;
        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        view7f08035a.setOnClickListener(null);
        view7f08035a = null;
        view7f08020e.setOnClickListener(null);
        view7f08020e = null;
        view7f080330.setOnClickListener(null);
        view7f080330 = null;
        view7f080332.setOnClickListener(null);
        view7f080332 = null;
        view7f080331.setOnClickListener(null);
        view7f080331 = null;
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f080169.setOnClickListener(null);
        view7f080169 = null;
        view7f08014f.setOnClickListener(null);
        view7f08014f = null;
        view7f08014e.setOnClickListener(null);
        view7f08014e = null;
        view7f08014a.setOnClickListener(null);
        view7f08014a = null;
        view7f08016e.setOnClickListener(null);
        view7f08016e = null;
        view7f080171.setOnClickListener(null);
        view7f080171 = null;
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f080178.setOnClickListener(null);
        // The last stored view is released; every listener the constructor attached has now been
        // removed, each by the field that kept its view.
        view7f080178 = null;
    }
}
