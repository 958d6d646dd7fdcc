/*
 * Lists industries by their mcc text and reports a tapped row's position to a listener the caller
 * registers. Only the position is passed, so the listener must read the entry from the same list
 * the adapter holds.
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
import com.dramenex.agent.bean.MerchantIndustryNumberBean;

import java.util.List;

public class MerchantIndustryNumberAdapter extends RecyclerView.Adapter<MerchantIndustryNumberAdapter.ViewHolder> {
    private List<MerchantIndustryNumberBean.Data> listsBeans;
    private Context context;
    /**
     * Must be set through setOnCallBackListener before any row is tapped, because the click
     * handler calls it without a null check.
     */
    private onCallBackListener onCallBackListener;

    public void setOnCallBackListener(onCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public MerchantIndustryNumberAdapter(List<MerchantIndustryNumberBean.Data> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_industry, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MerchantIndustryNumberBean.Data data=listsBeans.get(position);
        holder.tvName.setText(data.getMcc_text());
        // Reports the position this row was last bound at, which indexes the adapter's list.
        holder.itemView.setOnClickListener(view -> {
            onCallBackListener.onCallBack(position);
        });
    }

    @Override
    public int getItemCount() {
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A single callback that takes the adapter position of the tapped row.
     */
    public interface onCallBackListener {
        void onCallBack(int position);
    }
}
