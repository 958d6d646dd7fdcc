/*
 * Lists product entries, each row showing a logo chosen by channel type, the name, the limit and
 * the settle time. The adapter does not handle taps itself. It reports them to one
 * OnCallBackListener with type 1 for the row and type 2 for the tv_code label, together with the
 * bound position. That listener must be set before any row can be tapped.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.AgentProductionBean;

import java.util.List;

public class MerchantVersionListAdapter extends RecyclerView.Adapter<MerchantVersionListAdapter.ViewHolder> {

    /**
     * Stored as passed. Binding and counting read it directly, so it must not be null.
     */
    private List<AgentProductionBean.DataBean> listsBeans;
    private Context context;

    /**
     * Must be called before the first tap, because both click handlers call the listener without a
     * null check.
     */
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    private OnCallBackListener onCallBackListener;

    public MerchantVersionListAdapter(List<AgentProductionBean.DataBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @Override
    public MerchantVersionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将布局填充为view
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_machines_version_list, parent, false);
        return new MerchantVersionListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AgentProductionBean.DataBean bean = listsBeans.get(position);

        // Hidden first as a reset for recycled holders. Every branch below then makes the label
        // visible, so it ends up shown for each channel type.
        holder.tv_code.setVisibility(View.GONE);
        // Channel type is compared as a string with the constant first, so null falls to the last
        // branch. For example "3" gives ic_machines_1, "1" gives _2, "5" gives _3, and "2" or null
        // gives _4.
        if ("3".equals(bean.getChannel_type())) {
            holder.iv_logo.setImageResource(R.mipmap.ic_machines_1);
            holder.tv_code.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getChannel_type())) {
            holder.iv_logo.setImageResource(R.mipmap.ic_machines_2);
            holder.tv_code.setVisibility(View.VISIBLE);
        } else if ("5".equals(bean.getChannel_type())) {
            holder.iv_logo.setImageResource(R.mipmap.ic_machines_3);
            holder.tv_code.setVisibility(View.VISIBLE);
        } else {
            holder.iv_logo.setImageResource(R.mipmap.ic_machines_4);
            holder.tv_code.setVisibility(View.VISIBLE);
        }
        holder.tv_title.setText(bean.getName());
        holder.tv_content.setText("商户限额：" + bean.getLimit());
        holder.tv_time.setText("到账时间：" + bean.getSettle_time());

        // position is captured when the row is bound and passed as is. Type 1 marks a tap on the
        // whole row.
        holder.itemView.setOnClickListener(view -> {
            onCallBackListener.onCallBack(1, position);
        });
        // Type 2 marks a tap on the tv_code label only. Its listener is set separately from the
        // row listener.
        holder.tv_code.setOnClickListener(view -> {
            onCallBackListener.onCallBack(2, position);
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list shows no rows.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_code)
        TextView tv_code;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type tells which view was tapped: 1 for the row, 2 for tv_code. position is the adapter
     * position at bind time.
     */
    public interface OnCallBackListener {
        void onCallBack(int type, int position);
    }

}
