/*
 * Shows a paged, pull-to-refresh list of stores filtered by the "type" intent extra, which also
 * picks the title. onCreate binds the views and wires the refresh layout to this activity. It then
 * builds the adapter over beanList and shows a skeleton placeholder before the first request.
 * requestData fetches the current page and appends its items. onLoadMore advances page first,
 * while refreshData resets page to 1 and empties the list, and the skeleton is hidden once a
 * page-1 answer arrives.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.ActiveListBean;
import com.dramenex.agent.homepage.adapter.ActiveListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质门店 沉默门店 新开门店
 */
public class ActiveListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private IHomePageModel homePageModel;
    /**
     * Next page to fetch, starting at 1. onLoadMore raises it before the request, and onFailed
     * lowers it again, so a failed page 3 leaves page at 2 and the next load more asks for 3
     * again.
     */
    private int page = 1;
    private ActiveListAdapter listAdapter;
    /**
     * Backs the adapter directly, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private List<ActiveListBean.DataBean.ItemListBean> beanList;
    private String type;//门店种类 high_quality 优质门店  silence 沉默门店  new 新开门店
    private SkeletonScreen skeletonScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        // A missing or unknown type leaves the title as the layout set it, but the value is still
        // sent with each request.
        type = getIntent().getStringExtra("type");
        if ("high_quality".equals(type)) {
            titleBar.setTitle("优质门店");
        } else if ("new".equals(type)) {
            titleBar.setTitle("新开门店");
        } else if ("silence".equals(type)) {
            titleBar.setTitle("沉默门店");
        }
        homePageModel = new HomePageModelImpl();
        beanList = new ArrayList<>();
        listAdapter = new ActiveListAdapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        //加载骨架屏
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(listAdapter)
                .color(R.color.shimmer_color_1)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(20)
                .load(R.layout.item_skeleton_active_list)
                .show();
        requestData();
    }


    public void requestData() {
        homePageModel.requestStoreFilterIndex(page, type, new DataCallBack<ActiveListBean>() {
            @Override
            public void onSuccessful(ActiveListBean data) {
                // For a non-empty page, the items are appended and whichever indicator started the
                // request is stopped: page 1 means a refresh, and any later page means a load
                // more.
                if (data.getData().getItemList() != null && data.getData().getItemList().size() > 0) {
                    beanList.addAll(data.getData().getItemList());
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // For an empty page after page 1, the footer is told there is nothing more; an
                    // empty first page just ends the refresh and shows the no-data view below.
                    if(page!=1){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.finishRefresh();
                    }
                }
                if (beanList.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
                listAdapter.notifyDataSetChanged();
                // The skeleton covers only the first load, so only a page-1 answer hides it.
                if (page == 1) {
                    skeletonScreen.hide();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                if (page == 1) {
                    skeletonScreen.hide();
                } else {
                    page--;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestData();
        // Finishes the footer after 30000 ms as a fallback, since onFailed does not finish it.
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    public void refreshData() {
        page = 1;
        // The list is cleared and the adapter notified before the request, so page 1 results are
        // not appended to stale rows.
        beanList.clear();
        listAdapter.notifyDataSetChanged();
        requestData();
        // Same 30000 ms fallback, here for the header.
        refreshLayout.finishRefresh(30000);
    }
}
