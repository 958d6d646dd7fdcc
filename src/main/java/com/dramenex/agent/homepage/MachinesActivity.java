/*
 * Shows device types as tabs and, for the chosen type, the agent's own device counts by status and
 * a list of sub-agents with their counts. Each onResume reloads the types, then reselects the
 * current type, or the first type when none was chosen yet. selectType sends two requests, and
 * each reply is dropped if another type has been selected since it was sent. Status rows open
 * MachinesDetailsActivity for the selected type.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.DeviceUnifyBean;
import com.dramenex.agent.bean.DeviceUnifyReceivedBean;
import com.dramenex.agent.bean.TransferAgentNewBean;
import com.dramenex.agent.homepage.adapter.TransferAgentListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 拥有的设备: one tab per device type; for the chosen type my devices by status (each opens the
 * list of that status) and my sub-agents with their device counts (rows open their devices or the
 * transfer screen).
 */
public class MachinesActivity extends BaseActivity {
    private IHomePageModel homePageModel;
    private LinearLayout llTypes;
    private TextView tvTotalCount, tvNotUsedCount, tvUsedCount, tvTransferCount, tvNoData;
    private RecyclerView recyclerView;
    /**
     * Reused across replies. It is cleared and refilled on each reply, then handed to a new
     * adapter.
     */
    private final List<TransferAgentNewBean.DataBean> agentList = new ArrayList<>();
    /** Device type of the selected tab, null before the types arrive. */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machines);
        homePageModel = new HomePageModelImpl();
        llTypes = findViewById(R.id.ll_types);
        tvTotalCount = findViewById(R.id.tv_total_count);
        tvNotUsedCount = findViewById(R.id.tv_not_used_count);
        tvUsedCount = findViewById(R.id.tv_used_count);
        tvTransferCount = findViewById(R.id.tv_transfer_count);
        tvNoData = findViewById(R.id.tv_no_data);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The three status rows differ only in the status string they pass.
        findViewById(R.id.ll_not_used).setOnClickListener(v -> openDevices("0"));
        findViewById(R.id.ll_used).setOnClickListener(v -> openDevices("1"));
        findViewById(R.id.ll_transfer).setOnClickListener(v -> openDevices("3"));
    }

    /** Counts change after a transfer or an activation: reload on every return. */
    @Override
    protected void onResume() {
        super.onResume();
        homePageModel.requestDeviceUnifyTypeReceived(new DataCallBack<DeviceUnifyBean>() {
            @Override
            public void onSuccessful(DeviceUnifyBean data) {
                if (isDestroy()) return;
                // Tabs are rebuilt from scratch on each reply, so repeated resumes do not stack
                // duplicate tabs.
                llTypes.removeAllViews();
                // With no types, the no-data text shows and the counts and list are not reloaded;
                // type keeps its old value.
                if (data.getData() == null || data.getData().isEmpty()) {
                    tvNoData.setVisibility(View.VISIBLE);
                    return;
                }
                String selected = type;
                for (DeviceUnifyBean.DataBean bean : data.getData()) {
                    TextView tab = new TextView(mActivity);
                    // The tab label is the name followed by the total in full-width brackets: a
                    // name A with 5 devices reads "A（5）".
                    tab.setText(bean.getName() + "（" + bean.getTotal_count() + "）");
                    // The tag stores the type so that selectType can match tabs with equals.
                    tab.setTag(bean.getType());
                    tab.setPadding(30, 30, 30, 30);
                    tab.setOnClickListener(v -> selectType(bean.getType()));
                    llTypes.addView(tab);
                    // Only the first type fills an empty selection, so returning from a detail
                    // screen keeps the same tab.
                    if (selected == null) selected = bean.getType();
                }
                // Also reloads the counts and sub-agent list for that type.
                selectType(selected);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void selectType(String newType) {
        type = newType;
        for (int i = 0; i < llTypes.getChildCount(); i++) {
            TextView tab = (TextView) llTypes.getChildAt(i);
            // The tab whose tag equals the new type gets the first colour, and every other tab
            // gets the second.
            tab.setTextColor(newType.equals(tab.getTag()) ? 0xFFFF6A00 : 0xFF666666);
        }
        homePageModel.requestDeviceUnifyReceived(newType, new DataCallBack<DeviceUnifyReceivedBean>() {
            @Override
            public void onSuccessful(DeviceUnifyReceivedBean data) {
                // newType is captured per call. After tapping type A and then B, a late reply for
                // A fails the equals check and is skipped.
                if (isDestroy() || !newType.equals(type) || data.getData() == null) return;
                tvTotalCount.setText(String.valueOf(data.getData().getTotal_count()));
                tvNotUsedCount.setText(String.valueOf(data.getData().getNot_used_count()));
                tvUsedCount.setText(String.valueOf(data.getData().getUsed_count()));
                tvTransferCount.setText(String.valueOf(data.getData().getTransfer_count()));
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        // Empty child_agent_id: the sub-agents of the logged-in agent.
        homePageModel.requestChildDeviceNotBelong(1, "", newType, new DataCallBack<TransferAgentNewBean>() {
            @Override
            public void onSuccessful(TransferAgentNewBean data) {
                if (isDestroy() || !newType.equals(type)) return;
                agentList.clear();
                if (data.getData() != null) agentList.addAll(data.getData());
                // The adapter carries the type into the screens its rows open.
                recyclerView.setAdapter(new TransferAgentListAdapter(agentList, newType));
                tvNoData.setVisibility(agentList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /** My own devices of the selected type, opened on one status. */
    private void openDevices(String status) {
        // Before the types arrive, taps on the status rows do nothing.
        if (type == null) return;
        Intent intent = new Intent(mActivity, MachinesDetailsActivity.class);
        intent.putExtra("type", type);
        // Uses the same empty child_agent_id as the sub-agent request, and 我 as the name shown on
        // the details screen.
        intent.putExtra("child_agent_id", "");
        intent.putExtra("agent_name", "我");
        intent.putExtra("status", status);
        startActivity(intent);
    }
}
