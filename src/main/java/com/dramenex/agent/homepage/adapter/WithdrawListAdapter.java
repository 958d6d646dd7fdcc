/*
 * Lists withdrawal records, showing a status label, date, amount and agent name on each row.
 * Tapping a row posts the bean as a sticky WithdrawDataEvent on the default EventBus, then starts
 * WithdrawDetailsActivity. That intent carries no extras, so the record travels only through the
 * bus. A sticky event stays stored after posting, so a subscriber that registers later still
 * receives it.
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
import com.dramenex.agent.bean.WithdrawListBean;
import com.dramenex.agent.event.WithdrawDataEvent;
import com.dramenex.agent.homepage.WithdrawDetailsActivity;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.ViewHolder> {

    private Context context;

    private List<WithdrawListBean.DataBean.ItemListBean> listsBeans;

    public WithdrawListAdapter(List<WithdrawListBean.DataBean.ItemListBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_withdraw_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithdrawListBean.DataBean.ItemListBean bean = listsBeans.get(position);

        // Status codes 0 to 4 each map to their own label. Code 9 and every other value, negative
        // ones included, show the same text.
        if (bean.getStatus() == 0){
            holder.tvName.setText("服务商已申请");
        }else if (bean.getStatus() == 1){
            holder.tvName.setText("财务已初审");
        }else if (bean.getStatus() == 2){
            holder.tvName.setText("财务转账中");
        }else if (bean.getStatus() == 3){
            holder.tvName.setText("服务商已撤销");
        }else if (bean.getStatus() == 4){
            holder.tvName.setText("财务已拒绝");
        }else if (bean.getStatus() == 9){
            holder.tvName.setText("成功");
        }else {
            holder.tvName.setText("成功");
        }
        // create_time is in seconds and is scaled by 1000 to milliseconds. A non-numeric string
        // throws NumberFormatException.
        holder.tvTime.setText("提现日期："+ DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time())*1000)));
        // money is in hundredths: "5000" becomes 50.0 before formatting. No currency sign is added
        // here.
        double v = (double) Double.parseDouble(bean.getMoney()) / 100;
        String money = NumberFormatUtils.formatTwoDecimal(v);
        holder.tvMoney.setText(money);
        holder.tvAgent.setText(bean.getAgent_name());

        holder.itemView.setOnClickListener(v1 -> {
            // The event is posted before startActivity, so it is already stored when the details
            // screen starts.
            EventBus.getDefault().postSticky(new WithdrawDataEvent(bean));
            Intent intent=new Intent(context, WithdrawDetailsActivity.class);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listsBeans.size()==0?0:listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_agent)
        TextView tvAgent;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
