/*
 * Shows one card per store entry in a RecyclerView, turning numeric codes on each
 * MerchantDetailsBean.DataBean.StoreListBean into labels, colours and row visibility, and
 * attaching per-row click handlers. onCreateViewHolder captures the parent's Context, which every
 * later resource lookup, clipboard call and startActivity depends on. onBindViewHolder then fills
 * a holder from listsBeans at that position. Tapping the information link fetches the store
 * profile, posts it as a sticky StoreDataEvent and opens one of three screens. The holder's switch
 * sends a close-status request; on success it writes is_close back into the bean and rebinds every
 * row.
 */
package com.dramenex.agent.homepage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.MerchantDetailsBean;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.homepage.EBankStoreDataActivity;
import com.dramenex.agent.homepage.StoreBasicQueryFaceActivity;
import com.dramenex.agent.homepage.StoreDataActivity;
import com.dramenex.agent.homepage.StoreSpeedRateActivity;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.FastClickUtils;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.StringUtils;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.CommonNoTitleDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

public class MerchantDetailsListAdapter extends RecyclerView.Adapter<MerchantDetailsListAdapter.ViewHolder> {

    public static final String TITLE_TYPE = "type";

    /**
     * Receiver for re-sign taps. It is read at bind time, so a listener set after a row is bound
     * only reaches that row when the row is bound again.
     */
    private onClickMyTextView onClickMyTextView;

    public void setOnClickMyTextView(MerchantDetailsListAdapter.onClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }

    /**
     * Set in onCreateViewHolder and reused by onBindViewHolder and all the click lambdas. It is
     * null until the first holder is created, and it is cast to Activity when the reason dialog is
     * built.
     */
    Context context;
    /**
     * The caller's list, kept by reference. Changes the caller makes to it appear only after a
     * notify call.
     */
    private List<MerchantDetailsBean.DataBean.StoreListBean> listsBeans;
    /**
     * Compared with 1 during binding. Together with pay_channel_status 3, it decides whether
     * tvSetHuabei is shown.
     */
    private int id;
    /**
     * Parsed once in the constructor from the JSON string held by SPManager. When Gson yields
     * null, the store-status row is hidden for every item.
     */
    private UserInfoBean userInfoBean;

    /**
     * User info is read here once, not on every bind, so later changes to the stored JSON do not
     * reach this adapter.
     */
    public MerchantDetailsListAdapter(List<MerchantDetailsBean.DataBean.StoreListBean> listsBeans, int id) {
        this.listsBeans = listsBeans;
        this.id = id;
        Gson gson = new Gson();
        String userInfoJson = SPManager.getInstance().getUserInfoJson();
        userInfoBean = gson.fromJson(userInfoJson, UserInfoBean.class);

    }

    private String type;
    /**
     * Holds the most recent reason-dialog builder. Each reason tap replaces it, and both button
     * lambdas read this field to dismiss.
     */
    private CommonNoTitleDialog.Builder dialogBuild;


