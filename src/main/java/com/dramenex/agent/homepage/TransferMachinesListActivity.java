/*
 * Lists devices in one of two modes and moves them in bulk. Status "0" pages through
 * requestDeviceUnifyReceivedList to transfer devices out. Status "3" pages through requestSonIndex
 * for the bound agent to recall them. selectStatus sets the mode, builds a new adapter over the
 * shared deviceList and calls refreshData, which resets page and list before requestData runs;
 * load-more raises page and appends. The target comes from the bind_agent_id extra or from
 * chooseTarget, and checkTarget must pass before a status-0 submit. Submits go by checked rows
 * (submitSelected) or by a number range (showRangeDialog), and a successful done() callback
 * reloads page 1.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.DeviceUnifyListBean;
import com.dramenex.agent.bean.ServiceProviderBean;
import com.dramenex.agent.bean.StoreListBean;
import com.dramenex.agent.homepage.adapter.MachinesListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Device transfer (extras type, bind_agent_id, agent_name, status). Status "0": my unused devices go
 * to the agent of the extras, or, without one, to a chosen agent or store. Status "3": devices the
 * agent holds come back to me. Either by the selected rows or by a number range.
 */
public class TransferMachinesListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private IHomePageModel homePageModel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tvTabTransfer, tvTabRecall, tvTarget, tvRange, tvSelected, tvNoData;
    /**
     * The same list object backs every adapter built in selectStatus, and submitSelected reads the
     * rows' check flags from it, so clearing it also drops the current selection.
     */
    private final List<DeviceUnifyListBean.DataBean.ItemListBean> deviceList = new ArrayList<>();
    private MachinesListAdapter listAdapter;
    /**
     * type is passed unchanged to every list and transfer request; after onCreate normalizes it,
     * status only ever holds "0" or "3".
     */
    private String type, bindAgentId, agentName, status;
    /**
     * Starts at 1; refreshData puts it back to 1 and onLoadMore raises it before requesting, so
     * requestData always asks for the current value.
     */
    private int page = 1;
    /** Transfer target: an agent id or a store_no; store marks the latter. */
    private String targetId;
    /**
     * Stays false with an agent from the extras, so both submit paths then use the agent requests;
     * only setTarget with a store sets it true.
     */
    private boolean store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_machines_list);
        homePageModel = new HomePageModelImpl();
        type = getIntent().getStringExtra("type");
        bindAgentId = getIntent().getStringExtra("bind_agent_id");
        agentName = getIntent().getStringExtra("agent_name");
        status = getIntent().getStringExtra("status");
        // Any other value, including a missing extra, becomes "0", so the later equals checks see
        // only these two states.
        if (!"3".equals(status)) status = "0";

        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(TextUtils.isEmpty(agentName) ? "设备划拨" : agentName);
        tvTabTransfer = findViewById(R.id.tv_tab_transfer);
        tvTabRecall = findViewById(R.id.tv_tab_recall);
        tvTarget = findViewById(R.id.tv_target);
        tvRange = findViewById(R.id.tv_range);
        tvSelected = findViewById(R.id.tv_selected);
        tvNoData = findViewById(R.id.tv_no_data);
        if (TextUtils.isEmpty(bindAgentId)) {
            // No agent given: only my devices to a chosen agent or store.
            tvTabRecall.setVisibility(View.GONE);
            tvTarget.setText("划拨对象：请选择");
            tvTarget.setOnClickListener(v -> chooseTarget());
        } else {
            // With an agent in the extras the target is fixed and no picker is attached, so
            // checkTarget always passes for this screen.
            targetId = bindAgentId;
        }
        tvTabTransfer.setOnClickListener(v -> selectStatus("0"));
        tvTabRecall.setOnClickListener(v -> selectStatus("3"));
        tvRange.setOnClickListener(v -> showRangeDialog());
        tvSelected.setOnClickListener(v -> submitSelected());
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Runs the first load; it relies on the views and recyclerView found above, so it must
        // stay last.
        selectStatus(status);
    }

    private void selectStatus(String newStatus) {
        status = newStatus;
        boolean transfer = "0".equals(status);
        tvTabTransfer.setTextColor(transfer ? 0xFFFF6A00 : 0xFF999999);
        tvTabRecall.setTextColor(transfer ? 0xFF999999 : 0xFFFF6A00);
        // Only with an agent from the extras; otherwise tvTarget keeps the picker prompt or the
        // name set by setTarget.
        if (!TextUtils.isEmpty(bindAgentId)) {
            tvTarget.setText(transfer ? "划拨给：" + agentName : "从 " + agentName + " 回收");
        }
        tvRange.setText(transfer ? "号段划拨" : "号段回收");
        tvSelected.setText(transfer ? "划拨选中" : "回收选中");
        // A tag turns on selection for status 0 and 3.
        listAdapter = new MachinesListAdapter(deviceList, status, "select");
        // A new adapter on each switch so it receives the new status; deviceList itself is reused
        // and emptied by the refresh that follows.
        recyclerView.setAdapter(listAdapter);
        refreshData();
    }

    private void requestData() {
        // Captures the status at call time: a response that arrives after a tab switch no longer
        // matches and is dropped, so rows of the old tab never join the new list.
        String requested = status;
        DataCallBack<DeviceUnifyListBean> callBack = new DataCallBack<DeviceUnifyListBean>() {
            @Override
            public void onSuccessful(DeviceUnifyListBean data) {
                if (isDestroy() || !requested.equals(status)) return;
                List<DeviceUnifyListBean.DataBean.ItemListBean> items = data.getData() == null ? null : data.getData().getItemList();
                // Rows are appended, because refreshData has already cleared the list for page 1.
                // An empty page 1 just ends the refresh; an empty later page marks the footer as
                // having no more data.
                if (items != null && !items.isEmpty()) {
                    deviceList.addAll(items);
                    if (page == 1) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                } else if (page != 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
                tvNoData.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
        // Transfer lists my devices by type; recall lists the devices of the agent from the
        // extras, so recall needs bindAgentId.
        if ("0".equals(status)) {
            homePageModel.requestDeviceUnifyReceivedList(page, "", "0", type, "", "", callBack);
        } else {
            homePageModel.requestSonIndex(page, bindAgentId, type, callBack);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestData();
        // Caps the footer at 30000 ms; onFailed does nothing, so on a failed request this timeout
        // is what stops the spinner.
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
        // Same 30000 ms cap for the header when no callback finishes it.
        refreshLayout.finishRefresh(30000);
    }

    private void refreshData() {
        page = 1;
        deviceList.clear();
        // Notifies before requesting so the adapter never draws rows that were just cleared.
        listAdapter.notifyDataSetChanged();
        requestData();
    }

    /**
     * Item 0 leads to the agent list and item 1 to the store list; each fetches its list and opens
     * a second dialog.
     */
    private void chooseTarget() {
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"代理商", "门店"}, (dialog, which) -> {
                    if (which == 0) chooseAgent(); else chooseStore();
                })
                .show();
    }

    private void chooseAgent() {
        homePageModel.requestTransferAgentIndex(new DataCallBack<ServiceProviderBean>() {
            @Override
            public void onSuccessful(ServiceProviderBean data) {
                if (isDestroy()) return;
                // A missing data block or item list becomes an empty list, so the dialog opens
                // empty instead of failing.
                List<ServiceProviderBean.DataBean.ItemListBean> agents = data.getData() == null || data.getData().getItemList() == null
                        ? new ArrayList<>() : data.getData().getItemList();
                String[] names = new String[agents.size()];
                // Labels show name and mobile; the tapped index which maps back to the same
                // position in agents for the id.
                for (int i = 0; i < names.length; i++) names[i] = agents.get(i).getName() + "  " + agents.get(i).getMobile();
                new AlertDialog.Builder(mActivity).setTitle("选择代理商").setItems(names, (dialog, which) ->
                        setTarget(agents.get(which).getId(), false, agents.get(which).getName())).show();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void chooseStore() {
        homePageModel.requestStoreIndex(new DataCallBack<StoreListBean>() {
            @Override
            public void onSuccessful(StoreListBean data) {
                if (isDestroy()) return;
                List<StoreListBean.DataBean.ItemListBean> stores = data.getData() == null || data.getData().getItemList() == null
                        ? new ArrayList<>() : data.getData().getItemList();
                String[] names = new String[stores.size()];
                // Stores are keyed by store_no rather than an id and labelled by merchant name
                // plus that number.
                for (int i = 0; i < names.length; i++) names[i] = stores.get(i).getMerchant_name() + "  " + stores.get(i).getStore_no();
                new AlertDialog.Builder(mActivity).setTitle("选择门店").setItems(names, (dialog, which) ->
                        setTarget(stores.get(which).getStore_no(), true, stores.get(which).getMerchant_name())).show();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * Both submit paths read these two fields; store routes them to the store requests.
     */
    private void setTarget(String id, boolean isStore, String name) {
        targetId = id;
        store = isStore;
        tvTarget.setText("划拨对象：" + (isStore ? "门店 " : "代理商 ") + name);
    }

    private boolean checkTarget() {
        // Only a transfer needs a target; recall requests take no target id, so status "3" passes
        // without one.
        if ("0".equals(status) && TextUtils.isEmpty(targetId)) {
            ToastUtil.showShort("请选择划拨对象");
            return false;
        }
        return true;
    }

    /** The checked rows; they share the prefix of the first one. */
    private void submitSelected() {
        List<String> ids = new ArrayList<>();
        String prefix = null;
        for (DeviceUnifyListBean.DataBean.ItemListBean bean : deviceList) {
            if (bean.isCheck()) {
                ids.add(bean.getId());
                if (prefix == null) prefix = bean.getPrefix();
            }
        }
        // With nothing checked it warns and stops before the target is even checked.
        if (ids.isEmpty()) {
            ToastUtil.showShort("请选择设备");
            return;
        }
        if (!checkTarget()) return;
        // When no checked row has a prefix, an empty string is sent.
        if (prefix == null) prefix = "";
        // Example: status "0", a store chosen, rows A and B checked sends targetId, type, A's
        // prefix and [A, B] to the store request; status "3" sends the ids and prefix without a
        // target.
        if ("3".equals(status)) {
            homePageModel.requestSelectCancelTransferAgent(ids, prefix, type, done());
        } else if (store) {
            homePageModel.requesSelectTransferStore(targetId, type, prefix, ids, done());
        } else {
            homePageModel.requestSelectTransferAgent(targetId, type, prefix, ids, done());
        }
    }

    private void showRangeDialog() {
        // The target check runs before the dialog opens, so a status-0 range without a target
        // never shows it.
        if (!checkTarget()) return;
        View view = getLayoutInflater().inflate(R.layout.dialog_device_range, null);
        EditText editPrefix = view.findViewById(R.id.edit_prefix);
        EditText editMin = view.findViewById(R.id.edit_min);
        EditText editMax = view.findViewById(R.id.edit_max);
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(tvRange.getText())
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // Set after show so that a failed check keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String prefix = editPrefix.getText().toString().trim();
            String min = editMin.getText().toString().trim();
            String max = editMax.getText().toString().trim();
            // Only the start and end numbers are required; an empty prefix is sent as it is.
            if (TextUtils.isEmpty(min)) {
                ToastUtil.showShort("请输入起始号");
                return;
            }
            if (TextUtils.isEmpty(max)) {
                ToastUtil.showShort("请输入结束号");
                return;
            }
            // The dialog closes before the request, so the outcome shows only as a toast and a
            // reload.
            dialog.dismiss();
            if ("3".equals(status)) {
                homePageModel.requestCancelTransferAgent(min, max, prefix, type, done());
            } else if (store) {
                homePageModel.requesTransferStore(targetId, type, prefix, min, max, done());
            } else {
                homePageModel.requestTransferAgent(targetId, type, prefix, min, max, done());
            }
        });
    }

    /**
     * A new callback for each submit. On success it shows the server message and reloads page 1 of
     * the current tab, which also clears the old selection. A failure changes nothing on screen.
     */
    private DataCallBack<BaseResponseBean> done() {
        return new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                if (isDestroy()) return;
                ToastUtil.showShort(data.getMsg());
                refreshData();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
    }
}
