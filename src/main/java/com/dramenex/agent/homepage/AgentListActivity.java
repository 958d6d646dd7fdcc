/*
 * Runs two screens in one activity: a paged, searchable list of agents and, after a row is tapped,
 * that agent's detail. agentId tells which one is showing, and back returns from the detail to the
 * list. A pull or a new search reloads from page 1, and a pull-up appends the next page. The
 * detail sends three requests at once, for the agent, its parents and its children. Each callback
 * ignores replies once another agent or the list is showing. Moving a limit switch sends a change
 * and, on success, reloads the detail and the children.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AgentRankListBean;
import com.dramenex.agent.bean.AgentShowBean;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.ServiceProviderBean;
import com.dramenex.agent.homepage.adapter.LookRankListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 代理商: my sub-agents, searched by name or mobile, direct or the whole downline. A row opens the
 * agent's detail (second state of this screen): its limits, which can be switched, its settlement /
 * award settings, its parents and direct children.
 */
public class AgentListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private IHomePageModel homePageModel;
    private AppTitleBar titleBar;
    private View llList, llDetail, tvNoData;
    private TextView tvField;
    private CheckBox cbChildren, cbAgentLine;
    private SmartRefreshLayout refreshLayout;
    private SwitchView swWithdraw, swLogin, swIncome, swInvite;
    /**
     * Collects every page loaded since the last refresh; the list adapter reads it directly.
     */
    private final List<ServiceProviderBean.DataBean.ItemListBean> agentList = new ArrayList<>();
    /**
     * Holds at most the one detail row of the shown agent, so that agent is displayed through the
     * same LookRankListAdapter as its parents and children.
     */
    private final List<AgentShowBean.DataBean> agentRows = new ArrayList<>();
    private final List<AgentShowBean.DataBean> parentRows = new ArrayList<>();
    private final List<AgentShowBean.DataBean> childRows = new ArrayList<>();
    private AgentAdapter listAdapter;
    private LookRankListAdapter agentAdapter, parentAdapter, childAdapter;
    /**
     * 1-based page of the last request. It rises on pull-up, returns to 1 on refresh, and drops
     * back by one when a later page fails.
     */
    private int page = 1;
    /**
     * The column the keyword searches, "name" or "mobile", flipped by tapping the field label.
     */
    private String field = "name";
    private String keyword = "";
    /** The agent whose detail is shown, null in the list state. */
    private String agentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list);
        homePageModel = new HomePageModelImpl();
        titleBar = findViewById(R.id.title_bar);
        llList = findViewById(R.id.ll_list);
        llDetail = findViewById(R.id.ll_detail);
        tvNoData = findViewById(R.id.tv_no_data);
        tvField = findViewById(R.id.tv_field);
        cbChildren = findViewById(R.id.cb_children);
        cbAgentLine = findViewById(R.id.cb_agent_line);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        tvField.setOnClickListener(v -> {
            // Changing the field does not reload anything; the new field applies at the next
            // search or refresh.
            field = "name".equals(field) ? "mobile" : "name";
            tvField.setText("name".equals(field) ? "姓名 ▾" : "手机号 ▾");
        });
        EditText editSearch = findViewById(R.id.edit_search);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            // Only the keyboard's search action starts a search. Other actions return false so
            // their default handling runs.
            keyword = editSearch.getText().toString().trim();
            // autoRefresh shows the pull header and calls onRefresh, which starts again from page
            // 1 with the new keyword.
            refreshLayout.autoRefresh();
            return true;
        });
        // A new search reloads as a pull does, which also lets an ended list page again.
        cbChildren.setOnCheckedChangeListener((v, checked) -> refreshLayout.autoRefresh());

        listAdapter = new AgentAdapter();
        setList(R.id.recyclerView, listAdapter);
        agentAdapter = new LookRankListAdapter(agentRows);
        parentAdapter = new LookRankListAdapter(parentRows);
        childAdapter = new LookRankListAdapter(childRows);
        setList(R.id.rv_agent, agentAdapter);
        setList(R.id.rv_parents, parentAdapter);
        setList(R.id.rv_childs, childAdapter);

        // Each switch's listener keeps its own id, and changeLimit uses that id to pick the
        // matching request.
        swWithdraw = limitSwitch(R.id.switch_withdraw);
        swLogin = limitSwitch(R.id.switch_login);
        swIncome = limitSwitch(R.id.switch_income);
        swInvite = limitSwitch(R.id.switch_invite);
        findViewById(R.id.tv_settlement_rules).setOnClickListener(v -> openForAgent(SettlementRulesActivity.class));
        findViewById(R.id.tv_code_card_award).setOnClickListener(v -> openForAgent(CodeCardAwardActivity.class));
        findViewById(R.id.tv_speaker_award).setOnClickListener(v -> openForAgent(SpeakerAwardActivity.class));
        requestData();
    }

    private void setList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    public void requestData() {
        // The children box is sent as "1" or "0". The field and keyword are the values in effect
        // when the request is sent, not when the reply comes.
        homePageModel.requestAgentIndex(page, cbChildren.isChecked() ? "1" : "0", field, keyword, "", "", new DataCallBack<ServiceProviderBean>() {
            @Override
            public void onSuccessful(ServiceProviderBean data) {
                // A reply that arrives after the activity is gone touches no view.
                if (isDestroy()) return;
                List<ServiceProviderBean.DataBean.ItemListBean> items = data.getData() == null ? null : data.getData().getItemList();
                // Items on any page are appended and end the current state. An empty later page
                // marks the end, so pull-up stops asking. An empty first page only ends the
                // refresh and leaves the list empty. A null data object counts as empty.
                if (items != null && !items.isEmpty()) {
                    agentList.addAll(items);
                    if (page == 1) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                } else if (page != 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
                tvNoData.setVisibility(agentList.isEmpty() ? View.VISIBLE : View.GONE);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {
                if (isDestroy()) return;
                // A failed first page only ends the refresh. A failed later page steps page back,
                // so the next pull-up asks for the same page: if page 3 fails, page returns to 2
                // and the next pull-up requests 3 again.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestData();
        // Schedules the end of the loading state 30000 ms later, as a cap in case no reply comes.
        // A reply ends it sooner through finishLoadMore.
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
        // The same 30000 ms cap applies to a refresh; the reply's own finishRefresh normally ends
        // it first.
        refreshLayout.finishRefresh(30000);
    }

    private void refreshData() {
        page = 1;
        // Cleared before the request so the first-page reply fills an empty list instead of adding
        // to the old pages.
        agentList.clear();
        listAdapter.notifyDataSetChanged();
        requestData();
    }

    private void showDetail(ServiceProviderBean.DataBean.ItemListBean agent) {
        // Set first because requestDetail and rankCallBack capture it to filter replies.
        agentId = agent.getId();
        titleBar.setTitle(agent.getName());
        llList.setVisibility(View.GONE);
        llDetail.setVisibility(View.VISIBLE);
        // The previous agent's rows are cleared and shown empty before the new requests go out, so
        // they never appear under the new agent's title.
        agentRows.clear();
        parentRows.clear();
        childRows.clear();
        agentAdapter.notifyDataSetChanged();
        parentAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
        requestDetail();
        homePageModel.requestAgentGetParents(agentId, rankCallBack(parentRows, parentAdapter));
        homePageModel.requestAgentGetChilds(agentId, rankCallBack(childRows, childAdapter));
    }

    /** Back from the detail returns to the list. */
    @Override
    public void onBackPressed() {
        // In the list state the back key works as usual and leaves the activity.
        if (agentId == null) {
            super.onBackPressed();
            return;
        }
        // Setting the id to null makes every pending detail, parent, child or limit reply for this
        // agent be ignored. The list is not reloaded and keeps its pages.
        agentId = null;
        titleBar.setTitle("代理商");
        llDetail.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
    }

    private void requestDetail() {
        // Copied so the reply is checked against the agent it was requested for, not whatever
        // agentId holds by the time it arrives.
        String id = agentId;
        homePageModel.requestAgentShow(id, new DataCallBack<AgentShowBean>() {
            @Override
            public void onSuccessful(AgentShowBean data) {
                if (isDestroy() || !id.equals(agentId) || data.getData() == null) return;
                AgentShowBean.DataBean bean = data.getData();
                agentRows.clear();
                agentRows.add(bean);
                agentAdapter.notifyDataSetChanged();
                // A limit value of 1 opens the switch; any other value closes it.
                swWithdraw.setOpened(bean.getWithdraw_limit() == 1);
                swLogin.setOpened(bean.getLogin_limit() == 1);
                swIncome.setOpened(bean.getIncome_limit() == 1);
                swInvite.setOpened(bean.getInvite_limit() == 1);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private DataCallBack<AgentRankListBean> rankCallBack(List<AgentShowBean.DataBean> rows, LookRankListAdapter adapter) {
        // Captured when the callback is made, so each callback belongs to one agent. A reply for
        // another agent, or one arriving after backing out while agentId is null, fails the equals
        // check and is dropped.
        String id = agentId;
        return new DataCallBack<AgentRankListBean>() {
            @Override
            public void onSuccessful(AgentRankListBean data) {
                if (isDestroy() || !id.equals(agentId)) return;
                rows.clear();
                // A null data array empties the rows rather than leaving the previous ones.
                rows.addAll(data.getData() == null ? Collections.<AgentShowBean.DataBean>emptyList() : data.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
    }

    /** A switch asks the server; the reloaded detail then sets it. */
    private SwitchView limitSwitch(int id) {
        SwitchView switchView = findViewById(id);
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                changeLimit(id, "1");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                changeLimit(id, "0");
            }
        });
        return switchView;
    }

    private void changeLimit(int switchId, String limit) {
        // Taken from the agent-line box as "1" or "0" at the moment the switch moves.
        String agentLine = cbAgentLine.isChecked() ? "1" : "0";
        DataCallBack<BaseResponseBean> callBack = new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                // If the user left the detail before the reply came, nothing is reloaded.
                if (isDestroy() || agentId == null) return;
                ToastUtil.showShort(data.getMsg());
                requestDetail();
                // With agent_line the children changed too.
                homePageModel.requestAgentGetChilds(agentId, rankCallBack(childRows, childAdapter));
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
        // Picks the request by switch id. The last branch takes any other id; only four switches
        // are wired, so that can only be the invite switch.
        if (switchId == R.id.switch_withdraw) {
            homePageModel.requestChangeAgentWithdrawLimit(agentId, limit, agentLine, callBack);
        } else if (switchId == R.id.switch_login) {
            homePageModel.requestChangeAgentLoginLimit(agentId, limit, agentLine, callBack);
        } else if (switchId == R.id.switch_income) {
            homePageModel.requestChangeAgentIncomeLimit(agentId, limit, agentLine, callBack);
        } else {
            homePageModel.requestChangeAgentInviteLimit(agentId, limit, agentLine, callBack);
        }
    }

    private void openForAgent(Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        // The settlement and award screens receive the shown agent's id under "agent_id".
        intent.putExtra("agent_id", agentId);
        startActivity(intent);
    }

    private class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Binds one row of the loaded pages. A present create time must be a decimal digit
            // string, since Long.parseLong throws on anything else. It is scaled from seconds to
            // milliseconds for Date, so "60" becomes 60000.
            ServiceProviderBean.DataBean.ItemListBean bean = agentList.get(position);
            holder.tvName.setText(bean.getName());
            holder.tvMobile.setText("手机号：" + bean.getMobile());
            // create_time is epoch seconds.
            holder.tvCreateTime.setText(TextUtils.isEmpty(bean.getCreate_time()) ? "" :
                    "创建时间：" + DateTimeUtil.format7(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
            // The click captures this row's bean, so the detail opens for the agent bound here.
            holder.itemView.setOnClickListener(v -> showDetail(bean));
        }

        @Override
        public int getItemCount() {
            return agentList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvName, tvMobile, tvCreateTime;

            ViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_name);
                tvMobile = view.findViewById(R.id.tv_mobile);
                tvCreateTime = view.findViewById(R.id.tv_create_time);
            }
        }
    }
}
