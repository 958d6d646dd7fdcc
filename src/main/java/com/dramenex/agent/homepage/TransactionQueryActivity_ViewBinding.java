/*
 * Connects TransactionQueryActivity's fields to the views of its layout and routes clicks on four
 * of them to the activity's onViewClicked. The constructor does every lookup and stores each
 * clickable view in a field of its own as well as in the target. unbind later clears the target's
 * fields and uses those stored views to remove the listeners.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the totals, date range, list and search row of TransactionQueryActivity and wires the two
 * date views, the search cancel and the search button to one click handler. unbind reverses all
 * of it and may run only once.
 */
public class TransactionQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null here is how a second unbind is
   * detected.
   */
  private TransactionQueryActivity target;

  /**
   * Kept apart from the target's fields, which unbind nulls first, so that unbind can still reach
   * the view to clear its listener.
   */
  private View view7f080466;

  private View view7f08041f;

  private View view7f080480;

  private View view7f080400;

  /**
   * Looks views up from the window's decor view, so it has to run after the activity has set its
   * content view; a required id not yet in the tree makes the lookup throw.
   */
  public TransactionQueryActivity_ViewBinding(TransactionQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionQueryActivity_ViewBinding(final TransactionQueryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing or its view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvTotalMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_total_money1, "field 'tvTotalMoney1'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvTotalMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_total_money2, "field 'tvTotalMoney2'", TextView.class);
    // The row itself gets no listener; clicks are taken on the date text inside it, and the same
    // holds for the end-date row below.
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f080466 = view;
    // All four listeners call the same target.onViewClicked, which tells the views apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f08041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // viewCancel is stored as a plain View, so no cast is done and any view type is accepted.
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'onViewClicked'");
    target.viewCancel = view;
    view7f080480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f080400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionQueryActivity target = this.target;
    // Calling unbind twice throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the stored view references, not these
    // fields, are what the listener removal uses.
    target.titleBar = null;
    target.tvTotalMoney1 = null;
    target.tvOrderNum = null;
    target.tvSinglePrice = null;
    target.tvTotalMoney2 = null;
    target.llStartTime = null;
    target.tvStartTime = null;
    target.llEndTime = null;
    target.tvEndTime = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.llSearch = null;
    target.editSearch = null;
    target.viewCancel = null;
    target.tvSearch = null;

    // The listeners capture the activity, so they are taken off the views.
    view7f080466.setOnClickListener(null);
    view7f080466 = null;
    view7f08041f.setOnClickListener(null);
    view7f08041f = null;
    view7f080480.setOnClickListener(null);
    view7f080480 = null;
    view7f080400.setOnClickListener(null);
    view7f080400 = null;
  }
}
