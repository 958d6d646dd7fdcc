/*
 * Shows a list of record strings, one row each, labelled with the text before the first
 * underscore. Tapping a row passes the full record to the listener given to setOnCallBackListener.
 * Tapping the delete icon removes the record from SPManager storage and from the list, then
 * redraws every row. The list is kept by reference, so the caller's list shrinks too.
 */
package com.dramenex.agent.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.dramenex.agent.utils.SPManager;

import java.util.List;

public class TipsMobileListAdapter extends RecyclerView.Adapter<TipsMobileListAdapter.ViewHolder> {

    private Context context;

    private List<String> listsBeans;

    public TipsMobileListAdapter(List<String> listsBeans) {
        this.listsBeans = listsBeans;
    }

    private OnCallBackListener onCallBackListener;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_hostory_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String record = listsBeans.get(position);
        // TextUtils.isEmpty covers both null and "", and either one gives a blank label.
        if (!TextUtils.isEmpty(record)){
            // Example: "abc_123" shows "abc". A record with no underscore shows in full, because
            // split returns a one-element array.
            String[] split = record.split("_");
            holder.tvName.setText(split[0]);
        }else {
            holder.tvName.setText("");
        }


        // Only the last row hides its divider. Deletion calls notifyDataSetChanged, so every row
        // rebinds and the new last row loses its line as well.
        if (position == listsBeans.size() - 1){
            holder.viewLine.setVisibility(View.GONE);
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v->{
                // The listener gets the whole record, underscore suffix included, not only the
                // visible label.
                onCallBackListener.onCallBack(record);
        });
        holder.ivDelete.setOnClickListener(v->{
            // Storage is updated before the in-memory list. The full redraw then refreshes
            // dividers and click handlers on every row.
            SPManager.getInstance().deleteSearchRecord(record);
            listsBeans.remove(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return listsBeans.size()==0?0:listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setOnCallBackListener(OnCallBackListener callBackListener) {
        onCallBackListener = callBackListener;
    }

    /**
     * Receives the full record string of a tapped row.
     */
    public interface OnCallBackListener {
        void onCallBack(String type);
    }

}
