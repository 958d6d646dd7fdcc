/*
 * Fills the rows of a merchant list from ItemListBean entries. Each row shows the name, agent
 * name, a merchant-type icon, creation time, an optional mobile number and a channel-type icon.
 * cycleType is fixed at construction and switches between two modes. When it is empty, the manage
 * label shows and tapping a row opens MerchantDetailsActivity for that merchant. Otherwise the
 * label is hidden and taps do nothing. onCreateViewHolder captures the context from the parent,
 * and binding and click handling both reuse it.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.MerchantDetailsListBean;
import com.dramenex.agent.homepage.MerchantDetailsActivity;
import com.dramenex.agent.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 商户管理
 */
public class MerchantLookListAdapter extends RecyclerView.Adapter<MerchantLookListAdapter.ViewHolder> {

    /**
     * Kept as the caller passed it. onBindViewHolder and getItemCount read it directly, so it must
     * not be null.
     */
    private List<MerchantDetailsListBean.DataBean.ItemListBean> listsBeans;
    /**
     * Null until the first onCreateViewHolder call, which always happens before any bind.
     */
    private Context context;
    /**
     * Null or empty means management mode, with the manage label shown and rows clickable. Any
     * other text means view-only mode.
     */
    private String cycleType;

    public MerchantLookListAdapter(List<MerchantDetailsListBean.DataBean.ItemListBean> listsBeans, String cycleType) {
        this.listsBeans = listsBeans;
        this.cycleType = cycleType;
    }

    @Override
    public MerchantLookListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将布局填充为view
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_merchant_look_list, parent, false);
        return new MerchantLookListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MerchantLookListAdapter.ViewHolder holder, int position) {
        // position indexes the list directly, so it must match the current list contents.
        final MerchantDetailsListBean.DataBean.ItemListBean bean = listsBeans.get(position);

        holder.tvName.setText(bean.getName());
        holder.tvAgentName.setText(bean.getAgent_name());
        // Only types 0 and 1 have their own icons. Any other value, such as 2 or -1, gets
        // ic_merchant_type3.
        if (bean.getMerchant_type() == 0) {
            holder.tvMerchantType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_merchant_type0));
        } else if (bean.getMerchant_type() == 1) {
            holder.tvMerchantType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_merchant_type1));
        } else {
            holder.tvMerchantType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_merchant_type3));
        }
        // create_time must be whole seconds since the epoch written as decimal digits, because
        // Long.parseLong throws on anything else. Multiplying by 1000 turns it into the
        // milliseconds Date expects, so "1600000000" becomes 1600000000000 ms. An empty or null
        // value shows the label alone.
        if (!TextUtils.isEmpty(bean.getCreate_time())) {
            holder.tvCreateTime.setText("创建时间：" + DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        } else {
            holder.tvCreateTime.setText("创建时间：");
        }
        // Holders are recycled, so both branches must set visibility. Otherwise a row without a
        // mobile number could keep a number shown for an earlier merchant.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            holder.tvMobile.setVisibility(View.VISIBLE);
            holder.tvMobile.setText("手机号码：" + bean.getMobile());
        } else {
            holder.tvMobile.setVisibility(View.GONE);
        }
        // The label's visibility depends only on the adapter-wide mode, not on the bean.
        if (TextUtils.isEmpty(cycleType)) {
            holder.tvManage.setVisibility(View.VISIBLE);
        } else {
            holder.tvManage.setVisibility(View.GONE);
        }
        // Channel types 1, 2, 3 and 5 have their own icons. Type 4 and any unknown value, such as
        // 0 or 6, fall through to ic_channel_type4.
        if (bean.getChannel_type() == 1) {
            holder.tv_channel_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_channel_type1));

        } else if (bean.getChannel_type() == 2) {
            holder.tv_channel_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_channel_type2));

        } else if (bean.getChannel_type() == 3) {
            holder.tv_channel_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_channel_type3));

        } else if (bean.getChannel_type() == 5) {
            holder.tv_channel_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_channel_type5));

        } else {
            holder.tv_channel_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_channel_type4));
        }
        // The listener is set again on every bind and captures this bean, so a recycled row opens
        // the merchant it now shows. The merchant id is sent under the key "agent_id".
        holder.itemView.setOnClickListener(view -> {
            if (TextUtils.isEmpty(cycleType)) {
                //此时为商户管理，点击进入商户管理详情页
                Intent intent = new Intent(context, MerchantDetailsActivity.class);
                intent.putExtra("channel_type", bean.getChannel_type());
                intent.putExtra("agent_id", bean.getMerchant_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0 rows.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * MerchantLookListAdapter$ViewHolder_ViewBinding, matching each field to its view by resource
     * id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_merchant_type)
        ImageView tvMerchantType;
        @BindView(R.id.agent_name)
        TextView tvAgentName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_manage)
        TextView tvManage;
        @BindView(R.id.tv_channel_type)
        ImageView tv_channel_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
