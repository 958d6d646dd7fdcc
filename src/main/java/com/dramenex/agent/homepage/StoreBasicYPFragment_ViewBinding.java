/*
 * Wires a store-information form's views into the fragment's fields and routes clicks from twelve
 * rows, buttons and image views to one handler on that fragment, using ButterKnife's Unbinder
 * contract. The constructor looks up every view under the given root, casts it to the declared
 * widget type, and assigns it to the fragment. For clickable views it also keeps the view locally
 * and attaches a debouncing listener that forwards to onViewClicked. unbind later reverses this:
 * it nulls every field it set on the fragment and detaches each listener. unbind may run only once
 * per binding.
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

/**
 * Holds the one link between a fragment instance and its bound views; create one per inflated view
 * hierarchy and call unbind exactly once when that hierarchy is discarded.
 */
public class StoreBasicYPFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, then null; unbind reads this null value as "already
     * unbound".
     */
    private StoreBasicYPFragment target;

    /**
     * These twelve fields keep only the views that got a click listener, so unbind can clear those
     * listeners. Views bound without a listener are not kept here.
     */
    private View view2131231084;
    private View view2131231087;
    private View view2131231091;
    private View view2131231093;
    private View view2131231139;
    private View view2131231012;
    private View view2131231044;
    private View view2131231025;
    private View view2131230978;
    private View view2131230979;
    private View view2131230977;
    private View view2131230976;

    /**
     * The source view is the root searched by id for each view. Every lookup is "required", so a
     * missing id or a view of the wrong class throws at once instead of leaving a null field. Any
     * layout change must keep all these ids and types.
     */
    public StoreBasicYPFragment_ViewBinding(final StoreBasicYPFragment target, View source) {
        this.target = target;

        // The quoted description is used only to build the error message when the lookup or cast
        // fails. It does not affect which view is found.
        target.tvGsInfo = Utils.findRequiredViewAsType(source, R.id.tv_gs_info, "field 'tvGsInfo'", TextView.class);
        target.editStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'editStoreName'", EditText.class);
        target.editWeixin = Utils.findRequiredViewAsType(source, R.id.edit_weixin, "field 'editWeixin'", EditText.class);
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        target.editLoginPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'editLoginPwd'", EditText.class);
        target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
        target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // Clickable views are fetched once as a plain View, so the same reference can be cast into
        // the typed field and also kept for listener removal. The description names both the field
        // and the method because either binding can be the reason a missing view is reported.
        view2131231091 = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view2131231091, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the fragment until the listener is cleared. DebouncingOnClickListener drops
        // a second click that arrives before the first has been processed, which guards against
        // double taps.
        view2131231091.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onViewClicked, so that method must branch on
                // v.getId(). For example, a tap on the end-time row arrives with v.getId() equal
                // to R.id.ll_end_time.
                target.onViewClicked(v);
            }
        });
        // Bound as a bare View with no cast, so any view class with this id satisfies the lookup.
        target.viewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view2131231087 = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view2131231087, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        view2131231087.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        view2131231093 = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view2131231093, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        view2131231093.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view2131231084 = Utils.findRequiredView(source, R.id.ll_select_location, "field 'llSelectLocation' and method 'onViewClicked'");
        target.llSelectLocation = Utils.castView(view2131231084, R.id.ll_select_location, "field 'llSelectLocation'", LinearLayout.class);
        view2131231084.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commit control goes through the same onViewClicked as the picker rows, so submission
        // is one branch of that shared handler and is debounced in the same way.
        view2131231139 = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view2131231139, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131231139.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editLegalName = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'editLegalName'", EditText.class);

        // These display views are bound for reading and writing only. Clicks are captured by the
        // surrounding ll_gs_layout bound just below, not by the text or icon.
        target.tvGsDisplay = Utils.findRequiredViewAsType(source, R.id.tv_gs_display, "field 'tvGsDisplay'", TextView.class);
        target.ivGsTypeDisplay = Utils.findRequiredViewAsType(source, R.id.iv_gs_type_display, "field 'ivGsTypeDisplay'", ImageView.class);

        view2131231025 = Utils.findRequiredView(source, R.id.ll_gs_layout, "field 'llGsLayout' and method 'onViewClicked'");
        target.llGsLayout = Utils.castView(view2131231025, R.id.ll_gs_layout, "field 'llGsLayout'", LinearLayout.class);
        view2131231025.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound with no click handler, so nothing in this binding reacts to taps on the password
        // section.
        target.llPwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_pwd_layout, "field 'llPwdLayout'", LinearLayout.class);

        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
        view2131231044 = Utils.findRequiredView(source, R.id.ll_industry_layout, "field 'llIndustryLayout' and method 'onViewClicked'");
        target.llIndustryLayout = Utils.castView(view2131231044, R.id.ll_industry_layout, "field 'llIndustryLayout'", LinearLayout.class);
        view2131231044.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The radio group and its two buttons get no listener here. Any response to a changed
        // selection has to be attached by the fragment itself.
        target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.cb_nan = Utils.findRequiredViewAsType(source, R.id.cb_nan, "field 'cb_nan'", RadioButton.class);
        target.cb_nv = Utils.findRequiredViewAsType(source, R.id.cb_nv, "field 'cb_nv'", RadioButton.class);

        target.ll_crp_gender = Utils.findRequiredViewAsType(source, R.id.ll_crp_gender,"field 'll_crp_gender'", LinearLayout.class);
        target.tv_crp_gender = Utils.findRequiredViewAsType(source, R.id.tv_crp_gender,"field 'tv_crp_gender'", TextView.class);

        target.edit_legal_mobile = Utils.findRequiredViewAsType(source, R.id.edit_legal_mobile,"field 'edit_legal_mobile'", EditText.class);
        target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email,"field 'edit_email'", EditText.class);

        // 行业类型
        view2131231012 = Utils.findRequiredView(source, R.id.ll_merchant_industry_number, "field 'll_merchant_industry_number' and method 'onViewClicked'");
        target.ll_merchant_industry_number = Utils.castView(view2131231012, R.id.ll_merchant_industry_number, "field 'll_merchant_industry_number'", LinearLayout.class);
        view2131231012.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_merchant_industry_number = Utils.findRequiredViewAsType(source, R.id.tv_merchant_industry_number,"field 'tv_merchant_industry_number'", TextView.class);

        // 入网渠道
        target.tv_channel_type = Utils.findRequiredViewAsType(source, R.id.tv_channel_type,"field 'tv_channel_type'", TextView.class);

        // Image views take the same click path as the rows above. The fragment tells them apart
        // only by id, so these four ids must stay distinct from every other clickable id.
        view2131230978 = Utils.findRequiredView(source, R.id.iv_corporate_id_avatar, "field 'iv_corporate_id_avatar' and method 'onViewClicked'");
        target.iv_corporate_id_avatar = Utils.castView(view2131230978,
                R.id.iv_corporate_id_avatar, "field 'iv_corporate_id_avatar'", ImageView.class);
        view2131230978.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2131230979 = Utils.findRequiredView(source, R.id.iv_corporate_id_emblem, "field 'iv_corporate_id_emblem' and method 'onViewClicked'");
        target.iv_corporate_id_emblem = Utils.castView(view2131230979,
                R.id.iv_corporate_id_emblem, "field 'iv_corporate_id_emblem'", ImageView.class);
        view2131230979.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The two delete icons are separate clickable views with their own ids. onViewClicked sees
        // them apart from the images they sit next to only through v.getId().
        view2131230977 = Utils.findRequiredView(source, R.id.iv_pic_delete1, "field 'iv_pic_delete1' and method 'onViewClicked'");
        target.iv_pic_delete1 = Utils.castView(view2131230977,
                R.id.iv_pic_delete1, "field 'iv_pic_delete1'", ImageView.class);
        view2131230977.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2131230976 = Utils.findRequiredView(source, R.id.iv_pic_delete2, "field 'iv_pic_delete2' and method 'onViewClicked'");
        target.iv_pic_delete2 = Utils.castView(view2131230976,
                R.id.iv_pic_delete2, "field 'iv_pic_delete2'", ImageView.class);
        view2131230976.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These three containers are looked up with no listener. Like every other required lookup,
        // they still make binding fail if the layout lacks them.
        target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail,"field 'llEmail'", LinearLayout.class);
        target.llLongTime = Utils.findRequiredViewAsType(source, R.id.llLongTime,"field 'llLongTime'", LinearLayout.class);
        target.ll_legal_mobile = Utils.findRequiredViewAsType(source, R.id.ll_legal_mobile,"field 'll_legal_mobile'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor set up. The fragment should not touch any bound field
     * after this returns, because each one will be null.
     */
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the rest of the teardown
        // runs, while the fragment is still reachable through the local.
        StoreBasicYPFragment target = this.target;
        // A second call finds target already null and throws. Teardown paths must therefore call
        // unbind once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so that if a later step throws, a retry reports "already
        // cleared" instead of running half the teardown again.
        this.target = null;

        // Each field the constructor assigned is reset, so the fragment holds no reference to the
        // old view hierarchy. A field added to the constructor needs a matching null here.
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
        //-----------公司
        target.editLegalName = null;
        target.tvGsDisplay = null;
        target.ivGsTypeDisplay = null;
        target.llGsLayout = null;
        target.llPwdLayout = null;

        //---------行业
        target.tvIndustryType = null;
        target.llIndustryLayout = null;

        //------------法人
        target.rg_sex = null;
        target.cb_nan = null;
        target.cb_nv = null;
        target.ll_crp_gender = null;
        target.tv_crp_gender = null;

        target.edit_legal_mobile = null;
        target.edit_email = null;

        // 行业类型
        target.ll_merchant_industry_number = null;
        target.tv_merchant_industry_number = null;

        // 入网渠道
        target.tv_channel_type = null;

        target.iv_corporate_id_avatar = null;
        target.iv_corporate_id_emblem = null;
        target.iv_pic_delete1 = null;
        target.iv_pic_delete2 = null;

        target.llEmail = null;
        target.llLongTime = null;
        target.ll_legal_mobile = null;


        // Each of the twelve kept views has its listener removed and its reference dropped.
        // Removing the listener breaks the view-to-fragment link through the captured target.
        // Nulling the local field lets this binding object stop holding the views.
        view2131231091.setOnClickListener(null);
        view2131231091 = null;
        view2131231087.setOnClickListener(null);
        view2131231087 = null;
        view2131231093.setOnClickListener(null);
        view2131231093 = null;
        view2131231084.setOnClickListener(null);
        view2131231084 = null;
        view2131231139.setOnClickListener(null);
        view2131231139 = null;

        view2131231025.setOnClickListener(null);
        view2131231025 = null;

        view2131231044.setOnClickListener(null);
        view2131231044 = null;


        // The ids handled from here on follow the same clear-then-null pattern. The order of these
        // pairs does not matter, because each pair touches only its own view.
        view2131231012.setOnClickListener(null);
        view2131231012 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131230979.setOnClickListener(null);
        view2131230979 = null;
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230976.setOnClickListener(null);
        view2131230976 = null;
    }
}
