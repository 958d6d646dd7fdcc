/*
 * Lists area entries, showing one of three name/code pairs per row depending on the current type:
 * 1 uses the s_ fields, 2 the c_ fields and 3 the q_ fields. A tap sends the matching name and
 * code to the listener given to setOnCallBackListener. updateType does not notify the adapter, so
 * rows already on screen keep their old level until the caller triggers a rebind.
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
import com.dramenex.agent.bean.AreaInfoBean;

import java.util.List;

public class YPAddressAdapter extends RecyclerView.Adapter<YPAddressAdapter.ViewHolder> {

    private Context context;

    /**
     * Selects which field pair the rows show. It can change after construction through updateType.
     */
    private int type;
    private List<AreaInfoBean.DataBean> listsBeans;

    public YPAddressAdapter(List<AreaInfoBean.DataBean> listsBeans, int type) {
        this.listsBeans = listsBeans;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(v);
    }

    private OnCallBackListener onCallBackListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AreaInfoBean.DataBean dataBean = listsBeans.get(position);

        // With a type other than 1, 2 or 3, nothing is set. A recycled holder then keeps the text
        // and click handler from its previous row.
        if (type == 1){
            holder.tvName.setText(dataBean.getS_name());

            holder.itemView.setOnClickListener(v -> {
                // The callback gets the same name that is displayed, paired with its code from the
                // same level.
                onCallBackListener.onCallBack(dataBean.getS_name(),dataBean.getS_code());
            });
        }else if (type == 2){
            holder.tvName.setText(dataBean.getC_name());
            holder.itemView.setOnClickListener(v -> {
                onCallBackListener.onCallBack(dataBean.getC_name(),dataBean.getC_code());
            });
        }else if (type == 3){
            holder.tvName.setText(dataBean.getQ_name());
            holder.itemView.setOnClickListener(v -> {
                onCallBackListener.onCallBack(dataBean.getQ_name(),dataBean.getQ_code());
            });
        }
    }

    @Override
    public int getItemCount() {
        return listsBeans.size()==0?0:listsBeans.size();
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
         * Receives the shown name and its code for the level that was current when the row was
         * bound.
         */
        void onCallBack(String name, String code);
    }

    /**
     * Only stores the new level. Each row picks it up the next time it is bound.
     */
    public void updateType(int types){
        type = types;
    }
}
