/*
 * Shows a shared list of name/code rows and reports a tapped row through an optional listener.
 * onBindViewHolder sets the name and attaches a click handler that captures that row's bean.
 * setOnCallBackListener can be called at any time, since the handler reads the field on every tap.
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
import com.dramenex.agent.bean.BankDeposiAddressListBean;

import java.util.List;

/**
 * Name and code list (regions, banks, branches, industries wrapped as area_name/code). A tap
 * reports the row's name and code.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private Context context;

    private List<BankDeposiAddressListBean.DataBean> listsBeans;

    private OnCallBackListener onCallBackListener;

    /**
     * type is the list level the host starts with; every level is drawn the same way, so it is not
     * kept.
     */
    public AddressAdapter(List<BankDeposiAddressListBean.DataBean> listsBeans, int type) {
        // Keeps the caller's list reference, so the host can swap rows between levels and then
        // notify.
        this.listsBeans = listsBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankDeposiAddressListBean.DataBean dataBean = listsBeans.get(position);
        holder.tvName.setText(dataBean.getArea_name());
        // The lambda captures this bind's bean, and a recycled holder gets a new listener when
        // rebound, so a tap reports the row currently shown.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(dataBean.getArea_name(), dataBean.getCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setOnCallBackListener(OnCallBackListener callBackListener) {
        onCallBackListener = callBackListener;
    }

    public interface OnCallBackListener {
        /**
         * Receives the tapped row's area_name and code, in that order.
         */
        void onCallBack(String name, String code);
    }
}
