/*
 * Binds the RecyclerView of MerchantVersionActivity by id and clears it in unbind, which throws if
 * called a second time.
 */
package com.dramenex.agent.homepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MerchantVersionActivity_ViewBinding implements Unbinder {
    private MerchantVersionActivity target;

    /**
     * Searches the activity's decor view, so the layout must already be set.
     */
    public MerchantVersionActivity_ViewBinding(MerchantVersionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws IllegalStateException if the id is absent or the view is not a RecyclerView.
     */
    public MerchantVersionActivity_ViewBinding(MerchantVersionActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MerchantVersionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
