/*
 * Connects the four view fields of MessageListAdapter.ViewHolder to the views in one message row,
 * and can later release them. The constructor fills them by resource id. unbind clears them once.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  /**
   * Lookups throw if an id is absent or the view has the wrong class. tv_is_new must be an
   * ImageView, the others TextViews.
   */
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_is_new = Utils.findRequiredViewAsType(source, R.id.tv_is_new, "field 'tv_is_new'", ImageView.class);
  }

  /**
   * Throws IllegalStateException if bindings were already cleared. Otherwise it drops the target
   * and nulls each field so the holder no longer holds the row's views.
   */
  @Override
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tv_is_new = null;
  }
}
