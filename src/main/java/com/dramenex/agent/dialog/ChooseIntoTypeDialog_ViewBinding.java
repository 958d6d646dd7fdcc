/*
 * Attaches a debounced click listener to each of the four ids, each forwarding to onViewClicked.
 * unbind detaches them, and a second unbind throws.
 */
package com.dramenex.agent.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Routes taps on the three merchant-type rows and the cancel button to onViewClicked.
 */
public class ChooseIntoTypeDialog_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.ll_type1, R.id.ll_type2, R.id.ll_type3, R.id.tv_cancel};

  private ChooseIntoTypeDialog target;

  /**
   * Holds the looked-up views at the same index as CLICK_IDS, so unbind removes exactly the
   * listeners set here.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  public ChooseIntoTypeDialog_ViewBinding(final ChooseIntoTypeDialog target, View source) {
    this.target = target;

    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Throws if any id is missing from the layout, so no slot stays null after construction.
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
