/*
 * Runs the agent's account screen: it shows name, mobile, a WeChat-binding icon, two withdrawable
 * balances and a speech switch, and sends each tap on to another screen, dialog or action. The
 * views are first filled from user-info JSON cached in SPManager. They are refreshed from
 * MineModelImpl.requestMine on every resume, and once the fragment is both created and visible.
 * userInfoBean, agentId and parentMobile are state shared by the load callbacks, the click handler
 * and the dialogs. Async callbacks check a bound view for null, because onDestroyView's unbind
 * clears the view fields. Logout sends its server requests and leaves at once, without waiting for
 * replies.
 */
package com.dramenex.agent.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ch.ielse.view.SwitchView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.ParentMobileBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.event.UpDateNameEvent;
import com.dramenex.agent.homepage.ExtensionCodeActivity;
import com.dramenex.agent.homepage.SettlementInfoActivity;
import com.dramenex.agent.homepage.WithdrawActivity;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.VersionUtil;
import com.dramenex.agent.widget.CommonNoTitleDialog;
import com.dramenex.agent.widget.ViewLoading;

import org.greenrobot.eventbus.Subscribe;

/**
 * mActivity, skipToActivity and registerEventBus are not declared here and come from BaseFragment.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_my_wallet)
    LinearLayout tv_my_wallet;
    @BindView(R.id.can_withdrawal_money)
    TextView can_withdrawal_money;
    @BindView(R.id.fx_can_withdrawal_money)
    TextView fx_can_withdrawal_money;
    @BindView(R.id.iv_wx_type)
    ImageView ivWxType;
    @BindView(R.id.ll_my_settle_price)
    LinearLayout llMySettlePrice;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.ll_bg_launch)
    LinearLayout llBgLaunch;
    @BindView(R.id.ll_feekback)
    LinearLayout llFeekback;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_about_link)
    LinearLayout ll_about_link;
    @BindView(R.id.ll_outLogin)
    LinearLayout llOutLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_extension_code)
    LinearLayout ll_extension_code;
    @BindView(R.id.ll_server)
    LinearLayout ll_server;

    /**
     * The logout and wallet dialogs share this builder, and each tap replaces it. The button
     * lambdas read the field when clicked, so they dismiss whichever builder was created last.
     */
    private CommonNoTitleDialog.Builder dialogBuild;

    /**
     * Set in initView and after each successful load. getParentMobile sends it as the request key.
     */
    private int agentId;
    /**
     * Written only by getParentMobile's success callback, then read by both phone dialogs and
     * passed to callPhone.
     */
    private String parentMobile;
    /**
     * The latest user info, from the cache or the network. The header click and outLogin read it.
     */
    private UserInfoBean userInfoBean;

    private Unbinder unbinder;
    /**
     * tryLoadData loads only when this and isViewCreated are both true.
     */
    private boolean isVisibleToUser;
    private boolean isViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView, which writes to the bound fields. The Unbinder is
        // kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        registerEventBus();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView do nothing. Calling unbind twice
        // would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Fills the screen synchronously from the cached JSON, so data shows before any network reply.
     * The cache must hold JSON with a data object. Balances are left unset until requestUserInfo
     * succeeds.
     */
    public void initView() {
        tvVersion.setText("V" + VersionUtil.packageName(mActivity));
        Gson gson = new Gson();
        userInfoBean = gson.fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        agentId = userInfoBean.getData().getId();
        tvName.setText(userInfoBean.getData().getName());
        tvMobile.setText(userInfoBean.getData().getMobile());
        // A non-empty WeChat openid shows ic_wechat1; an empty or null one shows ic_wechat2.
        if (!TextUtils.isEmpty(userInfoBean.getData().getWechat_openid())) {
            ivWxType.setImageResource(R.mipmap.ic_wechat1);
        } else {
            ivWxType.setImageResource(R.mipmap.ic_wechat2);
        }
        // The switch state is stored as a string. Only an exact "true" turns it on; any other
        // value, or none, shows it off.
        String speechSwitch = SPManager.getInstance().getSpeechSwitch();
        if ("true".equals(speechSwitch)) {
            switchview.setOpened(true);
        } else {
            switchview.setOpened(false);
        }
        // The listener sets the visible state itself and stores it as "true" or "false", which
        // initView reads the next time the view is built.
        switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                switchview.setOpened(true);
                SPManager.getInstance().saveSpeechSwitch("true");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchview.setOpened(false);
                SPManager.getInstance().saveSpeechSwitch("false");
            }
        });
    }

    /**
     * This can be called before the view exists. In that case tryLoadData does nothing until
     * onActivityCreated runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    /**
     * Whichever of setUserVisibleHint and onActivityCreated makes both flags true triggers the
     * load. For example, if the fragment becomes visible before it is created, the first call is
     * skipped and onActivityCreated loads.
     */
    public void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            requestUserInfo();
        }
    }

    /**
     * Ignores the visibility flags, so a request is sent on every resume, besides any sent through
     * tryLoadData.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestUserInfo();
    }

    /**
     * A new model is made per call and there is no cancellation. Results are applied only while
     * the views are still bound.
     */
    public void requestUserInfo() {
        MineModelImpl modelInterface = new MineModelImpl();
        modelInterface.requestMine(new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccessful(UserInfoBean message) {
                // The reply can arrive after onDestroyView has nulled the fields. Then the result
                // is dropped and userInfoBean is not updated.
                if (tvName == null) {
                    return;
                }
                userInfoBean = message;
                agentId = userInfoBean.getData().getId();
                tvName.setText(userInfoBean.getData().getName());
                tvMobile.setText(userInfoBean.getData().getMobile());
                if (!TextUtils.isEmpty(userInfoBean.getData().getWechat_openid())) {
                    ivWxType.setImageResource(R.mipmap.ic_wechat1);
                } else {
                    ivWxType.setImageResource(R.mipmap.ic_wechat2);
                }

                // Both amounts arrive as numeric strings and are divided by 100 before formatting,
                // so "12345" becomes 123.45. A non-numeric string throws NumberFormatException and
                // a null throws NullPointerException.
                String total_money = NumberFormatUtils.formatTwoDecimal((Double.parseDouble(message.getData().getCan_withdrawal_money()) / 100));
                String fx_total_money = NumberFormatUtils.formatTwoDecimal((Double.parseDouble(message.getData().getFx_can_withdrawal_money()) / 100));

                can_withdrawal_money.setText(total_money);
                fx_can_withdrawal_money.setText(fx_total_money);
            }

            // Failures are ignored, and the screen keeps its previous values.
            @Override
            public void onFailed(String message, String code) {
            }
        });
    }


    /**
     * Ignores the event's content and re-reads the cached JSON, so the new name must already be
     * saved there when the event is posted. Only the name view is refreshed.
     */
    @Subscribe
    public void onUpDateNameEvent(UpDateNameEvent event) {
        Gson gson = new Gson();
        userInfoBean = gson.fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        // userInfoBean is updated even when the view is unbound. Only the text update is skipped.
        if (tvName != null) {
            tvName.setText(userInfoBean.getData().getName());
        }
    }


    /**
     * ll_header has no field but is still bound to this handler.
     */
    @OnClick({R.id.tv_my_wallet,R.id.ll_header, R.id.tv_mobile, R.id.tv_name, R.id.ll_my_settle_price, R.id.ll_bg_launch, R.id.ll_feekback, R.id.ll_about_us, R.id.ll_setting, R.id.ll_about_link, R.id.ll_outLogin, R.id.ll_extension_code, R.id.ll_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_settle_price:
                skipToActivity(MySettlePriceActivity.class);
                break;
            case R.id.ll_header:
            case R.id.tv_name:
            case R.id.tv_mobile:
                // Opens the edit screen with the current name in the "name" extra. It does nothing
                // until some user info has been loaded.
                if(userInfoBean==null){
                    return;
                }
                Intent intent=new Intent(mActivity,UpdateNameActivity.class);
                intent.putExtra("name",userInfoBean.getData().getName());
                startActivity(intent);
                break;
            case R.id.ll_bg_launch:
                skipToActivity(LaunchManageActivity.class);
                break;
            case R.id.ll_feekback:
                skipToActivity(FeedBackActivity.class);
                break;
            case R.id.ll_about_us:
                skipToActivity(AboutUsActivity.class);
                break;
            case R.id.ll_setting:
                skipToActivity(SettingActivity.class);
                break;
            case R.id.ll_about_link:
                getParentMobile();
                break;
            case R.id.ll_extension_code:
                skipToActivity(ExtensionCodeActivity.class);
                break;
            case R.id.ll_outLogin:
                // The dialog cannot be cancelled, so only its buttons close it. Confirming closes
                // it, then runs outLogin.
                dialogBuild = new CommonNoTitleDialog.Builder(mActivity);
                dialogBuild.setMessage("是否退出登录?");
                dialogBuild.setPositiveButton("确定", v -> {
                    dialogBuild.dismiss();
                    outLogin();
                });
                dialogBuild.setNegativeButton("取消", v -> {
                    dialogBuild.dismiss();
                });
                dialogBuild.setCancelable(false);
                dialogBuild.show();
                break;
            case R.id.tv_my_wallet:
                //判断是否绑定银行卡
                Gson gson = new Gson();
                UserInfoBean myInfoBean = gson.fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
                String cardNo = myInfoBean.getData().getCard_no();
                if(TextUtils.isEmpty(cardNo)){
                    dialogBuild = new CommonNoTitleDialog.Builder(mActivity);
                    dialogBuild.setMessage("请前往“结算信息”页面绑定银行卡后进行操作？");
                    dialogBuild.setPositiveButton("立即前往", v -> {
                        dialogBuild.dismiss();
                        skipToActivity(SettlementInfoActivity.class);
                    });
                    dialogBuild.setNegativeButton("取消", v -> {
                        dialogBuild.dismiss();
                    });
                    dialogBuild.setCancelable(false);
                    dialogBuild.show();
                    return;
                }
                skipToActivity(WithdrawActivity.class);
               break;
            case R.id.ll_server:
                skipToActivity(CustomerServiceWechatActivity.class);
                break;
        }
    }


    /**
     * A read-only dialog whose single button only closes it. getParentMobile uses it when the
     * number contains '*'.
     */
    private void AlertDialog() {
        TextView title = new TextView(getContext());
        title.setText("上级电话");
        title.setPadding(10, 50, 10, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);

        TextView msg = new TextView(getContext());
        msg.setText(parentMobile);
        msg.setPadding(10, 10, 10, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(14);
        msg.setTextColor(Color.BLACK);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(title)
                .setView(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                    }
                })
                .show();

        // Widens the shown window to 80% of the default display's width: a 1080-pixel-wide display
        // gives 864.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Same layout as AlertDialog, plus a dial button; the cancel button sits in the neutral slot.
     */
    private void AlertDialogTel() {
        TextView title = new TextView(getContext());
        title.setText("上级电话");
        title.setPadding(10, 50, 10, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);

        TextView msg = new TextView(getContext());
        msg.setText(parentMobile);
        msg.setPadding(10, 10, 10, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(14);
        msg.setTextColor(Color.BLACK);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(title)
                .setView(msg)
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("打电话", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(parentMobile);
                    }
                })
                .show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Shows a progress indicator, then asks for the parent's mobile using the agentId loaded
     * earlier.
     */
    public void getParentMobile() {
        ViewLoading.showProgress(mActivity);
        MineModelImpl modelInterface = new MineModelImpl();
        modelInterface.requestGetParentMobile(agentId, new DataCallBack<ParentMobileBean>() {
            @Override
            public void onSuccessful(ParentMobileBean message) {
                parentMobile = message.getData().get_mobile();
                // A masked number can only be shown; a full one can also be dialed
                if (parentMobile.indexOf("*") == -1) {
                    AlertDialogTel();
                } else {
                    AlertDialog();
                }
            }

            @Override
            public void onFailed(String message, String code) {
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Fire-and-forget: both request callbacks are empty, and the local logout goes ahead at once,
     * whatever the requests return.
     */
    public void outLogin() {
        ViewLoading.showProgress(mActivity);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The push SDK's device id is sent so the server can unbind this device.
        String deviceId = pushService.getDeviceId();
        new MineModelImpl().requestUnBindDeviceId(deviceId, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onFailed(String message, String code) {

            }

            @Override
            public void onSuccessful(BaseResponseBean message) {

            }
        });
        // The numeric id becomes a string by concatenation, so 42 is sent as "42". This relies on
        // userInfoBean having been set by initView.
        new MineModelImpl().requestLoginOut("" + userInfoBean.getData().getId(), new DataCallBack<BaseResponseBean>() {
            @Override
            public void onFailed(String message, String code) {

            }

            @Override
            public void onSuccessful(BaseResponseBean message) {

            }
        });
        // Runs logOffRemove, opens the login screen, then finishes the host activity so Back
        // cannot return to it.
        SPManager.getInstance().logOffRemove();
        startActivity(new Intent(mActivity, LoginActivity.class));
        mActivity.finish();
    }

}
