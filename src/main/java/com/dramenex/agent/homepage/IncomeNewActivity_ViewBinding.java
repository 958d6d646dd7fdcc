/*
 * Does the view binding that ButterKnife.bind performs for IncomeNewActivity. The constructor
 * looks up each bound view by id under the source view and stores it in the activity's field. It
 * also gives the five clickable views listeners that call onViewClicked, and keeps those five
 * views so unbind can detach their listeners. unbind clears the activity fields and those
 * listeners and may run only once.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class IncomeNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IncomeNewActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View viewRelationType1;
  private View viewRelationType2;
  private View viewRelationType3;
  private View viewStartTime;
  private View viewEndTime;

  public IncomeNewActivity_ViewBinding(IncomeNewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeNewActivity_ViewBinding(final IncomeNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error quoting the description string when the id is
    // absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvListMoney = Utils.findRequiredViewAsType(source, R.id.tv_list_money, "field 'tvListMoney'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.tvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money, "field 'tvYesterdayMoney'", TextView.class);
    target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
    // The clickable view is looked up once and then cast, so one lookup serves both the field and
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_relation_type1, "field 'tv_relation_type1' and method 'onViewClicked'");
    target.tv_relation_type1 = Utils.castView(view, R.id.tv_relation_type1, "field 'tv_relation_type1'", TextView.class);
    viewRelationType1 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation_type2, "field 'tv_relation_type2' and method 'onViewClicked'");
    target.tv_relation_type2 = Utils.castView(view, R.id.tv_relation_type2, "field 'tv_relation_type2'", TextView.class);
    viewRelationType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation_type3, "field 'tv_relation_type3' and method 'onViewClicked'");
    target.tv_relation_type3 = Utils.castView(view, R.id.tv_relation_type3, "field 'tv_relation_type3'", TextView.class);
    viewRelationType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llStartTime and llEndTime get no listeners; only the inner text views react to taps.
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
    target.ll_source_income = Utils.findRequiredViewAsType(source, R.id.ll_source_income, "field 'll_source_income'", LinearLayout.class);
    target.tv_source_incom = Utils.findRequiredViewAsType(source, R.id.tv_source_incom, "field 'tv_source_incom'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeNewActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity.
    this.target = null;

    // Nulling the fields lets the view tree be released even while the activity object lives on.
    target.titleBar = null;
    target.tvListMoney = null;
    target.tvTodayMoney = null;
    target.tvYesterdayMoney = null;
    target.tvCurrentMonth = null;
    target.tv_relation_type1 = null;
    target.tv_relation_type2 = null;
    target.tv_relation_type3 = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSelectMoney = null;
    target.ll_source_income = null;
    target.tv_source_incom = null;

    // Each stored view loses its listener before the reference is dropped, since that listener
    // refers to the activity.
    viewRelationType1.setOnClickListener(null);
    viewRelationType1 = null;
    viewRelationType2.setOnClickListener(null);
    viewRelationType2 = null;
    viewRelationType3.setOnClickListener(null);
    viewRelationType3 = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
