/*
 * Connects the six view fields of ExtensionCodeActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. A lookup fails if an id is missing or has the wrong
 * type. unbind nulls the fields and the stored target, so calling it a second time throws.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class ExtensionCodeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from binding until unbind. Null afterwards means the bindings have been
     * cleared.
     */
    private ExtensionCodeActivity target;

    public ExtensionCodeActivity_ViewBinding(ExtensionCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExtensionCodeActivity_ViewBinding(ExtensionCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or is not of the given class, and the quoted
        // text names the field in that error.
        target.iv_extension_code = Utils.findRequiredViewAsType(source, R.id.iv_extension_code, "field 'iv_extension_code'", ImageView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ll_extension_code = Utils.findRequiredViewAsType(source, R.id.ll_extension_code, "field 'll_extension_code'", LinearLayout.class);
        target.tv_channel_type = Utils.findRequiredViewAsType(source, R.id.tv_channel_type, "field 'tv_channel_type'", TextView.class);
        target.tv_fl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tv_fl'", TextView.class);
    }

    @Override
    public void unbind() {
        ExtensionCodeActivity target = this.target;
        // Stops a second unbind, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_extension_code = null;
        target.tv_commit = null;
        target.tvName = null;
        target.ll_extension_code = null;
        target.tv_channel_type = null;
        target.tv_fl = null;
    }
}
