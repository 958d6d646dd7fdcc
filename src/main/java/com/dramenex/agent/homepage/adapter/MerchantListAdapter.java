/*
 * Lists merchants and opens MerchantDetailsActivity for the tapped one. Each row shows the name
 * with its agent name in full-width brackets, plus a phone line. The Context saved in
 * onCreateViewHolder starts that activity from the click listener set during binding.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.MerchantBean;
import com.dramenex.agent.homepage.MerchantDetailsActivity;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.ViewHolder> {
    private List<MerchantBean.DataBean.ItemListBean> listsBeans;
    private Context context;

    public MerchantListAdapter(List<MerchantBean.DataBean.ItemListBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MerchantBean.DataBean.ItemListBean dateBean = listsBeans.get(position);
        // Example: name Foo and agent Bar render as Foo（Bar）. A null from either getter would
        // print the word null.
        holder.tvName.setText(dateBean.getName() + "（" + dateBean.getAgent_name() + "）");
        holder.tvMobile.setText("手机号：" + dateBean.getMerchant_mobile());
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, MerchantDetailsActivity.class);
            // The merchant's id is sent as a string under the key agent_id, built by joining it
            // with an empty string.
            intent.putExtra("agent_id", "" + dateBean.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
