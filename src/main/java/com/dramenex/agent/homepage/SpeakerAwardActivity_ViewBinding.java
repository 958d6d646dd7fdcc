/*
 * Connects SpeakerAwardActivity to its layout: the constructor finds each required view under a
 * root, stores it in the activity's fields and routes commit clicks to onViewClicked. unbind
 * releases those fields and the listener, and may run once per binding.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class SpeakerAwardActivity_ViewBinding implements Unbinder {
  private SpeakerAwardActivity target;

  /**
   * Keeps the commit view so unbind can detach its click listener after the activity's own field
   * is nulled.
   */
  private View view7f08035a;

  public SpeakerAwardActivity_ViewBinding(SpeakerAwardActivity target) {
    // The activity's decor view is used as the root, so every view id must exist in the content
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SpeakerAwardActivity_ViewBinding(final SpeakerAwardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, with the
    // quoted field name in the message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", AppTitleBar.class);
    target.tv_small_money = Utils.findRequiredViewAsType(source, R.id.tv_small_money, "field 'tv_small_money'", TextView.class);
    target.edit_small_money = Utils.findRequiredViewAsType(source, R.id.edit_small_money, "field 'edit_small_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f08035a = view;
    // A debouncing listener drops a click that follows another too closely, so one quick double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpeakerAwardActivity target = this.target;
    // A second unbind, or one after target was cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tv_small_money = null;
    target.edit_small_money = null;
    target.tv_commit = null;

    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
  }
}
