/*
 * Fills the four `@BindView` fields of `MessageDetailActivity` from a root view and clears them
 * again on `unbind`. The one-argument constructor uses the window's decor view as that root, and a
 * second `unbind` throws.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or holds a different view type, naming the field
        // in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // `target` is cleared before the fields, so only the first `unbind` gets past the null
        // check.
        this.target = null;

        target.titleBar = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
