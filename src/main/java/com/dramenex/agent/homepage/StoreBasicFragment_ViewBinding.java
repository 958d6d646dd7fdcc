/*
 * Binds the views of a StoreBasicFragment's store form to the fragment's fields: text inputs, time
 * and address rows, a SwitchView, a radio group and image slots. Clicks on thirteen of those views
 * go to the fragment's single onViewClicked handler. There is only a constructor that takes an
 * explicit root, so the caller must pass the view that holds the whole layout. Each lookup throws
 * if the id is missing or the view has the wrong type, and any fields assigned before the failure
 * stay set. The thirteen clickable views are also held here so that unbind can remove their
 * listeners after it clears the fragment's fields.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.dramenex.agent.R;

public class StoreBasicFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to reject a second call.
     */
    private StoreBasicFragment target;

    /**
     * There is one field per clickable view, in the order the listeners are attached. A new
     * clickable view needs a field here, a listener in the constructor and a removal in unbind.
     * Without the removal, its listener keeps a reference to the fragment after unbind.
     */
    private View view2131296834;
    private View view2131296688;
    private View view2131296668;
    private View view2131296718;
    private View view2131296838;
    private View view2131296711;
    private View view2131296724;
    private View view2131296720;
    private View view2131296722;
    private View view2131296671;
    private View view2131296672;
    private View view2131296693;
    private View view2131296694;

    /**
     * source must contain every id below. The fragment's fields are assigned directly from this
     * class, so they cannot be private.
     */
    public StoreBasicFragment_ViewBinding(final StoreBasicFragment target, View source) {
        this.target = target;

        View view;
        // Views that only show or collect input get a field and no listener. They are not tracked
        // here, and unbind only nulls the fragment's reference to them.
        target.tvGsInfo = Utils.findRequiredViewAsType(source, R.id.tv_gs_info, "field 'tvGsInfo'", TextView.class);
        target.editStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'editStoreName'", EditText.class);
        target.editWeixin = Utils.findRequiredViewAsType(source, R.id.edit_weixin, "field 'editWeixin'", EditText.class);
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        target.editLoginPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'editLoginPwd'", EditText.class);
        target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
        // The switch is cast to the ch.ielse.view SwitchView type rather than a platform widget,
        // so the layout must declare that class for this id or castView throws.
        target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // The clickable rows are stored on the fragment and given listeners. The handler receives
        // the row itself, not the TextView inside it, such as tvStartTime, so it must match on the
        // row.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        view2131296834 = view;
        // The debouncing listeners share one enabled flag across all instances. A click here
        // therefore also blocks a near-simultaneous tap on any other bound view, for example the
        // end-time row, until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // viewEndTime is kept as a plain View with no cast, so any view type in the layout is
        // accepted for this id.
        target.viewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        view2131296688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        view2131296668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_location, "field 'llSelectLocation' and method 'onViewClicked'");
        target.llSelectLocation = Utils.castView(view, R.id.ll_select_location, "field 'llSelectLocation'", LinearLayout.class);
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // tvCommit is both a fragment field and a click target, unlike the submit view in the
        // activity binding. The fragment holds a reference to the button, and its clicks still go
        // through the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.editLegalName = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'editLegalName'", EditText.class);
        target.tvGsDisplay = Utils.findRequiredViewAsType(source, R.id.tv_gs_display, "field 'tvGsDisplay'", TextView.class);
        target.ivGsTypeDisplay = Utils.findRequiredViewAsType(source, R.id.iv_gs_type_display, "field 'ivGsTypeDisplay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_gs_layout, "field 'llGsLayout' and method 'onViewClicked'");
        target.llGsLayout = Utils.castView(view, R.id.ll_gs_layout, "field 'llGsLayout'", LinearLayout.class);
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The password row is looked up as a LinearLayout but gets no listener, so tapping it does
        // nothing through this binding.
        target.llPwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_pwd_layout, "field 'llPwdLayout'", LinearLayout.class);
        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_industry_layout, "field 'llIndustryLayout' and method 'onViewClicked'");
        target.llIndustryLayout = Utils.castView(view, R.id.ll_industry_layout, "field 'llIndustryLayout'", LinearLayout.class);
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_crp_profession, "field 'll_crp_profession' and method 'onViewClicked'");
        target.ll_crp_profession = Utils.castView(view, R.id.ll_crp_profession, "field 'll_crp_profession'", LinearLayout.class);
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_crp_profession = Utils.findRequiredViewAsType(source, R.id.tv_crp_profession, "field 'tv_crp_profession'", TextView.class);
        // The radio group and its two buttons are bound separately and get no listener here. Any
        // response to a selection must be set up by the fragment itself.
        target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.cb_nan = Utils.findRequiredViewAsType(source, R.id.cb_nan, "field 'cb_nan'", RadioButton.class);
        target.cb_nv = Utils.findRequiredViewAsType(source, R.id.cb_nv, "field 'cb_nv'", RadioButton.class);
        target.ll_crp_gender = Utils.findRequiredViewAsType(source, R.id.ll_crp_gender, "field 'll_crp_gender'", LinearLayout.class);
        target.tv_crp_gender = Utils.findRequiredViewAsType(source, R.id.tv_crp_gender, "field 'tv_crp_gender'", TextView.class);
        target.edit_legal_mobile = Utils.findRequiredViewAsType(source, R.id.edit_legal_mobile, "field 'edit_legal_mobile'", EditText.class);
        target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
        // This is the last clickable row; from here on the clickable targets are image views.
        view = Utils.findRequiredView(source, R.id.ll_merchant_industry_number, "field 'll_merchant_industry_number' and method 'onViewClicked'");
        target.ll_merchant_industry_number = Utils.castView(view, R.id.ll_merchant_industry_number, "field 'll_merchant_industry_number'", LinearLayout.class);
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_merchant_industry_number = Utils.findRequiredViewAsType(source, R.id.tv_merchant_industry_number, "field 'tv_merchant_industry_number'", TextView.class);
        target.tv_channel_type = Utils.findRequiredViewAsType(source, R.id.tv_channel_type, "field 'tv_channel_type'", TextView.class);
        // The four image views from here on share onViewClicked with the nine rows above, so the
        // handler must tell thirteen possible sources apart by the View it is passed.
        view = Utils.findRequiredView(source, R.id.iv_corporate_id_avatar, "field 'iv_corporate_id_avatar' and method 'onViewClicked'");
        target.iv_corporate_id_avatar = Utils.castView(view, R.id.iv_corporate_id_avatar, "field 'iv_corporate_id_avatar'", ImageView.class);
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_corporate_id_emblem, "field 'iv_corporate_id_emblem' and method 'onViewClicked'");
        target.iv_corporate_id_emblem = Utils.castView(view, R.id.iv_corporate_id_emblem, "field 'iv_corporate_id_emblem'", ImageView.class);
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The two delete icons are separate click targets from the images they sit beside, so a
        // tap on a delete icon reaches the handler as a different View from a tap on the image.
        view = Utils.findRequiredView(source, R.id.iv_pic_delete1, "field 'iv_pic_delete1' and method 'onViewClicked'");
        target.iv_pic_delete1 = Utils.castView(view, R.id.iv_pic_delete1, "field 'iv_pic_delete1'", ImageView.class);
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic_delete2, "field 'iv_pic_delete2' and method 'onViewClicked'");
        target.iv_pic_delete2 = Utils.castView(view, R.id.iv_pic_delete2, "field 'iv_pic_delete2'", ImageView.class);
        view2131296694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // The same single-use guard as in the activity binding: target is read and then nulled
        // before any field is touched, so a second call throws and changes nothing.
        StoreBasicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound, so a view added in the constructor
        // should be cleared at the matching place here to keep the two lists easy to check against
        // each other.
        target.tvGsInfo = null;
        target.editStoreName = null;
        target.editWeixin = null;
        target.editMobile = null;
        target.editLoginPwd = null;
        target.editIdNumber = null;
        target.switchview = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.viewEndTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;
        target.tvSelectAddress = null;
        target.llSelectAddress = null;
        target.editAddress = null;
        target.tvLocation = null;
        target.llSelectLocation = null;
        target.tvCommit = null;
        target.editLegalName = null;
        target.tvGsDisplay = null;
        target.ivGsTypeDisplay = null;
        target.llGsLayout = null;
        target.llPwdLayout = null;
        target.tvIndustryType = null;
        target.llIndustryLayout = null;
        target.ll_crp_profession = null;
        target.tv_crp_profession = null;
        target.rg_sex = null;
        target.cb_nan = null;
        target.cb_nv = null;
        target.ll_crp_gender = null;
        target.tv_crp_gender = null;
        target.edit_legal_mobile = null;
        target.edit_email = null;
        target.ll_merchant_industry_number = null;
        target.tv_merchant_industry_number = null;
        target.tv_channel_type = null;
        target.iv_corporate_id_avatar = null;
        target.iv_corporate_id_emblem = null;
        target.iv_pic_delete1 = null;
        target.iv_pic_delete2 = null;

        // Each tracked view has its listener removed before its reference is dropped. Nulling the
        // field first would leave no way to reach the view, and the listener, which captures the
        // fragment, would stay attached to it.
        view2131296834.setOnClickListener(null);
        view2131296834 = null;
        view2131296688.setOnClickListener(null);
        view2131296688 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
    }
}
