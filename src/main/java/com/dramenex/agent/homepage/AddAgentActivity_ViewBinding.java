/*
 * Binds an AddAgentActivity's form views to its fields and sends clicks on four of them (tvCommit,
 * tvSendCode, iv_sao_miao_name and iv_sao_miao_id) to the activity's onViewClicked. The
 * constructor looks up every view in the source hierarchy, and unbind later clears those fields.
 * The four clickable views are also kept in this object's own fields, so unbind can still detach
 * their listeners after the activity's fields are nulled. unbind may run only once.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.CountDownTimerButton;

public class AddAgentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which also marks the bindings as
   * cleared.
   */
  private AddAgentActivity target;

  /**
   * This and the other three view fields hold the clickable views solely so that unbind can remove
   * their listeners.
   */
  private View view7f080189;

  private View view7f08035a;

  private View view7f08040a;

  private View view7f08018a;

  public AddAgentActivity_ViewBinding(AddAgentActivity target) {
    // The decor view is the window's root, so lookups span the whole content. The layout must
    // already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddAgentActivity_ViewBinding(final AddAgentActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // findRequiredView throws if the id is absent. The description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f08035a = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap does not
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.edit_id_name = Utils.findRequiredViewAsType(source, R.id.edit_id_name, "field 'edit_id_name'", EditText.class);
    target.edit_id_card = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'edit_id_card'", EditText.class);
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
    target.ll_channel_type = Utils.findRequiredViewAsType(source, R.id.ll_channel_type, "field 'll_channel_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", CountDownTimerButton.class);
    view7f08040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'editPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sao_miao_name, "field 'iv_sao_miao_name' and method 'onViewClicked'");
    target.iv_sao_miao_name = Utils.castView(view, R.id.iv_sao_miao_name, "field 'iv_sao_miao_name'", ImageView.class);
    view7f08018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sao_miao_id, "field 'iv_sao_miao_id' and method 'onViewClicked'");
    target.iv_sao_miao_id = Utils.castView(view, R.id.iv_sao_miao_id, "field 'iv_sao_miao_id'", ImageView.class);
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAgentActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCommit = null;
    target.editName = null;
    target.editMobile = null;
    target.editPwd = null;
    target.edit_id_name = null;
    target.edit_id_card = null;
    target.switchview = null;
    target.ll_channel_type = null;
    target.tvSendCode = null;
    target.editCode = null;
    target.editPwd2 = null;
    target.iv_sao_miao_name = null;
    target.iv_sao_miao_id = null;

    // Listeners are detached through this object's saved references, because the activity's
    // matching fields were nulled just above.
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
  }
}
