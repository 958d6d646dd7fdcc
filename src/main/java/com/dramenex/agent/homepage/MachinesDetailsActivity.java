/*
 * Lists one agent's devices of one type, filtered by a status tab and an optional number keyword,
 * paged through a pull-to-refresh layout. onCreate reads the extras and wires the tabs, the search
 * box and the refresh listener. onResume reloads the tab counts and re-selects the current status,
 * which builds a fresh adapter and loads page 1. refreshData resets the page and the shared
 * deviceList before requestData runs, and each answer appends to that list for the adapter to
 * show. Load-more advances the page field first, so requestData always asks for the page stored
 * there.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.DeviceUnifyListBean;
import com.dramenex.agent.bean.DeviceUnifyReceivedNewBean;
import com.dramenex.agent.homepage.adapter.MachinesListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.AppTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One agent's devices of one type (extras type, child_agent_id, agent_name; an empty
 * child_agent_id is my own), by status (0 unused, 1 used, 3 transferred), searchable by number. My
 * own devices can be transferred from here (TransferMachinesListActivity).
 */
public class MachinesDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private IHomePageModel homePageModel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tvNoData, tvStatus0, tvStatus1, tvStatus3;
    private final List<DeviceUnifyListBean.DataBean.ItemListBean> deviceList = new ArrayList<>();
    private MachinesListAdapter listAdapter;
    private String type, childAgentId, status;
    private String keyword = "";
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machines_details);
        homePageModel = new HomePageModelImpl();
        type = getIntent().getStringExtra("type");
        childAgentId = getIntent().getStringExtra("child_agent_id");
        // A missing extra is treated like an empty one, so the screen shows my own devices and
        // offers the transfer action below.
        if (childAgentId == null) childAgentId = "";
        status = getIntent().getStringExtra("status");
        // Without a status extra the screen opens on tab "0".
        if (status == null) status = "0";

        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getIntent().getStringExtra("agent_name") + "的设备");
        // Only my own devices (empty child agent id) get the transfer action in the title bar.
        if (childAgentId.isEmpty()) {
            titleBar.setRightTxt("划拨");
            titleBar.setRightClickListener(() -> {
                Intent intent = new Intent(mActivity, TransferMachinesListActivity.class);
                intent.putExtra("type", type);
                // The transfer screen gets an empty bind agent and name and always opens on tab
                // "0", whichever tab is shown here.
                intent.putExtra("bind_agent_id", "");
                intent.putExtra("agent_name", "");
                intent.putExtra("status", "0");
                startActivity(intent);
            });
        }
        tvNoData = findViewById(R.id.tv_no_data);
        tvStatus0 = findViewById(R.id.tv_status0);
        tvStatus1 = findViewById(R.id.tv_status1);
        tvStatus3 = findViewById(R.id.tv_status3);
        tvStatus0.setOnClickListener(v -> selectStatus("0"));
        tvStatus1.setOnClickListener(v -> selectStatus("1"));
        tvStatus3.setOnClickListener(v -> selectStatus("3"));
        EditText editSearch = findViewById(R.id.edit_search);
        // Only the keyboard's search action runs a search: the trimmed text replaces keyword and
        // the list restarts from page 1. Any other action returns false, so the editor handles it
        // as usual.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            keyword = editSearch.getText().toString().trim();
            refreshData();
            return true;
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        // No adapter is set here: selectStatus, first called from onResume, creates it, and
        // refreshData and requestData use listAdapter from then on.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /** A device's page may activate it: counts and list are reloaded on every return. */
    @Override
    protected void onResume() {
        super.onResume();
        requestCounts();
        // Re-selecting the current status re-highlights its tab and reloads page 1, so a return
        // keeps both the chosen tab and the typed keyword.
        selectStatus(status);
    }

    /**
     * Fills the three tab labels with their counts; an answer that arrives after destruction or
     * carries no data is ignored, and a failure leaves the labels as they were.
     */
    private void requestCounts() {
        homePageModel.requestChildDeviceStatisticsByUse(childAgentId, type, new DataCallBack<DeviceUnifyReceivedNewBean>() {
            @Override
            public void onSuccessful(DeviceUnifyReceivedNewBean data) {
                if (isDestroy() || data.getData() == null) return;
                tvStatus0.setText("未使用（" + data.getData().getNot_used_count() + "）");
                tvStatus1.setText("已使用（" + data.getData().getUsed_count() + "）");
                tvStatus3.setText("已划拨（" + data.getData().getTransfer_count() + "）");
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * The adapter takes the status when it is built, so each tab change builds a new one over the
     * same deviceList, which refreshData then clears before page 1 is requested.
     */
    private void selectStatus(String newStatus) {
        status = newStatus;
        tvStatus0.setTextColor("0".equals(status) ? 0xFFFF6A00 : 0xFF999999);
        tvStatus1.setTextColor("1".equals(status) ? 0xFFFF6A00 : 0xFF999999);
        tvStatus3.setTextColor("3".equals(status) ? 0xFFFF6A00 : 0xFF999999);
        // No tag: rows open the device's page instead of being selected.
        listAdapter = new MachinesListAdapter(deviceList, status, "");
        recyclerView.setAdapter(listAdapter);
        refreshData();
    }

    private void requestData() {
        // Captures the tab at request time: an answer that arrives after the user switched tabs is
        // dropped, so rows of another status are never appended.
        String requested = status;
        homePageModel.requestDeviceUnifyReceivedList(page, childAgentId, status, type, TextUtils.isEmpty(keyword) ? "" : "no", keyword,
                new DataCallBack<DeviceUnifyListBean>() {
                    @Override
                    public void onSuccessful(DeviceUnifyListBean data) {
                        if (isDestroy() || !requested.equals(status)) return;
                        List<DeviceUnifyListBean.DataBean.ItemListBean> items = data.getData() == null ? null : data.getData().getItemList();
                        // Rows are appended; page 1 ends the refresh animation and later pages the
                        // load-more. An empty later page, for example page 3 returning nothing,
                        // marks the end of the data, while an empty page 1 just ends the refresh.
                        if (items != null && !items.isEmpty()) {
                            deviceList.addAll(items);
                            if (page == 1) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                        } else if (page != 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        // The empty hint depends on the whole list, not on this page alone.
                        tvNoData.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
                        listAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so after page 1 this asks for page 2.
        page++;
        requestData();
        // Schedules the footer to close after 30000 ms; a successful answer closes it sooner.
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down also reloads the tab counts, unlike a search or a tab change.
        requestCounts();
        refreshData();
        refreshLayout.finishRefresh(30000);
    }

    /**
     * Page and list are reset before the request so the page-1 answer starts from an empty list;
     * the immediate notify clears the shown rows while the request is pending.
     */
    private void refreshData() {
        page = 1;
        deviceList.clear();
        listAdapter.notifyDataSetChanged();
        requestData();
    }
}
