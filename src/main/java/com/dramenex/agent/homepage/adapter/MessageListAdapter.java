package com.dramenex.agent.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.IndexMessageBean;
import com.dramenex.agent.homepage.MessageDetailActivity;
import com.dramenex.agent.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private List<IndexMessageBean.DataBean.ItemListBean> listsBeans;
    private Context context;

    public MessageListAdapter(List<IndexMessageBean.DataBean.ItemListBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @Override
    public MessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将布局填充为view
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_message_list, parent, false);
        return new MessageListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageListAdapter.ViewHolder holder, int position) {
        final IndexMessageBean.DataBean.ItemListBean bean = listsBeans.get(position);

        // create_time must be a numeric seconds string, multiplied by 1000 for Date. With no empty
        // check here, null or empty throws NumberFormatException.
        holder.tvTime.setText(DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        // 0 means read. Any other value shows the unread icon.
        if (bean.getIs_new() == 0) {
            //已读
            holder.tv_is_new.setImageResource(R.mipmap.ic_message_yes);
        } else {
            //未读
            holder.tv_is_new.setImageResource(R.mipmap.ic_message_no);
        }

        // The icon switches to read at once on tap, but the bean is unchanged, so a rebind draws
        // from is_new again. tvIsNew carries the value from before the tap.
        holder.itemView.setOnClickListener(view -> {
            if (bean != null) {
                holder.tv_is_new.setImageResource(R.mipmap.ic_message_yes);
                Intent intent=new Intent(context, MessageDetailActivity.class);
                intent.putExtra("tvMessageNo",bean.getMessage_no());
                intent.putExtra("tvIsNew",bean.getIs_new());
                intent.putExtra("tvTitle",bean.getTitle());
                intent.putExtra("tvContent",bean.getContent());
                // This is formatted from the same create_time as the list row, so both show the
                // same text.
                intent.putExtra("tvTime",DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same as size(). The list must not be null.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_is_new)
        ImageView tv_is_new;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