    @NonNull
    @Override
    public MerchantDetailsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context is captured here because onBindViewHolder has no other access to a Context.
        context = parent.getContext();
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_details_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every varying view is set on each call because a recycled holder still shows whatever its
     * previous row set. Visibility is written in both branches of each check so no state carries
     * over between rows.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n", "StringFormatInvalid"})
    @Override
    public void onBindViewHolder(@NonNull MerchantDetailsListAdapter.ViewHolder holder, int position) {

        // position indexes listsBeans directly, so the list size must match what the adapter last
        // reported.
        MerchantDetailsBean.DataBean.StoreListBean dataBean = listsBeans.get(position);
        int channel_type = dataBean.getChannel_type();
        int merchant_type = dataBean.getMerchant_type();
        holder.tvName.setText(dataBean.getName());
        holder.tvReason.setVisibility(View.GONE);
        holder.tvStoreNo.setText(dataBean.getStore_no());
        String ys_merc_id,yinsheng_sys_flowId,wechat_merchant_number,ali_merchant_number;
        // Channel 3 fills the merchant-id and flow-id rows from the yb_ merchant and application
        // numbers. Every other channel uses ys_merc_id and yinsheng_sys_flowId. Both
        // merchant-number rows come from the yb_ getters in either branch.
        if (channel_type == 3) {
            ys_merc_id = StringUtils.nullString(dataBean.getYb_merchantno());
            yinsheng_sys_flowId = StringUtils.nullString(dataBean.getYb_applicationno());
            wechat_merchant_number = StringUtils.nullString(dataBean.getYb_wechatno());
            ali_merchant_number = StringUtils.nullString(dataBean.getYb_alino());
        } else {
            ys_merc_id = StringUtils.nullString(dataBean.getYs_merc_id());
            yinsheng_sys_flowId = StringUtils.nullString(dataBean.getYinsheng_sys_flowId());
            wechat_merchant_number = StringUtils.nullString(dataBean.getYb_wechatno());
            ali_merchant_number = StringUtils.nullString(dataBean.getYb_alino());
        }
        holder.tv_ys_merc_id.setText(ys_merc_id);
        holder.tv_yinsheng_sys_flowId.setText(yinsheng_sys_flowId);
        holder.tv_wechat_merchant_number.setText(wechat_merchant_number);
        holder.tv_ali_merchant_number.setText(ali_merchant_number);
        // The id row and the flow-id row are hidden when their text equals the empty string and
        // shown otherwise.
        if ("".equals(ys_merc_id)){
            holder.tv_ys_merc_layout.setVisibility(View.GONE);
        } else {
            holder.tv_ys_merc_layout.setVisibility(View.VISIBLE);
        }
        if ("".equals(yinsheng_sys_flowId)){
            holder.tv_yinsheng_sys_layout.setVisibility(View.GONE);
        } else {
            holder.tv_yinsheng_sys_layout.setVisibility(View.VISIBLE);
        }
        // The known channel_type values 1, 2, 3 and 5 each get their own label. Any other value,
        // such as 0 or 4, falls through to the last label.
        if (channel_type == 2) {
            holder.tv_channel_type.setText("智能版");
        } else if (channel_type == 3) {
            holder.tv_channel_type.setText("宝畅版");
        } else if (channel_type == 5) {
            holder.tv_channel_type.setText("刷脸版");
        } else if (channel_type == 1) {
            holder.tv_channel_type.setText("盛速版");
        } else {
            holder.tv_channel_type.setText("易全版");
        }

        // merchant_type 0 and 1 get their own labels. Any other value, including a negative one,
        // shows the last label.
        if (merchant_type == 0) {
            holder.tv_merchant_type.setText("小微商户");
        } else if (merchant_type == 1) {
            holder.tv_merchant_type.setText("个体商户");
        } else {
            holder.tv_merchant_type.setText("企业");
        }

        // Both feedback views start hidden. Only the pay_channel_status branches below can make
        // them visible again.
        holder.tvReason.setVisibility(View.GONE);
        holder.tvFeedback.setVisibility(View.GONE);

        // sign_status 0 to 4, 7 and 8 map to labels. 5, 6 and any other value show the fallback
        // label.
        int sign_status = dataBean.getSign_status();
        if (sign_status == 0) {
            holder.tv_sign_status.setText("申请中" );
        } else if (sign_status == 1){
            holder.tv_sign_status.setText("待签署");
        } else if (sign_status == 2){
            holder.tv_sign_status.setText("已创建");
        } else if (sign_status == 3){
            holder.tv_sign_status.setText("已作废");
        } else if (sign_status == 4){
            holder.tv_sign_status.setText("已过期");
        } else if (sign_status == 7){
            holder.tv_sign_status.setText("创建失败");
        } else if (sign_status == 8){
            holder.tv_sign_status.setText("合同已生成");
        } else {
            holder.tv_sign_status.setText("未知");
        }

        // pay_channel_status sets the link text, status text, colour and badge. 0 and 4 use the
        // edit-link text; the others use the view-link text. 0, 1, 2 and 5 share colour0 and the
        // 012 badge. 1, 2, 4 and 5 also show the review feedback when reject_msg is non-empty.
        int pay_channel_status = dataBean.getPay_channel_status();
        Log.e("pay_channel_status==", pay_channel_status + "");
        if (pay_channel_status == 0) {
            holder.tvInformation.setText("修改资料");
            holder.tvStatus.setText("待提交资料");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.channel_status_color0));
            holder.tvStatusBg.setBackgroundResource(R.drawable.shape_rectangle_channel_status_012);
        } else if (dataBean.getPay_channel_status() == 1) {
            holder.tvInformation.setText("查看资料");
            holder.tvStatus.setText("等待审核");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.channel_status_color0));
            holder.tvStatusBg.setBackgroundResource(R.drawable.shape_rectangle_channel_status_012);
            if (!TextUtils.isEmpty(dataBean.getReject_msg())) {
                holder.tvFeedback.setVisibility(View.VISIBLE);
                holder.tvFeedback.setText("审核反馈：" + dataBean.getReject_msg());
            }
        } else if (dataBean.getPay_channel_status() == 2) {
            holder.tvInformation.setText("查看资料");
            holder.tvStatus.setText("正在审核");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.channel_status_color0));
            holder.tvStatusBg.setBackgroundResource(R.drawable.shape_rectangle_channel_status_012);
            if (!TextUtils.isEmpty(dataBean.getReject_msg())) {
                holder.tvFeedback.setVisibility(View.VISIBLE);
                holder.tvFeedback.setText("审核反馈：" + dataBean.getReject_msg());
            }
        } else if (dataBean.getPay_channel_status() == 3) {
            holder.tvInformation.setText("查看资料");
            holder.tvStatus.setText("已通过");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.channel_status_color3));
            holder.tvStatusBg.setBackgroundResource(R.drawable.shape_rectangle_channel_status_3);
        } else if (dataBean.getPay_channel_status() == 4) {
            holder.tvInformation.setText("修改资料");
            holder.tvStatus.setText("已驳回");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.channel_status_color4));
            holder.tvStatusBg.setBackgroundResource(R.drawable.shape_rectangle_channel_status_4);
            // Only status 4 shows the reason link. Tapping it opens reject_msg in a dialog.
            holder.tvReason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.getReject_msg())) {
                holder.tvFeedback.setVisibility(View.VISIBLE);
                holder.tvFeedback.setText("审核反馈：" + dataBean.getReject_msg());
            }
        } else if (dataBean.getPay_channel_status() == 5) {
            holder.tvInformation.setText("查看资料");
            holder.tvStatus.setText("正在审核");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.channel_status_color0));
            holder.tvStatusBg.setBackgroundResource(R.drawable.shape_rectangle_channel_status_012);
            if (!TextUtils.isEmpty(dataBean.getReject_msg())) {
                holder.tvFeedback.setVisibility(View.VISIBLE);
                holder.tvFeedback.setText("审核反馈：" + dataBean.getReject_msg());
            }
        } else {
            // For unknown codes the status text is cleared, and passing 0 to setBackgroundResource
            // removes the badge background.
            holder.tvInformation.setText("查看资料");
            holder.tvStatus.setText("");
            holder.tvStatusBg.setBackgroundResource(0);
        }

        // The rate-setting link shows only for status 3 when the adapter id is 1. The channel-5
        // check below then hides it regardless of those two values.
        if (dataBean.getPay_channel_status() == 3 && id == 1) {
            //代理商id 为 1
            holder.tvSetHuabei.setVisibility(View.VISIBLE);
        } else {
            holder.tvSetHuabei.setVisibility(View.GONE);
        }
        if (channel_type == 5) {
            holder.tvSetHuabei.setVisibility(View.GONE);
        }

        String reject_msg = dataBean.getReject_msg();

        // The re-sign link shows only when all three conditions hold: pay status is 1, 2 or 5;
        // sign_status is 0, 1, 3, 4, 7 or 8 (not 2); and reject_msg, after nullStringZrg, contains
        // "转人工". For example, status 2 with sign_status 1 and a matching message shows it, while
        // the same row with sign_status 2 hides it.
        if ((pay_channel_status ==1 || pay_channel_status ==2 || pay_channel_status == 5)
                && (sign_status == 0 || sign_status == 1 || sign_status == 4 || sign_status == 3|| sign_status == 7|| sign_status == 8)
                && StringUtils.nullStringZrg(reject_msg).contains("转人工")){

            holder.tv_re_sign.setVisibility(View.VISIBLE);
        } else {
            holder.tv_re_sign.setVisibility(View.GONE);
        }



        // create_time is a decimal string of seconds. It is parsed to long and multiplied by 1000
        // because Date takes milliseconds, so "1700000000" becomes 1700000000000. A non-numeric
        // value makes parseLong throw NumberFormatException during bind.
        holder.tvTime.setText("创建时间：" + DateTimeUtil.format7(new Date(Long.parseLong(dataBean.getCreate_time()) * 1000)));
        // Concatenating with "" makes setText receive text rather than a number.
        holder.tv_rate.setText(dataBean.getRate() + "");



        // Unlike the id rows above, these checks use TextUtils.isEmpty, which treats null and ""
        // the same way.
        if (TextUtils.isEmpty(wechat_merchant_number)) {
            holder.tv_wechat_merchant_layout.setVisibility(View.GONE);
        } else {
            holder.tv_wechat_merchant_layout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(ali_merchant_number)) {
            holder.tv_ali_merchant_layout.setVisibility(View.GONE);
        } else {
            holder.tv_ali_merchant_layout.setVisibility(View.VISIBLE);
        }

        // Channel 3 hides both official-account rows and every other channel shows them. The text
        // views inside those rows are not filled here.
        if (dataBean.getChannel_type() == 3) {
            holder.tv_wechat_official_layout.setVisibility(View.GONE);
            holder.tv_ali_official_layout.setVisibility(View.GONE);
        } else {
            holder.tv_wechat_official_layout.setVisibility(View.VISIBLE);
            holder.tv_ali_official_layout.setVisibility(View.VISIBLE);
        }

        // Each bind installs a new listener that captures this row's bean, so a recycled holder
        // never shows an older row's message.
        holder.tvReason.setOnClickListener(view -> {
            // The cast requires the context captured in onCreateViewHolder to be an Activity; any
            // other context throws ClassCastException. Both dialog buttons only dismiss.
            dialogBuild = new CommonNoTitleDialog.Builder((Activity) context);
            dialogBuild.setMessage(dataBean.getReject_msg());
            dialogBuild.setPositiveButton("确定", view1 -> {
                dialogBuild.dismiss();
            });
            dialogBuild.setNegativeButton("取消", view1 -> {
                dialogBuild.dismiss();
            });
            dialogBuild.setCancelable(false);
            dialogBuild.show();
        });
        holder.tvInformation.setOnClickListener(view -> {

            // Returns early, before any request is made, when FastClickUtils.isFastClick() reports
            // true.
            if (FastClickUtils.isFastClick()) {
                return;
            }

            HomePageModelImpl homePageModel = new HomePageModelImpl();
            // The profile is requested by store number, and the screen is chosen only after the
            // reply arrives. onFailed has an empty body, so a failed request opens nothing.
            homePageModel.requestStoreProfile(dataBean.getStore_no(), new DataCallBack<StoreDeatilsBean>() {
                @Override
                public void onSuccessful(StoreDeatilsBean bean) {
                    // A reply with null data opens nothing. Otherwise the data is posted as sticky
                    // before any screen starts, so the screen can still receive it after
                    // subscribing. The channel type is also saved to SPManager.
                    if (bean.getData() != null) {
                        EventBus.getDefault().postSticky(new StoreDataEvent(bean.getData()));
                        Log.e("json=-", bean.getData().getChannelType() + "");
                        SPManager.getInstance().saveProductionVersion(bean.getData().getChannelType());
//                        1 盛速版 2 智能版 3 宝畅版 5  刷脸
                        if (bean.getData().getChannelType() == 5) {
                            // Routing order: channel type 5 takes priority over quick_income 2,
                            // which takes priority over the default store-data screen.
                            Intent intent = new Intent(context, StoreBasicQueryFaceActivity.class);
                            context.startActivity(intent);

                        } else if (bean.getData().getQuick_income() == 2) {

                            Intent intent = new Intent(context, EBankStoreDataActivity.class);
                            context.startActivity(intent);
                        } else {

                            // The isShow extra is "1" for a rejected row (pay_channel_status 4)
                            // and "0" otherwise. It reads the status of the bean captured at bind
                            // time, not the fetched profile.
                            if (dataBean.getPay_channel_status() == 4) {
                                Intent intent = new Intent(context, StoreDataActivity.class);
                                intent.putExtra("isShow", "1");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, StoreDataActivity.class);
                                intent.putExtra("isShow", "0");
                                context.startActivity(intent);
                            }
                        }

                    }
                }

                @Override
                public void onFailed(String code, String msg) {

                }
            });
        });
        // Passes this row's store_no, rate and channel_type to the rate screen. The link is only
        // visible under the rules set above.
        holder.tvSetHuabei.setOnClickListener(view -> {
            Intent intent = new Intent(context, StoreSpeedRateActivity.class);
            intent.putExtra("store_no", dataBean.getStore_no());
            intent.putExtra("rate", dataBean.getRate());
            intent.putExtra("channel_type", dataBean.getChannel_type());
            context.startActivity(intent);
        });

        //复制
        holder.tv_ys_merc_id.setOnClickListener(view -> {
            // Each text view and its copy icon put the same value on the clipboard as plain text
            // labelled "Label", then show a toast. The id and flow-id pairs copy the local strings
            // chosen above; the two merchant-number pairs read the yb_ getters again.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", ys_merc_id);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tv_ys_merc_id_copy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", ys_merc_id);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tv_yinsheng_sys_flowId.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", yinsheng_sys_flowId);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tv_yinsheng_sys_flowId_copy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", yinsheng_sys_flowId);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tv_wechat_merchant_number.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", dataBean.getYb_wechatno());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tv_wechat_merchant_number_copy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", dataBean.getYb_wechatno());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tv_ali_merchant_number.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", dataBean.getYb_alino());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tv_ali_merchant_number_copy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", dataBean.getYb_alino());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        // The store number pair copies getStore_no directly, the same value shown in tvStoreNo.
        holder.tvStoreNo.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", dataBean.getStore_no());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });

        holder.tvStoreNoCopy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            mClipData = ClipData.newPlainText("Label", dataBean.getStore_no());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort("复制成功");
        });


        // The store-status row (label and switch) shows only when user info was parsed and its
        // data id is 1. Once userInfoBean is non-null, getData() must also be non-null.
        if (userInfoBean != null) {
            if (userInfoBean.getData().getId() == 1) {
                holder.llStoreStatus.setVisibility(View.VISIBLE);
            } else {
                holder.llStoreStatus.setVisibility(View.GONE);
            }
        } else {
            holder.llStoreStatus.setVisibility(View.GONE);
        }

        // is_close 1 shows the switch on with the theme colour. Any other value, including 0,
        // shows it off with text_color_5.
        if (dataBean.getIs_close() == 1) {
            holder.switchview.setOpened(true);
            holder.tvStoreStatus.setText("限制交易：已限制");
            holder.tvStoreStatus.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.switchview.setOpened(false);
            holder.tvStoreStatus.setText("限制交易：未限制");
            holder.tvStoreStatus.setTextColor(context.getResources().getColor(R.color.text_color_5));
        }

        // The handler is attached only when a listener exists at bind time. It passes this row's
        // store number.
        if (onClickMyTextView != null){
            holder.tv_re_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMyTextView.myTextViewClick(dataBean.getStore_no());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must not be null.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }

    /**
     * Declared as an inner, non-static class so the switch listener can reach listsBeans and
     * requestChangeStoreCloseStatus on the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_sign_status)
        TextView tv_sign_status;
        @BindView(R.id.tv_re_sign)
        TextView tv_re_sign;

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_status_bg)
        TextView tvStatusBg;
        @BindView(R.id.tv_yinsheng_sys_layout)
        LinearLayout tv_yinsheng_sys_layout;
        @BindView(R.id.tv_yinsheng_sys_flowId)
        TextView tv_yinsheng_sys_flowId;
        @BindView(R.id.tv_yinsheng_sys_flowId_copy)
        ImageView tv_yinsheng_sys_flowId_copy;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_store_no)
        TextView tvStoreNo;
        @BindView(R.id.tv_store_no_copy)
        ImageView tvStoreNoCopy;
        @BindView(R.id.tv_ys_merc_layout)
        LinearLayout tv_ys_merc_layout;
        @BindView(R.id.tv_ys_merc_id)
        TextView tv_ys_merc_id;
        @BindView(R.id.tv_ys_merc_id_copy)
        ImageView tv_ys_merc_id_copy;
        @BindView(R.id.tv_feedback)
        TextView tvFeedback;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_set_huabei)
        TextView tvSetHuabei;
        @BindView(R.id.tv_information)
        TextView tvInformation;
        @BindView(R.id.tv_store_status)
        TextView tvStoreStatus;
        @BindView(R.id.switchview)
        SwitchView switchview;
        @BindView(R.id.ll_store_status)
        LinearLayout llStoreStatus;


        @BindView(R.id.tv_wechat_official_layout)
        LinearLayout tv_wechat_official_layout;
        @BindView(R.id.tv_wechat_official_account)
        TextView tv_wechat_official_account;
        @BindView(R.id.tv_wechat_official_account_copy)
        ImageView tv_wechat_official_account_copy;
        @BindView(R.id.tv_wechat_merchant_layout)
        LinearLayout tv_wechat_merchant_layout;
        @BindView(R.id.tv_wechat_merchant_number)
        TextView tv_wechat_merchant_number;
        @BindView(R.id.tv_wechat_merchant_number_copy)
        ImageView tv_wechat_merchant_number_copy;
        @BindView(R.id.tv_ali_official_layout)
        LinearLayout tv_ali_official_layout;
        @BindView(R.id.tv_ali_official_account)
        TextView tv_ali_official_account;
        @BindView(R.id.tv_ali_official_account_copy)
        ImageView tv_ali_official_account_copy;
        @BindView(R.id.tv_ali_merchant_layout)
        LinearLayout tv_ali_merchant_layout;
        @BindView(R.id.tv_ali_merchant_number)
        TextView tv_ali_merchant_number;
        @BindView(R.id.tv_ali_merchant_number_copy)
        ImageView tv_ali_merchant_number_copy;

        @BindView(R.id.tv_rate)
        TextView tv_rate;
        @BindView(R.id.tv_channel_type)
        TextView tv_channel_type;
        @BindView(R.id.tv_merchant_type)
        TextView tv_merchant_type;


        public ViewHolder(View view) {
            super(view);
            // Binding must come first because switchview stays null until ButterKnife.bind fills
            // it.
            ButterKnife.bind(this, view);
            // The listener is set once per holder, not on each bind, so it looks up the current
            // row through getAdapterPosition() at toggle time. Toggling on sends "1" and toggling
            // off sends "0", which match is_close 1 for a restricted store.
            switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    //打开限额，网络请求
                    MerchantDetailsBean.DataBean.StoreListBean storeBean = listsBeans.get(getAdapterPosition());
                    requestChangeStoreCloseStatus(storeBean, storeBean.getStore_no(), "1");
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    //关闭限额，网络请求
                    MerchantDetailsBean.DataBean.StoreListBean storeBean = listsBeans.get(getAdapterPosition());
                    requestChangeStoreCloseStatus(storeBean, storeBean.getStore_no(), "0");
                }
            });
        }
    }

    /**
     * 修改门店状态 网络请求
     *
     * @param storeListBean
     * @param store_no
     * @param status
     */
    public void requestChangeStoreCloseStatus(MerchantDetailsBean.DataBean.StoreListBean storeListBean, String store_no, String status) {
        // Sends the new close status for one store. On success it parses status to an int and
        // stores it in the given bean. status must be a decimal integer string, as the holder's
        // "0" and "1" are; otherwise Integer.parseInt throws.
        HomePageModelImpl homePageModel = new HomePageModelImpl();
        homePageModel.requestChangeStoreCloseStatus(store_no, status, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean bean) {
                ToastUtil.showShort("设置成功");
                storeListBean.setIs_close(Integer.parseInt(status));
                // Rebinds all rows so every switch and label follows its bean.
                notifyDataSetChanged();
            }

            // Empty body: on failure the bean and the bound rows are left unchanged and no message
            // is shown.
            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * Callback for re-sign taps. It receives the store number of the tapped row.
     */
    public interface onClickMyTextView {
        void myTextViewClick(String str);
    }

}
