/*
 * Adapter over a list the caller owns: it keeps the reference, so the caller adds rows and calls
 * notify itself. Each ViewHolder binds its fields with ButterKnife, and onBindViewHolder fills
 * them from the bean at that position.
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
import com.dramenex.agent.bean.ActiveListBean;

import java.util.List;

/**
 * Rows of high-quality / new / silent stores: name, store number and trade amount.
 */
public class ActiveListAdapter extends RecyclerView.Adapter<ActiveListAdapter.ViewHolder> {

    private Context context;

    private List<ActiveListBean.DataBean.ItemListBean> listsBeans;

    /**
     * Keeps the caller's list reference, so rows the caller adds show after a notify.
     */
    public ActiveListAdapter(List<ActiveListBean.DataBean.ItemListBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_active_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActiveListBean.DataBean.ItemListBean bean = listsBeans.get(position);
        holder.tvStoreName.setText(bean.getStore_name());
        // The store number gets a fixed label prefix; the name is shown as it arrives.
        holder.tvStoreNo.setText("门店编号：" + bean.getStore_no());
        // trade_money arrives in yuan, already formatted by the server.
        holder.tvTradeMoney.setText("¥" + bean.getTrade_money());
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size each time, so it follows the caller's changes.
        return listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_no)
        TextView tvStoreNo;
        @BindView(R.id.tv_trade_money)
        TextView tvTradeMoney;

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from this row's view; they are null before this call.
            ButterKnife.bind(this, v);
        }
    }
}
