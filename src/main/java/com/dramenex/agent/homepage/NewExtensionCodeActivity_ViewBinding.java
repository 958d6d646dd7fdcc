/*
 * Fills the four `@BindView` fields of `NewExtensionCodeActivity` by id from a root view, and
 * nulls them on `unbind`. Each view must exist with the declared type, or binding throws. The
 * one-argument constructor binds against the activity window's decor view, and `unbind` works only
 * once.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class NewExtensionCodeActivity_ViewBinding implements Unbinder {
    private NewExtensionCodeActivity target;

    @UiThread
    public NewExtensionCodeActivity_ViewBinding(NewExtensionCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewExtensionCodeActivity_ViewBinding(NewExtensionCodeActivity target, View source) {
        this.target = target;

        // Field names are passed only for error messages, so a missing or mistyped view can be
        // traced to the field that needed it.
        target.iv_extension_code = Utils.findRequiredViewAsType(source, R.id.iv_extension_code, "field 'iv_extension_code'", ImageView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Looked up as a `RelativeLayout`; a layout giving this id another view type makes binding
        // fail.
        target.ll_extension_code = Utils.findRequiredViewAsType(source, R.id.ll_extension_code, "field 'll_extension_code'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewExtensionCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing `target` before the fields makes a repeated `unbind` throw rather than silently
        // succeed.
        this.target = null;

        target.iv_extension_code = null;
        target.tv_commit = null;
        target.tvName = null;
        target.ll_extension_code = null;
    }
}
