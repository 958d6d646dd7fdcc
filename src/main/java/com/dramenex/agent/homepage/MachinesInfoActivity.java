/*
 * Shows the details of one payment device looked up by the "id" intent extra, and runs its test
 * push and scan-to-activate flows. initData requests the details, keeps them in dataBean and fills
 * the views; the three buttons read dataBean and do nothing until it has arrived. Activation runs
 * in order: a confirm dialog opens the barcode scanner, onActivityResult passes the scanned code
 * to requestDeviceEnable, and the order_no it returns is polled every second on mHandler until it
 * reports paid. After that initData runs again and refreshes the screen. The progress dialog,
 * order_no and enable_no are shared between these callbacks.
 */
package com.dramenex.agent.homepage;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.ActivateResultBean;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.MachinesInfoBean;
import com.dramenex.agent.bean.ScanActivateBean;
import com.dramenex.agent.dialog.CollectCodeDialog;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.FastClickUtils;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.CommonNoTitleDialog;
import com.dramenex.agent.widget.ViewLoading;

import java.util.Date;

public class MachinesInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_order_fee)
    TextView tvOrderFee;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_jihuo_type)
    TextView tvJihuoType;
    @BindView(R.id.tv_jihuo_status)
    TextView tvJihuoStatus;
    @BindView(R.id.tv_jihuo_money)
    TextView tvJihuoMoney;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.ll_jihuo_layout)
    LinearLayout llJihuoLayout;
    @BindView(R.id.ll_jhm_code)
    LinearLayout ll_jhm_code;
    @BindView(R.id.ll_look_code)
    LinearLayout ll_look_code;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_look_code)
    TextView tvLookCode;

    @BindView(R.id.tv_number_jhm_copy)
    TextView tv_number_jhm_copy;

    @BindView(R.id.tv_number_jhm)
    TextView tv_number_jhm;
    /**
     * Kept as a field so that the button lambdas can dismiss the same dialog they belong to.
     */
    private CommonNoTitleDialog.Builder dialogBuild;
    /**
     * Loading dialog for activation. It is created lazily by showProgress and set back to null by
     * dismissProgress, so each activation builds a fresh one.
     */
    private Dialog progress;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * Device id used both for the detail request and for the activation request. It is null if the
     * extra was not supplied.
     */
    private String id;
    /**
     * Set when the activation request succeeds and read by every polling request after that.
     */
    private String order_no;


    /**
     * Stays null until the first detail response arrives; the click handlers return early while it
     * is null.
     */
    private MachinesInfoBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machines_info);
        // Must come after setContentView, because the binding looks the views up in the window's
        // content.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initView() {
        id = getIntent().getStringExtra("id");
        // Copies enable_no, which is only filled in for type "10" devices; before that, the
        // clipboard receives null text.
        tv_number_jhm_copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clip = ClipData.newPlainText("Label", enable_no);
            cm.setPrimaryClip(clip);
            ToastUtil.showShort("复制成功");
        });
    }

    public void initData() {
        // onFailed is empty, so a failed request leaves every view showing its layout default.
        homePageModel.requestDeviceUnifyShow(id, new DataCallBack<MachinesInfoBean>() {
            @Override
            public void onSuccessful(MachinesInfoBean bean) {

                dataBean = bean.getData();
                // Each type code gets its own label. Any other code leaves tvType unchanged. Only
                // types 6 and 8 show the view-code button, and type 10 swaps the view-code row for
                // the activation-code row.
                if ("1".equals(dataBean.getType())) {
                    tvType.setText("扫码盒");
                } else if ("3".equals(dataBean.getType())) {
                    tvType.setText("码牌");
                } else if ("4".equals(dataBean.getType())) {
                    tvType.setText("云音响");
                } else if ("5".equals(dataBean.getType())) {
                    tvType.setText("NFC标签卡");
                } else if ("6".equals(dataBean.getType())) {
                    tvType.setText("码牌音响");
                    tvLookCode.setVisibility(View.VISIBLE);
                } else if ("8".equals(dataBean.getType())) {
                    tvType.setText("收款码");
                    tvLookCode.setVisibility(View.VISIBLE);
                }else if ("10".equals(dataBean.getType())) {//刷脸激活码
                    tvType.setText("刷脸激活码");
                    ll_jhm_code.setVisibility(View.VISIBLE);
                    ll_look_code.setVisibility(View.GONE);
                    enable_no = dataBean.getEnable_no();
                    tv_number_jhm.setText(enable_no);
                }
                tvNumber.setText(dataBean.getPrefix() + dataBean.getNo());
                // Fees arrive as strings in the smallest unit and are divided by 100, so "1250"
                // becomes 12.5 before formatting. A null or non-numeric value makes parseDouble
                // throw inside the callback.
                String orderFee = NumberFormatUtils.formatTwoDecimal(Double.parseDouble(dataBean.getStore_order_fee()) / 100);
                tvOrderFee.setText(orderFee + "元");
                tvAgentName.setText(dataBean.getBind_agent_name());
                if ("10".equals(dataBean.getType())) {//刷脸激活码
                    tvStoreName.setText("-");
                } else {
                    tvStoreName.setText(dataBean.getBind_store_name());
                }

                // Only 0 hides the activation block. Any other value shows it, but the scan button
                // below needs exactly 1.
                if (dataBean.getIs_need_enable() == 0) {
                    tvJihuoType.setText("免激活");
                    llJihuoLayout.setVisibility(View.GONE);
                } else {
                    tvJihuoType.setText("需要激活");
                    tvJihuoStatus.setText(dataBean.getIs_enable() == 0 ? "未激活" : "已激活");
                    tvJihuoMoney.setText(NumberFormatUtils.formatTwoDecimal(Double.parseDouble(dataBean.getActivate_fee()) / 100) + "元");
                    tvReturnMoney.setText(NumberFormatUtils.formatTwoDecimal(Double.parseDouble(dataBean.getReturncash_fee()) / 100) + "元");
                    llJihuoLayout.setVisibility(View.VISIBLE);
                }

                // A status outside 0 to 2 leaves the previous text in place.
                if (dataBean.getStatus() == 0) {
                    tvCurrentStatus.setText("未使用");
                } else if (dataBean.getStatus() == 1) {
                    tvCurrentStatus.setText("已使用");
                } else if (dataBean.getStatus() == 2) {
                    tvCurrentStatus.setText("已禁用");
                }

                if (TextUtils.isEmpty(dataBean.getUsed_time()) || "0".equals(dataBean.getUsed_time())) {
                    tvUsedTime.setText("未使用");
                } else {
                    // used_time is in seconds and Date takes milliseconds, so "1000" becomes
                    // 1000000 ms.
                    tvUsedTime.setText(DateTimeUtil.format7(new Date(Long.parseLong(dataBean.getUsed_time()) * 1000)));
                }

                if ("4".equals(dataBean.getType())) {
                    tvPush.setVisibility(View.VISIBLE);
                } else {
                    tvPush.setVisibility(View.GONE);
                }

                // Scan is offered only when activation is required and not yet done. After a
                // successful activation, initData runs again and hides it.
                if (dataBean.getIs_need_enable() == 1 && dataBean.getIs_enable() == 0) {
                    tvScan.setVisibility(View.VISIBLE);
                } else {
                    tvScan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Reuses the existing dialog but inflates new content on each call. The back key can cancel
     * it, but a touch outside cannot. Exceptions from show are caught and printed.
     */
    public void showProgress(String textStr) {
        if (progress == null) {
            progress = new Dialog(mActivity, R.style.ShowProgressUtils);
        }
        View v = View.inflate(mActivity, R.layout.dialog_view_loading, null);
        TextView text = (TextView) v.findViewById(R.id.loadingText);
        text.setText(textStr);
        progress.setContentView(v);
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(true);
        try {
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the field after dismiss makes the next showProgress create a new dialog.
     */
    public void dismissProgress() {
        if (progress == null) {
            return;
        }
        try {
            progress.dismiss();
            progress = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_push, R.id.tv_scan, R.id.tv_look_code})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps in addition to the debouncing listener set by the binding.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_look_code:
                if (null == dataBean) {
                    return;
                }
                if ("6".equals(dataBean.getType()) || "8".equals(dataBean.getType())) {
                    CollectCodeDialog.newInstance(dataBean.getQrurl(), dataBean.getNo())
                            .show(getSupportFragmentManager(), "dialog");
                }
                break;
            case R.id.tv_push:
                requestTestCloudHorn();
                break;
            case R.id.tv_scan:
                // Builds a new dialog on every tap. The scanner starts only after the positive
                // button, and its result comes back through onActivityResult.
                dialogBuild = new CommonNoTitleDialog.Builder(this);
                dialogBuild.setMessage("请扫商家的【微信付款码】或【支付宝付款码】进行激活");
                dialogBuild.setPositiveButton("确定", v -> {
                    dialogBuild.dismiss();
                    IntentIntegrator integrator = new IntentIntegrator(mActivity);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setOrientationLocked(false);
                    // Runs the scan in QRActivity and accepts every barcode format, in either
                    // screen orientation.
                    integrator.setCaptureActivity(QRActivity.class);
                    integrator.initiateScan();
                });
                dialogBuild.setNegativeButton("取消", v -> dialogBuild.dismiss());
                dialogBuild.setCancelable(false);
                dialogBuild.show();
                break;
        }
    }

    public void requestTestCloudHorn() {
        if (null == dataBean) {
            return;
        }
        ViewLoading.showProgress(mActivity, "推送中......");
        // The device is addressed by prefix plus number, the same string shown in tvNumber.
        homePageModel.requestTestCloudHorn(dataBean.getPrefix() + dataBean.getNo(), new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean bean) {
                ToastUtil.showShort(bean.getMsg());
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    public void requestDeviceEnable(String customer_code) {
        if (null == dataBean) {
            return;
        }
        // Scanned content that is not numeric is rejected with a toast before any request is made.
        if (!NumberFormatUtils.isNumeric(customer_code)) {
            ToastUtil.showShort("请扫描付款码");
            return;
        }
        showProgress("激活中.....");
        homePageModel.requestDeviceEnable(id, dataBean.getNo(), customer_code, dataBean.getPrefix(), new DataCallBack<ScanActivateBean>() {
            @Override
            public void onSuccessful(ScanActivateBean bean) {
                // The progress dialog stays open here; polling dismisses it when it ends.
                order_no = bean.getData().getOrder_no();
                requestReturncashOrderShow();
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                dismissProgress();
            }
        });
    }

    /**
     * Bound to the main looper, so each poll and its UI updates run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            requestReturncashOrderShow();
        }
    };

    /**
     * Polls once a second until pay_status is 1, then reloads the details. A failed request or a
     * closed screen stops polling, which is not retried.
     */
    public void requestReturncashOrderShow() {
        homePageModel.requestReturncashOrderShow(order_no, new DataCallBack<ActivateResultBean>() {
            @Override
            public void onSuccessful(ActivateResultBean bean) {
                // On the paid status, polling stops, the screen is refreshed and any queued poll
                // is removed.
                if (bean.getData().getPay_status() == 1) {
                    dismissProgress();
                    ToastUtil.showShort("激活成功");
                    initData();
                    mHandler.removeCallbacks(mTimeCounterRunnable);
                } else if (!isDestroy()) {
                    // The isDestroy check keeps a response that arrives after the screen closed
                    // from scheduling another poll.
                    mHandler.postDelayed(mTimeCounterRunnable, 1000);
                }
                Log.d("--------", "" + order_no);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a poll that is still queued. A request already in flight can still call back,
        // but the check in its callback stops the loop.
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null when the request code does not belong to the scanner; a null result then
        // falls through to the else branch. Null contents mean the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "扫描取消", Toast.LENGTH_LONG).show();
            } else {
                requestDeviceEnable(IntentIntegrator.parseActivityResult(requestCode, resultCode, data).getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Activation code of a type "10" device, copied by the copy button.
     */
    private String enable_no;
}
