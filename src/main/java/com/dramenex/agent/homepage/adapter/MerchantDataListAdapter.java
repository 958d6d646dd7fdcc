/*
 * Shows per-merchant trade figures with a one-character channel badge. onCreateViewHolder inflates
 * item_data_merchant and saves the Context that the badge drawables need. onBindViewHolder copies
 * the name, trade money and order count from the bean at that position, then picks the badge text
 * and background from the channel type.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.bean.BusinessMerchantInfoBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.utils.SPManager;

import java.util.List;

public class MerchantDataListAdapter extends RecyclerView.Adapter<MerchantDataListAdapter.ViewHolder> {
    /**
     * Kept by reference. It must not be null, since getItemCount reads its size.
     */
    private List<BusinessMerchantInfoBean.DataBean> listsBeans;
    private Context context;
    private UserInfoBean userInfoBean;
    private String yesterday;
    private String month;
    private String startTime;
    private String endTime;
    private int roleFlag;

    public void setData(String yesterday, String month, String startTime, String endTime, int roleFlag){
        this.yesterday = yesterday;
        this.month = month;
        this.startTime = startTime;
        this.endTime = endTime;
        this.roleFlag = roleFlag;
    }

    public MerchantDataListAdapter(List<BusinessMerchantInfoBean.DataBean> listsBeans) {
        this.listsBeans = listsBeans;
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Saved for onBindViewHolder, which passes it to ContextCompat.getDrawable for every
        // badge.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_data_merchant, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        BusinessMerchantInfoBean.DataBean dateBean = listsBeans.get(position);
        String name = dateBean.getName();
        holder.tvName.setText(name);
        holder.tvDealAmount.setText(dateBean.getTrade_money());
        holder.tvDealCount.setText(dateBean.getOrder_free_all());

Log.e("json=--getChannel_type",""+dateBean.getChannel_type());
        // A missing channel type defaults to 1
        int channelType = 1;
        // A channel type string that is not a plain integer makes parseInt throw
        // NumberFormatException, which fails the bind.
        if (dateBean.getChannel_type() != null) {
            channelType = Integer.parseInt(dateBean.getChannel_type());
        }
        // Types 1 to 5 each get their own character. Only type 2 uses bg_commercial_4; the rest
        // use bg_commercial_1. Example: "2" parses to 2 and shows 智 on bg_commercial_4, while null
        // stays 1 and shows 盛.
        if (channelType == 1) {//盛
            holder.tvChannelType.setText("盛");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        } else if (channelType == 2) {//智
            holder.tvChannelType.setText("智");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_4));
        } else if (channelType == 3) {//宝
            holder.tvChannelType.setText("宝");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        } else if (channelType == 4) {//易
            holder.tvChannelType.setText("易");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        }else if (channelType == 5) {//刷
            holder.tvChannelType.setText("刷");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        } else {
            holder.tvChannelType.setText("");
            holder.tvChannelType.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }

    /**
     * The four fields are package-private because the binding class assigns them directly when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvChannelType)
        TextView tvChannelType;
        @BindView(R.id.tvDealAmount)
        TextView tvDealAmount;
        @BindView(R.id.tvDealCount)
        TextView tvDealCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
