/*
 * Binds the views of a StoreUpDataYPFragment layout to the fragment's fields and routes clicks to
 * its single onViewClicked handler. The constructor looks up twelve views in the given source
 * view, stores each on the target, and gives seven of them a debouncing click listener that
 * forwards the clicked view. It also keeps its own reference to each of those seven clickable
 * views, so that unbind can later detach their listeners. unbind clears every field on the target
 * and may run only once; a second call throws because target is already null.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class StoreUpDataYPFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value marks bindings that are
   * already cleared.
   */
  private StoreUpDataYPFragment target;

  /**
   * These seven fields are used only by unbind, to remove each listener that the constructor
   * attached.
   */
  private View icPrcture1ClickView;

  private View icPrcture2ClickView;

  private View icPrcture3ClickView;

  private View tvCommitClickView;

  private View ivPicDelete1ClickView;

  private View ivPicDelete2ClickView;

  private View ivPicDelete3ClickView;

  public StoreUpDataYPFragment_ViewBinding(StoreUpDataYPFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // goes into that error, so a layout without one of these ids stops binding here.
    view = Utils.findRequiredView(source, R.id.ic_prcture_1, "field 'icPrcture1' and method 'onViewClicked'");
    target.icPrcture1 = Utils.castView(view, R.id.ic_prcture_1, "field 'icPrcture1'", ImageView.class);
    icPrcture1ClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. The target is then told which view was clicked, so onViewClicked has to switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_2, "field 'icPrcture2' and method 'onViewClicked'");
    target.icPrcture2 = Utils.castView(view, R.id.ic_prcture_2, "field 'icPrcture2'", ImageView.class);
    icPrcture2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_3, "field 'icPrcture3' and method 'onViewClicked'");
    target.icPrcture3 = Utils.castView(view, R.id.ic_prcture_3, "field 'icPrcture3'", ImageView.class);
    icPrcture3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored on the target and get no listener, so unbind has nothing to
    // detach for them.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_delete1, "field 'iv_pic_delete1' and method 'onViewClicked'");
    target.iv_pic_delete1 = Utils.castView(view, R.id.iv_pic_delete1, "field 'iv_pic_delete1'", ImageView.class);
    ivPicDelete1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete2, "field 'iv_pic_delete2' and method 'onViewClicked'");
    target.iv_pic_delete2 = Utils.castView(view, R.id.iv_pic_delete2, "field 'iv_pic_delete2'", ImageView.class);
    ivPicDelete2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete3, "field 'iv_pic_delete3' and method 'onViewClicked'");
    target.iv_pic_delete3 = Utils.castView(view, R.id.iv_pic_delete3, "field 'iv_pic_delete3'", ImageView.class);
    ivPicDelete3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreUpDataYPFragment target = this.target;
    // Unbinding twice is rejected instead of dereferencing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // throws.
    this.target = null;

    target.icPrcture1 = null;
    target.icPrcture2 = null;
    target.icPrcture3 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.tvCommit = null;
    target.ll3 = null;
    target.tv3 = null;
    target.iv_pic_delete1 = null;
    target.iv_pic_delete2 = null;
    target.iv_pic_delete3 = null;

    // The listener's anonymous class holds the target, so removing it stops the view from keeping
    // the fragment reachable after unbinding.
    icPrcture1ClickView.setOnClickListener(null);
    icPrcture1ClickView = null;
    icPrcture2ClickView.setOnClickListener(null);
    icPrcture2ClickView = null;
    icPrcture3ClickView.setOnClickListener(null);
    icPrcture3ClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    ivPicDelete1ClickView.setOnClickListener(null);
    ivPicDelete1ClickView = null;
    ivPicDelete2ClickView.setOnClickListener(null);
    ivPicDelete2ClickView = null;
    ivPicDelete3ClickView.setOnClickListener(null);
    ivPicDelete3ClickView = null;
  }
}
