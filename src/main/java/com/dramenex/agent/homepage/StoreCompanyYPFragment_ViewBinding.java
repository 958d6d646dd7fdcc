/*
 * Looks up the form's sixteen views in source, stores each in a field of StoreCompanyYPFragment,
 * and routes clicks on five of them (start time, end time, commit, licence scan and picture
 * delete) to the fragment's one onViewClicked. The five clickable views are also held here so
 * their listeners can be removed after the fragment's fields are nulled. Binding must finish
 * before the fragment touches these fields, and after unbind they are all null again.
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

import ch.ielse.view.SwitchView;

import com.dramenex.agent.R;

/**
 * Binds the views of the layout in source to the fields of StoreCompanyYPFragment and wires the
 * click handlers. unbind undoes both and may run only once.
 */
public class StoreCompanyYPFragment_ViewBinding implements Unbinder {
  private StoreCompanyYPFragment target;

  /**
   * One reference per clickable view; unbind needs them because target's own fields are already
   * null by the time the listeners are removed.
   */
  private View startTimeViewRef;
  private View endTimeViewRef;
  private View commitViewRef;
  private View licenseScanViewRef;
  private View picDeleteViewRef;

  /**
   * Lookups run in order with no fallback: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, leaving the later fields unset.
   */
  public StoreCompanyYPFragment_ViewBinding(final StoreCompanyYPFragment target, View source) {
    this.target = target;

    View view;
    target.editLicenseNo = Utils.findRequiredViewAsType(source, R.id.edit_license_no, "field 'editLicenseNo'", EditText.class);
    target.editLicenseName = Utils.findRequiredViewAsType(source, R.id.edit_license_name, "field 'editLicenseName'", EditText.class);
    target.editLicenseAddress = Utils.findRequiredViewAsType(source, R.id.edit_license_address, "field 'editLicenseAddress'", EditText.class);
    // The cast means the layout must hold a ch.ielse SwitchView at this id, not a platform Switch.
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeViewRef = view;
    // Debounced, so a click arriving too soon after another is dropped; all five handlers pass the
    // clicked view to the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit view is a TextView that acts as the button.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLicenseTitle = Utils.findRequiredViewAsType(source, R.id.tv_license_title, "field 'tvLicenseTitle'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    // Both image views are found generically and then cast with castView, so a view of the wrong
    // class still fails here with the field named.
    view = Utils.findRequiredView(source, R.id.iv_license_info_scan, "field 'ivLicenseInfoScan' and method 'onViewClicked'");
    target.ivLicenseInfoScan = Utils.castView(view, R.id.iv_license_info_scan, "field 'ivLicenseInfoScan'", ImageView.class);
    licenseScanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete, "field 'iv_pic_delete' and method 'onViewClicked'");
    target.iv_pic_delete = Utils.castView(view, R.id.iv_pic_delete, "field 'iv_pic_delete'", ImageView.class);
    picDeleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRegCapital = Utils.findRequiredViewAsType(source, R.id.edit_reg_capital, "field 'editRegCapital'", EditText.class);
    target.llRegCapital = Utils.findRequiredViewAsType(source, R.id.ll_reg_capital, "field 'llRegCapital'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreCompanyYPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.editLicenseNo = null;
    target.editLicenseName = null;
    target.editLicenseAddress = null;
    target.switchview = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.viewEndTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvCommit = null;
    target.tvLicenseTitle = null;
    target.llCompany = null;
    target.ivLicenseInfoScan = null;
    target.iv_pic_delete = null;
    target.editRegCapital = null;
    target.llRegCapital = null;

    // Each anonymous listener holds the fragment through the captured target, so removing them
    // stops the views from keeping the fragment reachable.
    startTimeViewRef.setOnClickListener(null);
    startTimeViewRef = null;
    endTimeViewRef.setOnClickListener(null);
    endTimeViewRef = null;
    commitViewRef.setOnClickListener(null);
    commitViewRef = null;
    licenseScanViewRef.setOnClickListener(null);
    licenseScanViewRef = null;
    picDeleteViewRef.setOnClickListener(null);
    picDeleteViewRef = null;
  }
}
