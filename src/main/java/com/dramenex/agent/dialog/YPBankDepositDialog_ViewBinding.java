/*
 * Binds YPBankDepositDialog's annotated fields to views found by id, and sends clicks on the clear
 * view and the search button to onViewClicked. unbind clears those fields and detaches the
 * listeners. The search button has no field in the dialog, so only this class keeps a reference to
 * it.
 */
package com.dramenex.agent.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class YPBankDepositDialog_ViewBinding implements Unbinder {
  private YPBankDepositDialog target;

  private View viewBankCancelView;
  private View tvBankSearchView;

  public YPBankDepositDialog_ViewBinding(final YPBankDepositDialog target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.viewBank = Utils.findRequiredView(source, R.id.view_bank, "field 'viewBank'");
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    target.editBankSearch = Utils.findRequiredViewAsType(source, R.id.edit_bank_search, "field 'editBankSearch'", EditText.class);
    // The clear view is both a field and a click target; it is stored as a plain View, so no cast
    // is needed.
    view = Utils.findRequiredView(source, R.id.view_bank_cancel, "field 'viewBankCancel' and method 'onViewClicked'");
    target.viewBankCancel = view;
    viewBankCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only to attach the click listener, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_bank_search, "method 'onViewClicked'");
    tvBankSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YPBankDepositDialog target = this.target;
    // A second unbind throws; target is cleared first so that this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.viewBank = null;
    target.llBank = null;
    target.rv_address = null;
    target.editBankSearch = null;
    target.viewBankCancel = null;

    // Removing both listeners stops these views from holding on to the dialog once it is unbound.
    viewBankCancelView.setOnClickListener(null);
    viewBankCancelView = null;
    tvBankSearchView.setOnClickListener(null);
    tvBankSearchView = null;
  }
}
