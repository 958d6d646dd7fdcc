/*
 * Binds ChooseBankActivity's views by id from a root view, wires six of them (three cancel views
 * and three search text views) to the activity's onViewClicked, and undoes all of it in unbind.
 * The constructor fills the activity's fields and also keeps its own references to the clickable
 * views. unbind needs those references to detach the listeners after it has nulled the activity's
 * fields. Binding happens once, after the layout is set, and unbind may run only once per binding.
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

public class ChooseBankActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled first in unbind, which is how a
   * second unbind call is detected.
   */
  private ChooseBankActivity target;

  /**
   * Held apart from the activity's field so that unbind can still clear this view's click
   * listener; the other five view fields follow the same pattern.
   */
  private View view7f080482;

  private View view7f080400;

  private View view7f080483;

  private View view7f080401;

  private View view7f080484;

  private View view7f080402;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id missing from source, or a view of the wrong type, raises an
   * exception here instead of leaving a null field.
   */
  public ChooseBankActivity_ViewBinding(final ChooseBankActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'onViewClicked'");
    target.viewCancel = view;
    view7f080482 = view;
    // All six clickable views go to the same onViewClicked, so the activity has to tell them apart
    // by the clicked view's id; the debouncing wrapper filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // The view is found once as a plain View for the listener and then cast to TextView for the
    // field, so one lookup serves both.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f080400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.editSearch1 = Utils.findRequiredViewAsType(source, R.id.edit_search1, "field 'editSearch1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_cancel1, "field 'viewCancel1' and method 'onViewClicked'");
    target.viewCancel1 = view;
    view7f080483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search1, "field 'tvSearch1' and method 'onViewClicked'");
    target.tvSearch1 = Utils.castView(view, R.id.tv_search1, "field 'tvSearch1'", TextView.class);
    view7f080401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch1 = Utils.findRequiredViewAsType(source, R.id.ll_search1, "field 'llSearch1'", LinearLayout.class);
    target.editSearch2 = Utils.findRequiredViewAsType(source, R.id.edit_search2, "field 'editSearch2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_cancel2, "field 'viewCancel2' and method 'onViewClicked'");
    target.viewCancel2 = view;
    view7f080484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search2, "field 'tvSearch2' and method 'onViewClicked'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search2, "field 'tvSearch2'", TextView.class);
    view7f080402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch2 = Utils.findRequiredViewAsType(source, R.id.ll_search2, "field 'llSearch2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseBankActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.titleBar = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.editSearch = null;
    target.viewCancel = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.editSearch1 = null;
    target.viewCancel1 = null;
    target.tvSearch1 = null;
    target.llSearch1 = null;
    target.editSearch2 = null;
    target.viewCancel2 = null;
    target.tvSearch2 = null;
    target.llSearch2 = null;

    // Listeners are detached through this class's own references, since the activity's matching
    // fields were nulled just above.
    view7f080482.setOnClickListener(null);
    view7f080482 = null;
    view7f080400.setOnClickListener(null);
    view7f080400 = null;
    view7f080483.setOnClickListener(null);
    view7f080483 = null;
    view7f080401.setOnClickListener(null);
    view7f080401 = null;
    view7f080484.setOnClickListener(null);
    view7f080484 = null;
    view7f080402.setOnClickListener(null);
    view7f080402 = null;
  }
}
