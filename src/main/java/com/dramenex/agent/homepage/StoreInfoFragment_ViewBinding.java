/*
 * Connects the views of an inflated layout to fields of a StoreInfoFragment and sends clicks on 27
 * of those views to the fragment's single onViewClicked(View) method. The constructor looks up
 * each view by its resource id in the source view, casts it to the field's type, stores it on the
 * fragment and, for clickable views, keeps its own reference and attaches a debouncing listener.
 * unbind undoes all of this: it nulls the fragment's 52 view fields, detaches every listener it
 * attached and clears its own references. The constructor has to run before unbind. unbind may
 * succeed only once, because a second call finds target already null and throws.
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
 * Holds the bound fragment in target and one View reference per clickable view, so that unbind can
 * later remove exactly the listeners the constructor attached.
 */
public class StoreInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of the constructor until the first unbind call. unbind uses the null
   * value to detect that the bindings have already been cleared.
   */
  private StoreInfoFragment target;

  /**
   * Each of the following fields mirrors a view that got a click listener. Unbind needs these
   * references because several of them, such as llBankName22View, have no matching field on the
   * fragment.
   */
  private View llManageTypeView;
  private View llIndustryView;
  private View llAcountTypeView;
  private View llBankNameView;
  private View llIntoTimeView;
  private View tvCommitView;
  private View llSettleToView;
  private View ivNoCorporateIdAvatarView;
  private View ivNoCorporateIdEmblemView;
  private View ivBankCardScanYView;
  private View ivBankCardScanNView;
  private View ivAccountOpeningPermitView;
  private View ivPicDelete1View;
  private View ivPicDelete2View;
  private View ivPicDelete3View;
  private View ivPicDelete4View;
  private View ivPicDelete5View;
  private View tvAccountOneView;
  private View tvAccountTwoView;
  private View tvAccountThereView;
  private View ivNoCorporateIdAvatar22View;
  private View ivNoCorporateIdEmblem22View;
  private View ivAccountOpeningPermit22View;
  private View ivPicDelete122View;
  private View ivPicDelete222View;
  private View ivPicDelete522View;
  /**
   * This is the only clickable view with no fragment field. It is kept only here, so detaching its
   * listener in unbind depends on this reference.
   */
  private View llBankName22View;

  /**
   * Each lookup runs against source, which must already hold every listed id. A missing id or a
   * view of the wrong class makes the Butter Knife Utils helpers throw IllegalStateException
   * partway through, leaving the fragment only partly bound. For example, a layout without
   * R.id.tv_commit fails with a message that names "field 'tvCommit' and method 'onViewClicked'".
   */
  public StoreInfoFragment_ViewBinding(final StoreInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need a field but no click handling.
    target.tvManageType = Utils.findRequiredViewAsType(source, R.id.tv_manage_type, "field 'tvManageType'", TextView.class);
    // A single local is reused for every clickable view. Each block must copy it into its own
    // stored field before the next findRequiredView call overwrites it.
    View view;
    // The description string is used only in the exception message. It names both the field and
    // the handler, so a missing view can be traced to what depended on it.
    view = Utils.findRequiredView(source, R.id.ll_manage_type, "field 'llManageType' and method 'onViewClicked'");
    // castView fails with IllegalStateException if the layout declares ll_manage_type as something
    // other than a LinearLayout or a subclass of it.
    target.llManageType = Utils.castView(view, R.id.ll_manage_type, "field 'llManageType'", LinearLayout.class);
    // Keeps the uncast View so that unbind can clear its listener even after the fragment's own
    // field has been nulled.
    llManageTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before its pending re-enable has run on
    // the main thread. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler with the tapped view. The
        // fragment has to tell them apart by p0, for example by its id. Here p0 is the
        // ll_manage_type LinearLayout.
        target.onViewClicked(p0);
      }
    });
    // The text view and its enclosing clickable row are bound as separate fields. Only the row
    // (ll_industry) gets a listener.
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    llIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editRate is bound without a listener, so edits to it are visible to the fragment only
    // through the field.
    target.editRate = Utils.findRequiredViewAsType(source, R.id.edit_rate, "field 'editRate'", EditText.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_acount_type, "field 'llAcountType' and method 'onViewClicked'");
    target.llAcountType = Utils.castView(view, R.id.ll_acount_type, "field 'llAcountType'", LinearLayout.class);
    llAcountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the upper row (ll_acount_type) reacts to clicks. This bottom layout is looked up only
    // for the fragment's own use.
    target.llAcountTypeBottom = Utils.findRequiredViewAsType(source, R.id.ll_acount_type_bottom, "field 'llAcountTypeBottom'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName' and method 'onViewClicked'");
    target.llBankName = Utils.castView(view, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    llBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView is used without a cast here, so any View class in the layout satisfies
    // viewEndTime.
    target.viewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
    // The four EditText fields that follow are bound in this order, with no listeners. A wrong
    // class for any of them throws before tvIntoTime is reached.
    target.editBankUsername = Utils.findRequiredViewAsType(source, R.id.edit_bank_username, "field 'editBankUsername'", EditText.class);
    target.editBankMobile = Utils.findRequiredViewAsType(source, R.id.edit_bank_mobile, "field 'editBankMobile'", EditText.class);
    target.editBankNum = Utils.findRequiredViewAsType(source, R.id.edit_bank_num, "field 'editBankNum'", EditText.class);
    target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_into_time, "field 'llIntoTime' and method 'onViewClicked'");
    target.llIntoTime = Utils.castView(view, R.id.ll_into_time, "field 'llIntoTime'", LinearLayout.class);
    llIntoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit control is a TextView rather than a button. It becomes clickable only because a
    // listener is set on it, and its clicks go to the same onViewClicked as every other view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSettleTo shows text, while ll_settle_to is the view that takes the tap. llSettleToLayout,
    // bound below, has no listener.
    target.tvSettleTo = Utils.findRequiredViewAsType(source, R.id.tv_settle_to, "field 'tvSettleTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_settle_to, "field 'llSettleTo' and method 'onViewClicked'");
    target.llSettleTo = Utils.castView(view, R.id.ll_settle_to, "field 'llSettleTo'", LinearLayout.class);
    llSettleToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSettleToLayout = Utils.findRequiredViewAsType(source, R.id.ll_settle_to_layout, "field 'llSettleToLayout'", LinearLayout.class);
    target.editBankIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_bank_idNumber, "field 'editBankIdNumber'", EditText.class);
    target.llRateLayout = Utils.findRequiredViewAsType(source, R.id.ll_rate_layout, "field 'llRateLayout'", LinearLayout.class);
    // From here on, several ImageViews are bound both as fields and as click sources. The fragment
    // receives the ImageView itself as p0.
    view = Utils.findRequiredView(source, R.id.iv_no_corporate_id_avatar, "field 'iv_no_corporate_id_avatar' and method 'onViewClicked'");
    target.iv_no_corporate_id_avatar = Utils.castView(view, R.id.iv_no_corporate_id_avatar, "field 'iv_no_corporate_id_avatar'", ImageView.class);
    ivNoCorporateIdAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_corporate_id_emblem, "field 'iv_no_corporate_id_emblem' and method 'onViewClicked'");
    target.iv_no_corporate_id_emblem = Utils.castView(view, R.id.iv_no_corporate_id_emblem, "field 'iv_no_corporate_id_emblem'", ImageView.class);
    ivNoCorporateIdEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields are cast to LinearLayout, so the layout must declare rl_person_id_card and
    // rl_bank_card_scan as LinearLayout or a subclass.
    target.rl_person_id_card = Utils.findRequiredViewAsType(source, R.id.rl_person_id_card, "field 'rl_person_id_card'", LinearLayout.class);
    target.rl_bank_card_scan = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_scan, "field 'rl_bank_card_scan'", LinearLayout.class);
    // iv_bank_card_scan_y and iv_bank_card_scan_n get separate listeners but share the handler.
    // onViewClicked receives a different p0 for each.
    view = Utils.findRequiredView(source, R.id.iv_bank_card_scan_y, "field 'iv_bank_card_scan_y' and method 'onViewClicked'");
    target.iv_bank_card_scan_y = Utils.castView(view, R.id.iv_bank_card_scan_y, "field 'iv_bank_card_scan_y'", ImageView.class);
    ivBankCardScanYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_card_scan_n, "field 'iv_bank_card_scan_n' and method 'onViewClicked'");
    target.iv_bank_card_scan_n = Utils.castView(view, R.id.iv_bank_card_scan_n, "field 'iv_bank_card_scan_n'", ImageView.class);
    ivBankCardScanNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The permit container is bound without a listener. Only the ImageView inside it, bound next,
    // reacts to taps.
    target.rl_account_opening_permit = Utils.findRequiredViewAsType(source, R.id.rl_account_opening_permit, "field 'rl_account_opening_permit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_account_opening_permit, "field 'iv_account_opening_permit' and method 'onViewClicked'");
    target.iv_account_opening_permit = Utils.castView(view, R.id.iv_account_opening_permit, "field 'iv_account_opening_permit'", ImageView.class);
    ivAccountOpeningPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five delete images, iv_pic_delete1 to iv_pic_delete5, are bound in order, each with its
    // own stored View and listener. All five reach the same handler.
    view = Utils.findRequiredView(source, R.id.iv_pic_delete1, "field 'iv_pic_delete1' and method 'onViewClicked'");
    target.iv_pic_delete1 = Utils.castView(view, R.id.iv_pic_delete1, "field 'iv_pic_delete1'", ImageView.class);
    ivPicDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete2, "field 'iv_pic_delete2' and method 'onViewClicked'");
    target.iv_pic_delete2 = Utils.castView(view, R.id.iv_pic_delete2, "field 'iv_pic_delete2'", ImageView.class);
    ivPicDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete3, "field 'iv_pic_delete3' and method 'onViewClicked'");
    target.iv_pic_delete3 = Utils.castView(view, R.id.iv_pic_delete3, "field 'iv_pic_delete3'", ImageView.class);
    ivPicDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete4, "field 'iv_pic_delete4' and method 'onViewClicked'");
    target.iv_pic_delete4 = Utils.castView(view, R.id.iv_pic_delete4, "field 'iv_pic_delete4'", ImageView.class);
    ivPicDelete4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete5, "field 'iv_pic_delete5' and method 'onViewClicked'");
    target.iv_pic_delete5 = Utils.castView(view, R.id.iv_pic_delete5, "field 'iv_pic_delete5'", ImageView.class);
    ivPicDelete5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three account text views are clickable the same way. Their field and id names stand as
    // they are, including tvAccountThere.
    view = Utils.findRequiredView(source, R.id.tv_account_one, "field 'tvAccountOne' and method 'onViewClicked'");
    target.tvAccountOne = Utils.castView(view, R.id.tv_account_one, "field 'tvAccountOne'", TextView.class);
    tvAccountOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_two, "field 'tvAccountTwo' and method 'onViewClicked'");
    target.tvAccountTwo = Utils.castView(view, R.id.tv_account_two, "field 'tvAccountTwo'", TextView.class);
    tvAccountTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_there, "field 'tvAccountThere' and method 'onViewClicked'");
    target.tvAccountThere = Utils.castView(view, R.id.tv_account_there, "field 'tvAccountThere'", TextView.class);
    tvAccountThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views, ll_beiyong_info and the fields from tvBankName22 to
    // rl_account_opening_permit22 are bound as fields only, with no click handling.
    target.tv_bank_type_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name, "field 'tv_bank_type_name'", TextView.class);
    target.tv_bank_type_name2 = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name2, "field 'tv_bank_type_name2'", TextView.class);
    target.tv_bank_type_name3 = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name3, "field 'tv_bank_type_name3'", TextView.class);
    target.ll_beiyong_info = Utils.findRequiredViewAsType(source, R.id.ll_beiyong_info, "field 'll_beiyong_info'", LinearLayout.class);
    target.tvBankName22 = Utils.findRequiredViewAsType(source, R.id.tv_bank_name22, "field 'tvBankName22'", TextView.class);
    target.edit_bank_num22 = Utils.findRequiredViewAsType(source, R.id.edit_bank_num22, "field 'edit_bank_num22'", EditText.class);
    target.rl_person_id_card22 = Utils.findRequiredViewAsType(source, R.id.rl_person_id_card22, "field 'rl_person_id_card22'", LinearLayout.class);
    target.rl_account_opening_permit22 = Utils.findRequiredViewAsType(source, R.id.rl_account_opening_permit22, "field 'rl_account_opening_permit22'", LinearLayout.class);
    // The views whose names end in 22 repeat the earlier avatar, emblem, permit and delete
    // bindings for a second set of ids. Only three delete images (122, 222 and 522) exist in this
    // set.
    view = Utils.findRequiredView(source, R.id.iv_no_corporate_id_avatar22, "field 'iv_no_corporate_id_avatar22' and method 'onViewClicked'");
    target.iv_no_corporate_id_avatar22 = Utils.castView(view, R.id.iv_no_corporate_id_avatar22, "field 'iv_no_corporate_id_avatar22'", ImageView.class);
    ivNoCorporateIdAvatar22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_corporate_id_emblem22, "field 'iv_no_corporate_id_emblem22' and method 'onViewClicked'");
    target.iv_no_corporate_id_emblem22 = Utils.castView(view, R.id.iv_no_corporate_id_emblem22, "field 'iv_no_corporate_id_emblem22'", ImageView.class);
    ivNoCorporateIdEmblem22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_opening_permit22, "field 'iv_account_opening_permit22' and method 'onViewClicked'");
    target.iv_account_opening_permit22 = Utils.castView(view, R.id.iv_account_opening_permit22, "field 'iv_account_opening_permit22'", ImageView.class);
    ivAccountOpeningPermit22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete122, "field 'iv_pic_delete122' and method 'onViewClicked'");
    target.iv_pic_delete122 = Utils.castView(view, R.id.iv_pic_delete122, "field 'iv_pic_delete122'", ImageView.class);
    ivPicDelete122View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete222, "field 'iv_pic_delete222' and method 'onViewClicked'");
    target.iv_pic_delete222 = Utils.castView(view, R.id.iv_pic_delete222, "field 'iv_pic_delete222'", ImageView.class);
    ivPicDelete222View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete522, "field 'iv_pic_delete522' and method 'onViewClicked'");
    target.iv_pic_delete522 = Utils.castView(view, R.id.iv_pic_delete522, "field 'iv_pic_delete522'", ImageView.class);
    ivPicDelete522View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only clickable view not stored on the fragment. Its description names only the method,
    // so the fragment can react to taps on it through onViewClicked but cannot read it as a field.
    view = Utils.findRequiredView(source, R.id.ll_bank_name22, "method 'onViewClicked'");
    llBankName22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's references to the layout's views and the views' references back to the
   * fragment. It is intended to run once, after the fragment no longer uses this layout.
   */
  @Override
  public void unbind() {
    StoreInfoFragment target = this.target;
    // A second unbind finds target already null and fails here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the guard above catches any later call even if a later step
    // in this method throws.
    this.target = null;

    // All 52 view fields set in the constructor are nulled, so the fragment holds no views from
    // this layout after unbinding. Reading any of them afterwards yields null.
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
    target.tvAccountOne = null;
    target.tvAccountTwo = null;
    target.tvAccountThere = null;
    target.tv_bank_type_name = null;
    target.tv_bank_type_name2 = null;
    target.tv_bank_type_name3 = null;
    target.ll_beiyong_info = null;
    target.tvBankName22 = null;
    target.edit_bank_num22 = null;
    target.rl_person_id_card22 = null;
    target.rl_account_opening_permit22 = null;
    target.iv_no_corporate_id_avatar22 = null;
    target.iv_no_corporate_id_emblem22 = null;
    target.iv_account_opening_permit22 = null;
    target.iv_pic_delete122 = null;
    target.iv_pic_delete222 = null;
    target.iv_pic_delete522 = null;

    // Each anonymous listener captured target, so a view that kept its listener would still keep
    // the fragment reachable. Setting the listener to null also stops later taps on these views
    // from calling onViewClicked.
    llManageTypeView.setOnClickListener(null);
    llManageTypeView = null;
    llIndustryView.setOnClickListener(null);
    llIndustryView = null;
    llAcountTypeView.setOnClickListener(null);
    llAcountTypeView = null;
    llBankNameView.setOnClickListener(null);
    llBankNameView = null;
    llIntoTimeView.setOnClickListener(null);
    llIntoTimeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llSettleToView.setOnClickListener(null);
    llSettleToView = null;
    ivNoCorporateIdAvatarView.setOnClickListener(null);
    ivNoCorporateIdAvatarView = null;
    ivNoCorporateIdEmblemView.setOnClickListener(null);
    ivNoCorporateIdEmblemView = null;
    ivBankCardScanYView.setOnClickListener(null);
    ivBankCardScanYView = null;
    ivBankCardScanNView.setOnClickListener(null);
    ivBankCardScanNView = null;
    ivAccountOpeningPermitView.setOnClickListener(null);
    ivAccountOpeningPermitView = null;
    ivPicDelete1View.setOnClickListener(null);
    ivPicDelete1View = null;
    ivPicDelete2View.setOnClickListener(null);
    ivPicDelete2View = null;
    ivPicDelete3View.setOnClickListener(null);
    ivPicDelete3View = null;
    ivPicDelete4View.setOnClickListener(null);
    ivPicDelete4View = null;
    ivPicDelete5View.setOnClickListener(null);
    ivPicDelete5View = null;
    tvAccountOneView.setOnClickListener(null);
    tvAccountOneView = null;
    tvAccountTwoView.setOnClickListener(null);
    tvAccountTwoView = null;
    tvAccountThereView.setOnClickListener(null);
    tvAccountThereView = null;
    ivNoCorporateIdAvatar22View.setOnClickListener(null);
    ivNoCorporateIdAvatar22View = null;
    ivNoCorporateIdEmblem22View.setOnClickListener(null);
    ivNoCorporateIdEmblem22View = null;
    ivAccountOpeningPermit22View.setOnClickListener(null);
    ivAccountOpeningPermit22View = null;
    ivPicDelete122View.setOnClickListener(null);
    ivPicDelete122View = null;
    ivPicDelete222View.setOnClickListener(null);
    ivPicDelete222View = null;
    ivPicDelete522View.setOnClickListener(null);
    ivPicDelete522View = null;
    // This listener is cleared through the stored reference alone, because the fragment has no
    // field for ll_bank_name22 that could be used to reach it.
    llBankName22View.setOnClickListener(null);
    llBankName22View = null;
  }
}
