/*
 * Connects the address dialog's views in source to AddressDialog's fields and sends clicks on the
 * province, city and area rows to its single onViewClicked. The constructor does all the binding;
 * unbind clears the fields and the row listeners, and a second unbind throws because target is
 * already null.
 */
package com.dramenex.agent.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  /**
   * The three clickable rows are kept here, apart from target's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View llProvienceView;
  private View llCityView;
  private View llAreaView;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing from source
   * or the view has another type, so the layout must contain all ten views.
   */
  public AddressDialog_ViewBinding(final AddressDialog target, View source) {
    this.target = target;

    View view;
    target.tvProvienceName = Utils.findRequiredViewAsType(source, R.id.tv_provience_name, "field 'tvProvienceName'", TextView.class);
    target.viewProvience = Utils.findRequiredView(source, R.id.view_provience, "field 'viewProvience'");
    view = Utils.findRequiredView(source, R.id.ll_provience, "field 'llProvience' and method 'onViewClicked'");
    target.llProvience = Utils.castView(view, R.id.ll_provience, "field 'llProvience'", LinearLayout.class);
    llProvienceView = view;
    // The debouncing listener drops a click that follows another too closely; all three rows hand
    // over the clicked view itself, so onViewClicked has to tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.viewCity = Utils.findRequiredView(source, R.id.view_city, "field 'viewCity'");
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.viewArea = Utils.findRequiredView(source, R.id.view_area, "field 'viewArea'");
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvProvienceName = null;
    target.viewProvience = null;
    target.llProvience = null;
    target.tvCityName = null;
    target.viewCity = null;
    target.llCity = null;
    target.tvAreaName = null;
    target.viewArea = null;
    target.llArea = null;
    target.rv_address = null;

    // Each anonymous listener captured target, so removing them stops the rows from keeping the
    // dialog reachable.
    llProvienceView.setOnClickListener(null);
    llProvienceView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
  }
}
