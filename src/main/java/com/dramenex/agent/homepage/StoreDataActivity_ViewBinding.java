/*
 * Binds the views of the StoreDataActivity screen to its fields and routes clicks from six of them
 * to its onViewClicked method. The constructor looks up each view once under a root view, casts it
 * to the field's type and assigns it to the activity. Clickable views are also kept here so unbind
 * can later remove their listeners. unbind may run only once, after which the activity's view
 * fields are all null again.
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
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards, which is how a second unbind call
   * is detected.
   */
  private StoreDataActivity target;

  /**
   * Each clickable view is kept here only so unbind can clear its listener without looking the
   * view up again.
   */
  private View llMerchantInto1View;
  private View llMerchantInto2View;
  private View llMerchantInto3View;
  private View llMerchantInto4View;
  private View tvSaveView;
  private View tvCommitView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content view must already be set, or the required lookups fail.
   */
  public StoreDataActivity_ViewBinding(StoreDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDataActivity_ViewBinding(final StoreDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted description names the field in that error.
    target.titleBar =
        Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.magicIndicator =
        Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // Reused for each clickable view so the same reference can be cast, stored and given a
    // listener.
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_merchant_into1, "field 'll_merchant_into1' and method 'onViewClicked'");
    target.ll_merchant_into1 = Utils.castView(view, R.id.ll_merchant_into1, "field 'll_merchant_into1'", LinearLayout.class);
    llMerchantInto1View = view;
    // The debouncing listener ignores clicks that come in before it re-enables itself, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view, so one handler serves all six clickable views and must tell
        // them apart itself.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_into2, "field 'll_merchant_into2' and method 'onViewClicked'");
    target.ll_merchant_into2 = Utils.castView(view, R.id.ll_merchant_into2, "field 'll_merchant_into2'", LinearLayout.class);
    llMerchantInto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_into3, "field 'll_merchant_into3' and method 'onViewClicked'");
    target.ll_merchant_into3 = Utils.castView(view, R.id.ll_merchant_into3, "field 'll_merchant_into3'", LinearLayout.class);
    llMerchantInto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_into4, "field 'll_merchant_into4' and method 'onViewClicked'");
    target.ll_merchant_into4 = Utils.castView(view, R.id.ll_merchant_into4, "field 'll_merchant_into4'", LinearLayout.class);
    llMerchantInto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no listener, so nothing here needs to undo them later.
    target.iv_merchant_into2 =
        Utils.findRequiredViewAsType(source, R.id.iv_merchant_into2, "field 'iv_merchant_into2'", ImageView.class);
    target.iv_merchant_into3 =
        Utils.findRequiredViewAsType(source, R.id.iv_merchant_into3, "field 'iv_merchant_into3'", ImageView.class);
    target.iv_merchant_into4 =
        Utils.findRequiredViewAsType(source, R.id.iv_merchant_into4, "field 'iv_merchant_into4'", ImageView.class);
    target.tv_merchant_into2 =
        Utils.findRequiredViewAsType(source, R.id.tv_merchant_into2, "field 'tv_merchant_into2'", TextView.class);
    target.tv_merchant_into3 =
        Utils.findRequiredViewAsType(source, R.id.tv_merchant_into3, "field 'tv_merchant_into3'", TextView.class);
    target.tv_merchant_into4 =
        Utils.findRequiredViewAsType(source, R.id.tv_merchant_into4, "field 'tv_merchant_into4'", TextView.class);
    // Bound as plain View with no cast, so any view type with these ids is accepted.
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.view_line3 = Utils.findRequiredView(source, R.id.view_line3, "field 'view_line3'");
    target.view_line4 = Utils.findRequiredView(source, R.id.view_line4, "field 'view_line4'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so it can be cleared before the work below; a second call
    // finds null and throws.
    StoreDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its old view tree after unbinding.
    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ll_merchant_into1 = null;
    target.ll_merchant_into2 = null;
    target.ll_merchant_into3 = null;
    target.ll_merchant_into4 = null;
    target.iv_merchant_into2 = null;
    target.iv_merchant_into3 = null;
    target.iv_merchant_into4 = null;
    target.tv_merchant_into2 = null;
    target.tv_merchant_into3 = null;
    target.tv_merchant_into4 = null;
    target.view_line2 = null;
    target.view_line3 = null;
    target.view_line4 = null;
    target.tv_save = null;
    target.tv_commit = null;

    // Each listener holds the activity, so leaving it on a view would keep the activity reachable
    // through that view; the listener is cleared before the stored reference is dropped.
    llMerchantInto1View.setOnClickListener(null);
    llMerchantInto1View = null;
    llMerchantInto2View.setOnClickListener(null);
    llMerchantInto2View = null;
    llMerchantInto3View.setOnClickListener(null);
    llMerchantInto3View = null;
    llMerchantInto4View.setOnClickListener(null);
    llMerchantInto4View = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
