/*
 * Connects a BusinessDataActivity to the views in a layout: it looks up each view by resource id,
 * stores it in a field on the activity, and sends taps on ten of those views to the activity's
 * single onViewClicked method. Construction does all of the lookups and listener setup in one
 * pass, and it must succeed for every id before the activity can use any field. Calling unbind
 * reverses this by clearing the activity's view fields and removing each click listener, and it
 * may be called only once for each binding.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class BusinessDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the flag that shows whether
   * the bindings are still live.
   */
  private BusinessDataActivity target;

  /**
   * Each of these fields keeps a reference to a view that received a click listener, so unbind can
   * detach exactly those listeners later, including the two time-layout views that have no field
   * on the activity.
   */
  private View productVersionClickView;

  private View rlZsffsClickView;

  private View rlZsshClickView;

  private View cancelClickView;

  private View searchClickView;

  private View dealAmountClickView;

  private View dealCountClickView;

  private View timeLayoutClickView;

  private View timeLayout2ClickView;

  private View yestoday2ClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below find nothing and fail.
   */
  public BusinessDataActivity_ViewBinding(BusinessDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from the source hierarchy, the Utils helpers
   * throw, and the quoted description string names the field or method that could not be bound.
   */
  public BusinessDataActivity_ViewBinding(final BusinessDataActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, and it is copied into the matching
    // click field before it is overwritten by the next lookup.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvDealAmountToday = Utils.findRequiredViewAsType(source, R.id.tvDealAmountToday, "field 'tvDealAmountToday'", TextView.class);
    target.tvDealCountToday = Utils.findRequiredViewAsType(source, R.id.tvDealCountToday, "field 'tvDealCountToday'", TextView.class);
    target.tvAvgPriceToday = Utils.findRequiredViewAsType(source, R.id.tvAvgPriceToday, "field 'tvAvgPriceToday'", TextView.class);
    target.tvIncomeAmountToday = Utils.findRequiredViewAsType(source, R.id.tvIncomeAmountToday, "field 'tvIncomeAmountToday'", TextView.class);
    target.tvAddProviderToday = Utils.findRequiredViewAsType(source, R.id.tvAddProviderToday, "field 'tvAddProviderToday'", TextView.class);
    target.tvAddMerchantToday = Utils.findRequiredViewAsType(source, R.id.tvAddMerchantToday, "field 'tvAddMerchantToday'", TextView.class);
    target.tvYestoday = Utils.findRequiredViewAsType(source, R.id.tvYestoday, "field 'tvYestoday'", TextView.class);
    target.tvTimePeriod = Utils.findRequiredViewAsType(source, R.id.tvTimePeriod, "field 'tvTimePeriod'", TextView.class);
    target.tvDealAmountTotal = Utils.findRequiredViewAsType(source, R.id.tvDealAmountTotal, "field 'tvDealAmountTotal'", TextView.class);
    target.tvIncomeAmountTotal = Utils.findRequiredViewAsType(source, R.id.tvIncomeAmountTotal, "field 'tvIncomeAmountTotal'", TextView.class);
    target.tvAddProviderTotal = Utils.findRequiredViewAsType(source, R.id.tvAddProviderTotal, "field 'tvAddProviderTotal'", TextView.class);
    target.tvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money, "field 'tvYesterdayMoney'", TextView.class);
    target.tvAddMerchantTotal = Utils.findRequiredViewAsType(source, R.id.tvAddMerchantTotal, "field 'tvAddMerchantTotal'", TextView.class);
    // Clickable views follow this pattern: find the view once, cast it to the field's type,
    // remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tvProductVersion, "field 'tvProductVersion' and method 'onViewClicked'");
    target.tvProductVersion = Utils.castView(view, R.id.tvProductVersion, "field 'tvProductVersion'", TextView.class);
    productVersionClickView = view;
    // The debouncing listener drops a second click that arrives before the previous click's
    // handling has been reset, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same method, which therefore has to
        // tell the views apart by inspecting the clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zsffs, "field 'rlZsffs' and method 'onViewClicked'");
    target.rlZsffs = Utils.castView(view, R.id.rl_zsffs, "field 'rlZsffs'", RelativeLayout.class);
    rlZsffsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zssh, "field 'rlZssh' and method 'onViewClicked'");
    target.rlZssh = Utils.castView(view, R.id.rl_zssh, "field 'rlZssh'", RelativeLayout.class);
    rlZsshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Stored as a plain View with no cast, because the field's declared type needs no narrowing.
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'onViewClicked'");
    target.viewCancel = view;
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound here, between the search and deal-amount views, although its click field is declared
    // last; the order of binding does not depend on the order of the fields.
    view = Utils.findRequiredView(source, R.id.tvYestoday2, "field 'tvYestoday2' and method 'onViewClicked'");
    target.tvYestoday2 = Utils.castView(view, R.id.tvYestoday2, "field 'tvYestoday2'", TextView.class);
    yestoday2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimePeriod2 = Utils.findRequiredViewAsType(source, R.id.tvTimePeriod2, "field 'tvTimePeriod2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDealAmount, "field 'tvDealAmount' and method 'onViewClicked'");
    target.tvDealAmount = Utils.castView(view, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    dealAmountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount' and method 'onViewClicked'");
    target.tvDealCount = Utils.castView(view, R.id.tvDealCount, "field 'tvDealCount'", TextView.class);
    dealCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvZsffs = Utils.findRequiredViewAsType(source, R.id.tv_zsffs, "field 'tvZsffs'", TextView.class);
    target.tvZssh = Utils.findRequiredViewAsType(source, R.id.tv_zssh, "field 'tvZssh'", TextView.class);
    target.rvProvider = Utils.findRequiredViewAsType(source, R.id.rvProvider, "field 'rvProvider'", RecyclerView.class);
    target.rvMerchant = Utils.findRequiredViewAsType(source, R.id.rvMerchant, "field 'rvMerchant'", RecyclerView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.srlProvider = Utils.findRequiredViewAsType(source, R.id.srlProvider, "field 'srlProvider'", SmartRefreshLayout.class);
    target.srlMerchant = Utils.findRequiredViewAsType(source, R.id.srlMerchant, "field 'srlMerchant'", SmartRefreshLayout.class);
    target.llNoData1 = Utils.findRequiredViewAsType(source, R.id.ll_no_data1, "field 'llNoData1'", LinearLayout.class);
    target.llNoData2 = Utils.findRequiredViewAsType(source, R.id.ll_no_data2, "field 'llNoData2'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // Bound only for its click; no field on the activity receives this view, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_time_layout, "method 'onViewClicked'");
    timeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_layout2, "method 'onViewClicked'");
    timeLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared before the activity's views are
    // released.
    BusinessDataActivity target = this.target;
    // A second call to unbind fails here, which makes a double release visible instead of ignoring
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call hits the guard above, even if a step below
    // throws.
    this.target = null;

    // Nulling the activity's view fields stops it from reaching views that the binding has
    // released; any code that touches these fields after unbind sees null.
    target.titleBar = null;
    target.tvDealAmountToday = null;
    target.tvDealCountToday = null;
    target.tvAvgPriceToday = null;
    target.tvIncomeAmountToday = null;
    target.tvAddProviderToday = null;
    target.tvAddMerchantToday = null;
    target.tvYestoday = null;
    target.tvTimePeriod = null;
    target.tvDealAmountTotal = null;
    target.tvIncomeAmountTotal = null;
    target.tvAddProviderTotal = null;
    target.tvYesterdayMoney = null;
    target.tvAddMerchantTotal = null;
    target.tvProductVersion = null;
    target.rlZsffs = null;
    target.rlZssh = null;
    target.etSearch = null;
    target.viewCancel = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.tvYestoday2 = null;
    target.tvTimePeriod2 = null;
    target.tvName = null;
    target.tvDealAmount = null;
    target.tvDealCount = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvZsffs = null;
    target.tvZssh = null;
    target.rvProvider = null;
    target.rvMerchant = null;
    target.tvBranchName = null;
    target.srlProvider = null;
    target.srlMerchant = null;
    target.llNoData1 = null;
    target.llNoData2 = null;
    target.nsv = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from the view
    // hierarchy back to the activity; each stored click view is then dropped as well.
    productVersionClickView.setOnClickListener(null);
    productVersionClickView = null;
    rlZsffsClickView.setOnClickListener(null);
    rlZsffsClickView = null;
    rlZsshClickView.setOnClickListener(null);
    rlZsshClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    dealAmountClickView.setOnClickListener(null);
    dealAmountClickView = null;
    dealCountClickView.setOnClickListener(null);
    dealCountClickView = null;
    timeLayoutClickView.setOnClickListener(null);
    timeLayoutClickView = null;
    timeLayout2ClickView.setOnClickListener(null);
    timeLayout2ClickView = null;
    // Last of the ten listener removals, matching the ten listeners attached in the constructor;
    // the removals follow the field order rather than the order of binding.
    yestoday2ClickView.setOnClickListener(null);
    yestoday2ClickView = null;
  }
}
