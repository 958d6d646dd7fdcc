/*
 * Connects CollectCodeDialog's four view fields to its inflated layout and routes taps on the save
 * button, through a debouncing listener, to onViewClicked. Lookups fail if an id is missing or of
 * the wrong type. unbind nulls the fields and detaches the listener, and a second call throws.
 */
package com.dramenex.agent.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class CollectCodeDialog_ViewBinding implements Unbinder {
    private CollectCodeDialog target;

    /**
     * Kept only so unbind can remove the save button's listener.
     */
    private View tvSaveView;

    public CollectCodeDialog_ViewBinding(final CollectCodeDialog target, View source) {
        this.target = target;

        View view;
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because the target handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectCodeDialog target = this.target;
        // Reading and nulling target first makes a repeat unbind throw rather than act on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvSnCode = null;
        target.llRoot = null;
        target.tvSave = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
