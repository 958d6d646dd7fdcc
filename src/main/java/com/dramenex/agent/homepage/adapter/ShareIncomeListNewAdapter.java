/*
 * Turns each ItemListBean of an income list into one row. The seconds timestamp is formatted with
 * DateTimeUtil.format7 and the cent amount with NumberFormatUtils.formatTwoDecimal. The list is
 * passed in once, and the Context is refreshed from the parent each time a holder is created.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.IncomeListBean;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Income rows: store, source (trade share or activation cashback), order number, time and amount.
 */
public class ShareIncomeListNewAdapter extends RecyclerView.Adapter<ShareIncomeListNewAdapter.ViewHolder> {

    private Context context;

    /**
     * The caller's list by reference; the item count and the rows track it directly.
     */
    private ArrayList<IncomeListBean.DataBean.ItemListBean> listsBeans;

    public ShareIncomeListNewAdapter(ArrayList<IncomeListBean.DataBean.ItemListBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_share_income_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any relation_type other than 3, not only 1, gets the trade-share label below.
        IncomeListBean.DataBean.ItemListBean bean = listsBeans.get(position);
        holder.tvStoreName.setText(bean.getStore_name());
        // relation_type 1 is a trade share, 3 an activation cashback (the sources IncomeNewActivity
        // filters by).
        holder.tvType.setText(bean.getRelation_type() == 3 ? "激活返现" : "交易分润");
        holder.tvOrderNo.setText("订单号：" + bean.getOrder_no());
        // create_time holds seconds, money holds cents: "1234" is shown as "+12.34".
        holder.tvTime.setText(DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        // Divides by 100 as a double before formatting: money "5" becomes 0.05. A non-numeric or
        // null money string makes parseDouble throw.
        holder.tvMoney.setText("+" + NumberFormatUtils.formatTwoDecimal(Double.parseDouble(bean.getMoney()) / 100));
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on each call, so no count is cached.
        return listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View v) {
            super(v);
            // Fills the five @BindView fields through
            // ShareIncomeListNewAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, v);
        }
    }
}
