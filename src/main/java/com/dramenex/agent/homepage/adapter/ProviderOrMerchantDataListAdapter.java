/*
 * Binds each DataBean of a provider's business data to one inflated row showing name, trade money,
 * a role-dependent value and a one-character channel badge. The list and roleFlag are fixed at
 * construction. The Context is taken from the parent in onCreateViewHolder and reused in
 * onBindViewHolder to load badge backgrounds, so binding relies on a holder having been created
 * first.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.BusinessProviderOrMerchantInfoBean;

import java.util.List;

/**
 * Business-data rows of one provider. roleFlag 0 lists its sub-agents (value column: new
 * merchants), 1 its stores (value column: trade count).
 */
public class ProviderOrMerchantDataListAdapter extends RecyclerView.Adapter<ProviderOrMerchantDataListAdapter.ViewHolder> {
    /**
     * The caller's list, held by reference; getItemCount and onBindViewHolder read it directly, so
     * changes the caller makes show after a notify call.
     */
    private List<BusinessProviderOrMerchantInfoBean.DataBean> listsBeans;
    private Context context;
    private int roleFlag;

    public ProviderOrMerchantDataListAdapter(List<BusinessProviderOrMerchantInfoBean.DataBean> listsBeans, int roleFlag) {
        this.listsBeans = listsBeans;
        this.roleFlag = roleFlag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_data_provider_or_merchant, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BusinessProviderOrMerchantInfoBean.DataBean bean = listsBeans.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvDealAmount.setText(bean.getTrade_money());
        // With roleFlag 0 the value column shows getAdd_merchant; any other roleFlag, such as 1 or
        // 2, shows getOrder_free_all.
        holder.tvValue.setText(roleFlag == 0 ? bean.getAdd_merchant() : bean.getOrder_free_all());

        // A missing channel type defaults to 1; only 2 uses bg_commercial_4, as in the sibling lists.
        int channelType = bean.getChannel_type() != null ? Integer.parseInt(bean.getChannel_type()) : 1;
        // Indexed by channelType - 1, so type 3 shows names[2] on bg_commercial_1. A non-numeric
        // channel_type makes parseInt throw NumberFormatException, and types outside 1 to 5 leave
        // the badge untouched.
        String[] names = {"盛", "智", "宝", "易", "刷"};
        if (channelType >= 1 && channelType <= 5) {
            holder.tvChannelType.setText(names[channelType - 1]);
            holder.tvChannelType.setBackground(ContextCompat.getDrawable(context,
                    channelType == 2 ? R.drawable.bg_commercial_4 : R.drawable.bg_commercial_1));
        }
    }

    @Override
    public int getItemCount() {
        return listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvChannelType)
        TextView tvChannelType;
        @BindView(R.id.tvDealAmount)
        TextView tvDealAmount;
        @BindView(R.id.tvValue)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
