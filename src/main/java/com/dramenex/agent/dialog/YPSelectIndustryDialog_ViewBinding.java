/*
 * Binds the title and the list, and gives the title a click handler that forwards to
 * onViewClicked. The title view is kept so unbind can remove that handler.
 */
package com.dramenex.agent.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Binds the two-step industry dialog's title and list, and routes taps on the title to
 * onViewClicked.
 */
public class YPSelectIndustryDialog_ViewBinding implements Unbinder {
  private YPSelectIndustryDialog target;

  private View tvTitleView;

  public YPSelectIndustryDialog_ViewBinding(final YPSelectIndustryDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. The description names both uses, so a
    // missing view is reported for either.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // ButterKnife's debouncing listener ignores a tap that follows another too closely, so one
    // burst of taps runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YPSelectIndustryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvIndustry = null;

    // Removing the listener drops its reference to the dialog, so the title no longer calls into
    // an unbound fragment.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
