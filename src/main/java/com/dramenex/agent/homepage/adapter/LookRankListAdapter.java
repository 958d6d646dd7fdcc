/*
 * Shows a read-only list of agents, each row with a name, a phone line and four permission lines.
 * onCreateViewHolder inflates item_look_rank and saves the parent's Context, which
 * onBindViewHolder later needs for colours. ButterKnife fills the holder's views when the holder
 * is built. Binding reads one bean per position from the list given at construction.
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
import com.dramenex.agent.bean.AgentShowBean;

import java.util.List;

public class LookRankListAdapter extends RecyclerView.Adapter<LookRankListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later edits show up once the adapter is
     * notified. It must not be null, since getItemCount reads its size.
     */
    private List<AgentShowBean.DataBean> listsBeans;
    /**
     * Set in onCreateViewHolder. A bind always follows at least one create, so it is set by the
     * time onBindViewHolder reads it.
     */
    private Context context;

    public LookRankListAdapter(List<AgentShowBean.DataBean> listsBeans) {
        this.listsBeans = listsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_rank, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AgentShowBean.DataBean dateBean = listsBeans.get(position);
        holder.tvName.setText(dateBean.getName());
        holder.tvMobile.setText("手机号：" + dateBean.getMobile());
        // Each of the four flags counts as restricted only when it equals exactly 1, and 0 or any
        // other value shows the unrestricted label. Text and colour are both set in every branch,
        // so a recycled row never keeps the previous row's colour. Example: withdraw_limit 1 and
        // login_limit 0 give a theme-coloured 已限制 withdraw line and a text_color_5 未限制 login line.
        if (dateBean.getWithdraw_limit() == 1) {
            holder.tvWithdrawLimit.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.tvWithdrawLimit.setText("提现权限：已限制");
        } else {
            holder.tvWithdrawLimit.setTextColor(context.getResources().getColor(R.color.text_color_5));
            holder.tvWithdrawLimit.setText("提现权限：未限制");
        }
        if (dateBean.getLogin_limit() == 1) {
            holder.tvLoginLimit.setText("登录权限：已限制");
            holder.tvLoginLimit.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.tvLoginLimit.setText("登录权限：未限制");
            holder.tvLoginLimit.setTextColor(context.getResources().getColor(R.color.text_color_5));
        }
        if (dateBean.getIncome_limit() == 1) {
            holder.tvIncomeLimit.setText("进件权限：已限制");
            holder.tvIncomeLimit.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.tvIncomeLimit.setText("进件权限：未限制");
            holder.tvIncomeLimit.setTextColor(context.getResources().getColor(R.color.text_color_5));
        }
        if (dateBean.getInvite_limit() == 1) {
            holder.tvInviteLimit.setText("邀请权限：已限制");
            holder.tvInviteLimit.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.tvInviteLimit.setText("邀请权限：未限制");
            holder.tvInviteLimit.setTextColor(context.getResources().getColor(R.color.text_color_5));
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }

    /**
     * ButterKnife.bind fills the six fields from the row view. They are package-private because
     * the binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_withdraw_limit)
        TextView tvWithdrawLimit;
        @BindView(R.id.tv_login_limit)
        TextView tvLoginLimit;
        @BindView(R.id.tv_income_limit)
        TextView tvIncomeLimit;
        @BindView(R.id.tv_invite_limit)
        TextView tvInviteLimit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
