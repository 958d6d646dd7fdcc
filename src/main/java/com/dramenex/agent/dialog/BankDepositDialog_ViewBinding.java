/*
 * Finds the branch dialog's views in the inflated source, fills the target's fields and attaches
 * one debounced listener for each id in CLICK_IDS, all forwarding to onViewClicked. The
 * constructor needs the layout already inflated. unbind reverses it by clearing the fields and
 * detaching the listeners, and it may be called only once.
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

/**
 * Binds the bank branch dialog's views and routes taps on the five tabs, the search button and the
 * clear button to onViewClicked.
 */
public class BankDepositDialog_ViewBinding implements Unbinder {
  /**
   * Entry i is paired with clickViews[i], which unbind later detaches. view_bank_cancel also backs
   * the viewBankCancel field below, so that id is looked up twice.
   */
  private static final int[] CLICK_IDS = {R.id.tv_tab_province, R.id.tv_tab_city, R.id.tv_tab_area,
      R.id.tv_tab_bank, R.id.tv_tab_branch, R.id.tv_bank_search, R.id.view_bank_cancel};

  private BankDepositDialog target;

  private View[] clickViews = new View[CLICK_IDS.length];

  public BankDepositDialog_ViewBinding(final BankDepositDialog target, View source) {
    this.target = target;

    // The tabs are stored in the listed order, so tvTabs[0] is the province tab and tvTabs[4] the
    // branch tab. Each lookup throws if its id is missing or is not a TextView.
    target.tvTabs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_tab_province, "field 'tvTabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_city, "field 'tvTabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_area, "field 'tvTabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_bank, "field 'tvTabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_branch, "field 'tvTabs'", TextView.class));
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.editBankSearch = Utils.findRequiredViewAsType(source, R.id.edit_bank_search, "field 'editBankSearch'", EditText.class);
    target.viewBankCancel = Utils.findRequiredView(source, R.id.view_bank_cancel, "field 'viewBankCancel' and method 'onViewClicked'");
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // ButterKnife throws IllegalStateException here if the layout lacks the id, so every slot of
      // clickViews is filled once construction finishes.
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The tapped view is passed on so that onViewClicked can tell the seven views apart by
          // id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BankDepositDialog target = this.target;
    // A second unbind fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabs = null;
    target.llSearch = null;
    target.editBankSearch = null;
    target.viewBankCancel = null;
    target.rv_address = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
