/*
 * Fills BusinessDataDetailActivity's annotated view fields by looking up their ids in a root view.
 * It routes clicks on the cancel control, the search button and the two sort headers to
 * onViewClicked. The one-argument constructor searches the window's decor view, so it only finds
 * the views after setContentView has run. The four clickable views are also held in fields of
 * their own, so unbind can remove their listeners after it has nulled the activity's fields.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class BusinessDataDetailActivity_ViewBinding implements Unbinder {
  private BusinessDataDetailActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields first and still needs
   * these views to detach their listeners.
   */
  private View viewCancelView;
  private View tvSearchView;
  private View tvDealAmountView;
  private View tvDealCountView;

  @UiThread
  public BusinessDataDetailActivity_ViewBinding(BusinessDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDataDetailActivity_ViewBinding(final BusinessDataDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the id is missing from
    // the layout or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvProductVersion = Utils.findRequiredViewAsType(source, R.id.tvProductVersion, "field 'tvProductVersion'", TextView.class);
    target.tvDealAmountTotal = Utils.findRequiredViewAsType(source, R.id.tvDealAmountTotal, "field 'tvDealAmountTotal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // viewCancel is declared as a plain View, so it needs no cast, unlike the three clickable
    // TextViews below.
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'onViewClicked'");
    target.viewCancel = view;
    viewCancelView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a double tap does not run refreshData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealAmount, "field 'tvDealAmount' and method 'onViewClicked'");
    target.tvDealAmount = Utils.castView(view, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    tvDealAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount' and method 'onViewClicked'");
    target.tvDealCount = Utils.castView(view, R.id.tvDealCount, "field 'tvDealCount'", TextView.class);
    tvDealCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDataDetailActivity target = this.target;
    // Unbinding twice fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvProductVersion = null;
    target.tvDealAmountTotal = null;
    target.tvTitle = null;
    target.tvValue = null;
    target.etSearch = null;
    target.viewCancel = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.tvDealAmount = null;
    target.tvDealCount = null;
    target.tvDate = null;
    target.llNoData = null;
    target.rvData = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved references, which breaks the link from each view
    // back to the activity.
    viewCancelView.setOnClickListener(null);
    viewCancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDealAmountView.setOnClickListener(null);
    tvDealAmountView = null;
    tvDealCountView.setOnClickListener(null);
    tvDealCountView = null;
  }
}
