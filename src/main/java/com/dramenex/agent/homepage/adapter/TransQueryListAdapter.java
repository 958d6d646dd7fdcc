/*
 * Lists transaction orders, one row per ItemListBean, showing store name, creation time, amount, a
 * payment-category icon and an optional remark. Tapping a row opens
 * TransactionQueryDetailsActivity with the bean as the "itemListBean" extra. The context saved in
 * onCreateViewHolder is reused in onBindViewHolder for drawables and in the click handler to start
 * the activity. It is therefore set before any row is bound.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.QueryOrderListBean;
import com.dramenex.agent.homepage.TransactionQueryDetailsActivity;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;

import java.util.Date;
import java.util.List;

public class TransQueryListAdapter extends RecyclerView.Adapter<TransQueryListAdapter.ViewHolder> {

    private Context context;

    private List<QueryOrderListBean.DataBean.ItemListBean> listsBeans;

    public TransQueryListAdapter(List<QueryOrderListBean.DataBean.ItemListBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_tran_query_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QueryOrderListBean.DataBean.ItemListBean bean = listsBeans.get(position);

        // create_time holds seconds as a string. Multiplying by 1000 gives the milliseconds Date
        // expects, e.g. "1600000000" becomes 1600000000000. A non-numeric value throws
        // NumberFormatException.
        holder.tvTime.setText(DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        holder.tvAgentName.setText(bean.getStore_name());

        // order_fee is in hundredths: "12345" becomes 123.45, is formatted, and is shown after a ¥
        // sign.
        double v = (double)Double.parseDouble(bean.getOrder_fee()) / 100;
        String money = NumberFormatUtils.formatTwoDecimal(v);
        holder.tvMoney.setText("¥"+money);
        // Category ids 1, 2 and 3 each choose their own icon. Any other id, 0 included, gets
        // tran_item_df.
        if (bean.getPay_category_id() == 1){
            holder.tvType.setImageDrawable(context.getResources().getDrawable(R.mipmap.tran_item_wx));
        }else if (bean.getPay_category_id() == 2){
            holder.tvType.setImageDrawable(context.getResources().getDrawable(R.mipmap.tran_item_zfb));
        }else if (bean.getPay_category_id() == 3){
            holder.tvType.setImageDrawable(context.getResources().getDrawable(R.mipmap.tran_item_ysf));
        }else {
            holder.tvType.setImageDrawable(context.getResources().getDrawable(R.mipmap.tran_item_df));
        }
        // The remark text and its divider are shown or hidden together. Both are set on every bind
        // because holders are recycled and would otherwise keep the previous row's visibility.
        if (!TextUtils.isEmpty(bean.getOrder_remark())){
            holder.tv_order_remark.setVisibility(View.VISIBLE);
            holder.view_line.setVisibility(View.VISIBLE);
            holder.tv_order_remark.setText("备注信息："+bean.getOrder_remark());
        }else {
            holder.tv_order_remark.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v1 -> {
            Intent intent = new Intent(context, TransactionQueryDetailsActivity.class);
            // The whole bean travels as an extra, so the detail screen needs no further lookup by
            // position.
            intent.putExtra("itemListBean",bean);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listsBeans.size()==0?0:listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_agent_name)
        TextView tvAgentName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        ImageView tvType;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_order_remark)
        TextView tv_order_remark;
        @BindView(R.id.view_line)
        View view_line;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
