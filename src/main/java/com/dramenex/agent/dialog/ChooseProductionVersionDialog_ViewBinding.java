/*
 * Connects ChooseProductionVersionDialog's annotated fields and click handler to the views of its
 * inflated layout. The constructor looks up each id in the source view, stores the view on the
 * target, and fails if an id is absent or of the wrong type. It routes taps on the three version
 * rows through debouncing listeners to onViewClicked. It also keeps the row views itself, so that
 * unbind can remove their listeners after nulling every view field on the target. unbind works
 * once; a second call throws.
 */
package com.dramenex.agent.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class ChooseProductionVersionDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it doubles as the already-unbound flag.
     */
    private ChooseProductionVersionDialog target;

    /**
     * Row views are held only so unbind can detach their listeners; row three has no field on the
     * target, so this is its only reference.
     */
    private View dialogVer1View;
    private View dialogVer2View;
    private View dialogVer3View;

    public ChooseProductionVersionDialog_ViewBinding(final ChooseProductionVersionDialog target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
        target.dialog_line1 = Utils.findRequiredView(source, R.id.dialog_line1, "field 'dialog_line1'");
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.dialog_ver1, "field 'dialogVer1' and method 'onViewClicked'");
        target.dialogVer1 = Utils.castView(view, R.id.dialog_ver1, "field 'dialogVer1'", LinearLayout.class);
        dialogVer1View = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap saves the
        // version and dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialog_line = Utils.findRequiredView(source, R.id.dialog_line, "field 'dialog_line'");
        view = Utils.findRequiredView(source, R.id.dialog_ver2, "field 'dialogVer2' and method 'onViewClicked'");
        target.dialogVer2 = Utils.castView(view, R.id.dialog_ver2, "field 'dialogVer2'", LinearLayout.class);
        dialogVer2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialog_layout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialog_layout'", LinearLayout.class);
        target.tvMerchantLimit1 = Utils.findRequiredViewAsType(source, R.id.tvMerchantLimit1, "field 'tvMerchantLimit1'", TextView.class);
        target.tvArriveTime1 = Utils.findRequiredViewAsType(source, R.id.tvArriveTime1, "field 'tvArriveTime1'", TextView.class);
        target.tv_code1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tv_code1'", TextView.class);
        target.tvMerchantLimit2 = Utils.findRequiredViewAsType(source, R.id.tvMerchantLimit2, "field 'tvMerchantLimit2'", TextView.class);
        target.tvArriveTime2 = Utils.findRequiredViewAsType(source, R.id.tvArriveTime2, "field 'tvArriveTime2'", TextView.class);
        target.tv_code2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tv_code2'", TextView.class);
        target.tvMerchantLimit3 = Utils.findRequiredViewAsType(source, R.id.tvMerchantLimit3, "field 'tvMerchantLimit3'", TextView.class);
        target.tvArriveTime3 = Utils.findRequiredViewAsType(source, R.id.tvArriveTime3, "field 'tvArriveTime3'", TextView.class);
        target.tv_code3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tv_code3'", TextView.class);
        // Row three is looked up only for its click handler; no target field receives it.
        view = Utils.findRequiredView(source, R.id.dialog_ver3, "method 'onViewClicked'");
        dialogVer3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseProductionVersionDialog target = this.target;
        // Reading and nulling target first makes a second unbind throw instead of touching views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_title = null;
        target.dialog_line1 = null;
        target.dialogVer1 = null;
        target.dialog_line = null;
        target.dialogVer2 = null;
        target.dialog_layout = null;
        target.tvMerchantLimit1 = null;
        target.tvArriveTime1 = null;
        target.tv_code1 = null;
        target.tvMerchantLimit2 = null;
        target.tvArriveTime2 = null;
        target.tv_code2 = null;
        target.tvMerchantLimit3 = null;
        target.tvArriveTime3 = null;
        target.tv_code3 = null;

        // Removing listeners stops the rows from calling back into the fragment after its view is
        // destroyed.
        dialogVer1View.setOnClickListener(null);
        dialogVer1View = null;
        dialogVer2View.setOnClickListener(null);
        dialogVer2View = null;
        dialogVer3View.setOnClickListener(null);
        dialogVer3View = null;
    }
}
