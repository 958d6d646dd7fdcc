/*
 * Binds the form views of a StoreBasicFaceActivity to its fields and sends clicks on five views to
 * its single onViewClicked handler, which must tell them apart by the View it is passed. All
 * binding happens in the constructor: each view is looked up under the given root, and the lookup
 * throws if a view is absent or of the wrong type. The clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners later. unbind clears the
 * activity's fields and those listeners, and it may run only once.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class StoreBasicFaceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * released, so a second unbind throws.
     */
    private StoreBasicFaceActivity target;

    /**
     * Each of these holds a view that was given a click listener. They are needed because the
     * activity has no field for the tv_commit view, so unbind needs its own references to remove
     * every listener.
     */
    private View view2131296671;
    private View view2131296693;
    private View view2131296694;
    private View view2131296838;
    private View view2131296683;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups find nothing and throw IllegalStateException.
     */
    public StoreBasicFaceActivity_ViewBinding(StoreBasicFaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreBasicFaceActivity_ViewBinding(final StoreBasicFaceActivity target, View source) {
        this.target = target;

        View view;
        // When the id is missing, the description string becomes part of the exception message and
        // names the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.iv_corporate_id_avatar, "field 'iv_corporate_id_avatar' and method 'onViewClicked'");
        target.iv_corporate_id_avatar = Utils.castView(view, R.id.iv_corporate_id_avatar, "field 'iv_corporate_id_avatar'", ImageView.class);
        view2131296671 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable step it posts, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These input fields get no handler, so they are looked up and cast in one step and are
        // not tracked here; they have no listener to remove.
        target.edit_legal_name = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'edit_legal_name'", EditText.class);
        target.edit_id_number = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'edit_id_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_corporate_bank_card, "field 'iv_corporate_bank_card' and method 'onViewClicked'");
        target.iv_corporate_bank_card = Utils.castView(view, R.id.iv_corporate_bank_card, "field 'iv_corporate_bank_card'", ImageView.class);
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.edit_bank_num = Utils.findRequiredViewAsType(source, R.id.edit_bank_num, "field 'edit_bank_num'", EditText.class);
        target.edit_bank_mobile = Utils.findRequiredViewAsType(source, R.id.edit_bank_mobile, "field 'edit_bank_mobile'", EditText.class);
        target.edit_merchant_name = Utils.findRequiredViewAsType(source, R.id.edit_merchant_name, "field 'edit_merchant_name'", EditText.class);
        target.edit_contact_mobile = Utils.findRequiredViewAsType(source, R.id.edit_contact_mobile, "field 'edit_contact_mobile'", EditText.class);
        target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pic_delete1, "field 'iv_pic_delete1' and method 'onViewClicked'");
        target.iv_pic_delete1 = Utils.castView(view, R.id.iv_pic_delete1, "field 'iv_pic_delete1'", ImageView.class);
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic_delete2, "field 'iv_pic_delete2' and method 'onViewClicked'");
        target.iv_pic_delete2 = Utils.castView(view, R.id.iv_pic_delete2, "field 'iv_pic_delete2'", ImageView.class);
        view2131296694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The submit view gets only a listener and no field on the activity. The handler sees it
        // only through its View argument, and this binding's field is the only reference used to
        // detach it.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before anything else makes a repeated unbind
        // fail with IllegalStateException instead of clearing the fields again.
        StoreBasicFaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_corporate_id_avatar = null;
        target.edit_legal_name = null;
        target.edit_id_number = null;
        target.iv_corporate_bank_card = null;
        target.edit_bank_num = null;
        target.edit_bank_mobile = null;
        target.edit_merchant_name = null;
        target.edit_contact_mobile = null;
        target.edit_password = null;
        target.iv_pic_delete1 = null;
        target.iv_pic_delete2 = null;

        // Listeners are removed as well as references dropped, because each anonymous listener
        // captures the activity as target and would otherwise keep it reachable from the views.
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
    }
}
