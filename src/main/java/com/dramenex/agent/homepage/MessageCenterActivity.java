/*
 * Shows a paged list of messages in a pull-to-refresh RecyclerView, with a shimmer skeleton over
 * the list until the first page answers. The shared `page` field drives every request: `onRefresh`
 * resets it to 1 through `refreshData`, and `onLoadMore` increments it before calling
 * `requestData`. The response callback replaces the list on page 1 and appends on later pages. It
 * then toggles the empty-data view and closes the matching refresh or load-more indicator. On
 * failure, a later page rolls `page` back so the same page is asked for again.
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
import com.dramenex.agent.bean.IndexMessageBean;
import com.dramenex.agent.homepage.adapter.MessageListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Covers the RecyclerView from `initData` onward; it is hidden only when a page-1 request
     * succeeds or fails, so a later-page response never touches it.
     */
    private SkeletonScreen skeletonScreen;

    private IHomePageModel homePageModel;

    /**
     * Rows shown by the adapter, mutated in place by the callback (cleared on page 1, appended
     * otherwise) and redrawn with `notifyDataSetChanged`.
     */
    private List<IndexMessageBean.DataBean.ItemListBean> beanList;

    private MessageListAdapter listAdapter;

    /**
     * 1-based number of the page most recently requested; a value of 1 means refresh semantics,
     * where the list is replaced and `finishRefresh` is used.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Binding must come before `initView` and `initData`, because both use the `@BindView`
        // fields, which are null until bound.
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
        homePageModel = new HomePageModelImpl();

        beanList = new ArrayList<>();
        listAdapter = new MessageListAdapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);

        // Places 20 placeholder rows from `item_skeleton_message_list` over the list, shimmering
        // at a 20-degree angle with a 1000 ms cycle, until `hide` is called.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(listAdapter)
                .color(R.color.shimmer_color_2)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(20)
                .load(R.layout.item_skeleton_message_list)
                .show();
        requestData();
    }

    public void requestData() {
        homePageModel.requestIndexMessage(page, new DataCallBack<IndexMessageBean>() {
            @Override
            public void onSuccessful(IndexMessageBean data) {
                if (page == 1) {
                    beanList.clear();
                }
                // A null or empty item list on a later page marks the end of the data (for
                // example, page 3 returning 0 items calls `finishLoadMoreWithNoMoreData`); on page
                // 1 it just ends the refresh and leaves the list empty.
                if (data.getData().getItemList() != null && data.getData().getItemList().size() > 0) {
                    beanList.addAll(data.getData().getItemList());
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    if (page != 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
                // Checks the accumulated list, not just this response, so an empty later page
                // keeps the earlier rows and hides the empty view.
                if (beanList.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }

                listAdapter.notifyDataSetChanged();
                if (page == 1) {
                    skeletonScreen.hide();
                }
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                // Page-1 failures only remove the skeleton; a failed later page decrements `page`,
                // so after page 3 fails, `page` is 2 and the next load-more asks for page 3 again.
                if (page == 1) {
                    skeletonScreen.hide();
                } else {
                    page--;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
        page++;
        requestData();
        // Sets a 30-second delayed finish, so the load-more indicator still closes if no callback
        // ends it sooner.
        refreshLayout1.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
        refreshData();
    }

    public void refreshData() {
        // The reset happens before the request, and the list is cleared when page 1 answers, so
        // page 1 replaces the list instead of being appended to it.
        page = 1;
        requestData();
        // Same 30-second fallback for the refresh header in case the request callback never
        // finishes it.
        refreshLayout.finishRefresh(30000);
    }
}
