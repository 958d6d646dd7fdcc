/*
 * Shows one row per business provider, with name, trade money, new-merchant count and a
 * one-character channel badge. Tapping a row opens BusinessDataDetailActivity and passes along the
 * row's data and the query values from setData. The constructor reads the stored user info once,
 * and rows open details only if that info was present. Call setData before taps, or those extras
 * are sent as null and 0.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.bean.BusinessProviderInfoBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.BusinessDataActivity;
import com.dramenex.agent.homepage.BusinessDataDetailActivity;
import com.dramenex.agent.utils.SPManager;

import java.util.List;

public class ProviderDataListAdapter extends RecyclerView.Adapter<ProviderDataListAdapter.ViewHolder> {
    private List<BusinessProviderInfoBean.DataBean> listsBeans;

    private Context context;

    /**
     * This field and the three after it hold strings from setData that are forwarded unchanged as
     * Intent extras on a tap.
     */
    private String yesterday;

    private String month;

    private String startTime;

    private String endTime;

    /**
     * Forwarded as the "roleFlag" extra. It stays 0 until setData is called.
     */
    private int roleFlag;

    /**
     * Parsed once in the constructor. When it is null, row taps do nothing.
     */
    private UserInfoBean userInfoBean;

    public ProviderDataListAdapter(List<BusinessProviderInfoBean.DataBean> listsBeans) {
        this.listsBeans = listsBeans;
        // Parses the user-info JSON kept by SPManager at construction time. Changes saved later
        // are not seen by this adapter.
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
    }

    /**
     * Sets the values that click handling sends to the detail screen. Rows bound earlier read them
     * at tap time, so a later call still affects their taps.
     */
    public void setData(String yesterday, String month, String startTime, String endTime, int roleFlag) {
        this.yesterday = yesterday;
        this.month = month;
        this.startTime = startTime;
        this.endTime = endTime;
        this.roleFlag = roleFlag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将布局填充为view
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_data_provider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BusinessProviderInfoBean.DataBean bean = listsBeans.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvDealAmount.setText(bean.getTrade_money());
        holder.tvNewMerchantCount.setText(bean.getAdd_merchant());
        // A missing channel type counts as 1. Any non-null text must be an integer, or
        // Integer.parseInt throws while binding.
        int channel_type = bean.getChannel_type() != null ? Integer.parseInt(bean.getChannel_type()) : 1;
        // Types 1 to 5 each get a fixed character. Only type 2 uses bg_commercial_4, the rest
        // bg_commercial_1. For example "2" shows "智" on bg_commercial_4, and null shows "盛" on
        // bg_commercial_1.
        if (channel_type == 1) {
            holder.tvChannelType.setText("盛");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        } else if (channel_type == 2) {
            holder.tvChannelType.setText("智");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_4));
        } else if (channel_type == 3) {
            holder.tvChannelType.setText("宝");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        } else if (channel_type == 4) {
            holder.tvChannelType.setText("易");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        } else if (channel_type == 5) {
            holder.tvChannelType.setText("刷");
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_commercial_1));
        } else {
            // Any other number, such as 0 or 7, clears both text and background, so a recycled
            // holder does not keep an earlier badge.
            holder.tvChannelType.setText("");
            holder.tvChannelType.setBackground(null);
        }

        // The listener is set again on each bind and captures this bean, so a recycled row opens
        // the provider it now shows.
        holder.itemView.setOnClickListener(view -> {
            if (userInfoBean != null) {
                Intent intent = new Intent(context, BusinessDataDetailActivity.class);
                intent.putExtra("branchName", bean.getName());
                // Reads the static field at tap time, so it sends the value BusinessDataActivity
                // holds at that moment.
                intent.putExtra("productVersion", BusinessDataActivity.productVersion);
                // Sends the raw channel type, which may be null, not the parsed value that
                // defaulted to 1.
                intent.putExtra("channel_type", bean.getChannel_type());
                intent.putExtra("dealAmount", bean.getTrade_money());
                intent.putExtra("merchantCountOrDealCount", bean.getAdd_merchant());
                intent.putExtra("roleFlag", roleFlag);
                // Adding "" turns the id into a String, so the detail screen receives "agentId" as
                // a string extra.
                intent.putExtra("agentId", bean.getId() + "");
                intent.putExtra("yesterday", yesterday);
                intent.putExtra("month", month);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the list size either way. An empty list shows no rows, and the list itself must
        // not be null.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }


    /**
     * ButterKnife.bind fills the four fields through
     * ProviderDataListAdapter$ViewHolder_ViewBinding, matching each one to its view by resource
     * id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvChannelType)
        TextView tvChannelType;
        @BindView(R.id.tvNewMerchantCount)
        TextView tvNewMerchantCount;
        @BindView(R.id.tvDealAmount)
        TextView tvDealAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
