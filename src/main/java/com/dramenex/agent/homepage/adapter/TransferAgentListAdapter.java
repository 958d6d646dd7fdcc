/*
 * Lists agents, each row showing a name and a total count, with two tap targets that open
 * different screens for that agent. The type string given to the constructor is forwarded
 * unchanged to both screens. Both intents carry the agent id as a string and the agent name. They
 * differ in the key used for the id and in a fixed status sent only to the second screen.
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
import com.dramenex.agent.bean.TransferAgentNewBean;
import com.dramenex.agent.homepage.MachinesDetailsActivity;
import com.dramenex.agent.homepage.TransferMachinesListActivity;

import java.util.List;

public class TransferAgentListAdapter extends RecyclerView.Adapter<TransferAgentListAdapter.ViewHolder> {
    private Context context;
    private List<TransferAgentNewBean.DataBean> listsBeans;
    private String type;
    public TransferAgentListAdapter(List<TransferAgentNewBean.DataBean> listsBeans, String type) {
        this.listsBeans = listsBeans;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_transfer_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransferAgentNewBean.DataBean bean = listsBeans.get(position);
        // Prefixing "" makes the value a String, so setText shows it as text rather than reading a
        // number as a string resource id.
        holder.tvNumber.setText(""+bean.getTotal_count());
        holder.tvName.setText(bean.getName());
        holder.tvLook1.setOnClickListener(view -> {
            Intent intent = new Intent(context, MachinesDetailsActivity.class);
            intent.putExtra("type",type);
            // The id goes out under "child_agent_id" here and under "bind_agent_id" for the second
            // screen, each converted to a string.
            intent.putExtra("child_agent_id", bean.getId()+"");
            intent.putExtra("agent_name",bean.getName());
            context.startActivity(intent);
        });
        holder.tvLook2.setOnClickListener(view -> {
            Intent intent = new Intent(context, TransferMachinesListActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("bind_agent_id", bean.getId()+"");
            intent.putExtra("agent_name",bean.getName());
            // status is always "3" for this screen. The first screen receives no status extra.
            intent.putExtra("status","3");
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
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_look1)
        TextView tvLook1;
        @BindView(R.id.tv_look2)
        TextView tvLook2;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
