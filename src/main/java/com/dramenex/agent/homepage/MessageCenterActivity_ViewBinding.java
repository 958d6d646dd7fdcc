/*
 * Fills the four `@BindView` fields of `MessageCenterActivity` by looking up views by id under a
 * root view, and sets them back to null on `unbind`. The one-argument constructor uses the
 * activity window's decor view as that root. `unbind` can succeed once; a second call throws.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails if the id is absent or the view has another type; the
        // quoted field name goes into the error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling `target` first makes a repeated `unbind` hit the
        // `IllegalStateException` instead of clearing fields again.
        MessageCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
