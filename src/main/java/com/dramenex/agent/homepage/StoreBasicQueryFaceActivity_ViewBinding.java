/*
 * Connects the seven form fields of StoreBasicQueryFaceActivity to their views by id and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * The description passed with each lookup names the field in the error raised when the view is
 * missing or has the wrong type.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class StoreBasicQueryFaceActivity_ViewBinding implements Unbinder {
  private StoreBasicQueryFaceActivity target;

  public StoreBasicQueryFaceActivity_ViewBinding(StoreBasicQueryFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreBasicQueryFaceActivity_ViewBinding(StoreBasicQueryFaceActivity target, View source) {
    this.target = target;

    target.edit_legal_name = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'edit_legal_name'", EditText.class);
    target.edit_id_number = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'edit_id_number'", EditText.class);
    target.edit_bank_num = Utils.findRequiredViewAsType(source, R.id.edit_bank_num, "field 'edit_bank_num'", EditText.class);
    target.edit_bank_mobile = Utils.findRequiredViewAsType(source, R.id.edit_bank_mobile, "field 'edit_bank_mobile'", EditText.class);
    target.edit_merchant_name = Utils.findRequiredViewAsType(source, R.id.edit_merchant_name, "field 'edit_merchant_name'", EditText.class);
    target.edit_contact_mobile = Utils.findRequiredViewAsType(source, R.id.edit_contact_mobile, "field 'edit_contact_mobile'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
  }

  @Override
  public void unbind() {
    StoreBasicQueryFaceActivity target = this.target;
    // A second unbind finds target already null and throws. target is nulled before the fields are
    // cleared, so the clearing uses the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_legal_name = null;
    target.edit_id_number = null;
    target.edit_bank_num = null;
    target.edit_bank_mobile = null;
    target.edit_merchant_name = null;
    target.edit_contact_mobile = null;
    target.edit_password = null;
  }
}
