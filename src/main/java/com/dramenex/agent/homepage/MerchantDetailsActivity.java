/*
 * Shows the stores of one merchant, reloaded from requestMerchantShow on every onResume into
 * storeList, which the adapter shares. The adapter calls back myTextViewClick with a store number
 * to send that store's signing SMS again. The title bar's right action opens StoreDataActivity for
 * a new store, passing this merchant's id as "merchant_id".
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.MerchantDetailsBean;
import com.dramenex.agent.bean.MerchantShowBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.homepage.adapter.MerchantDetailsListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One merchant's stores (extra agent_id = the merchant id): review and sign status per store, the
 * re-sign SMS, and a new branch store for this merchant.
 */
public class MerchantDetailsActivity extends BaseActivity implements MerchantDetailsListAdapter.onClickMyTextView {
    private IHomePageModel homePageModel;
    private final List<MerchantDetailsBean.DataBean.StoreListBean> storeList = new ArrayList<>();
    private MerchantDetailsListAdapter listAdapter;
    private TextView tvNoData;
    private String merchantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);
        homePageModel = new HomePageModelImpl();
        // Read once and used both for the store request and for the new-store extra.
        merchantId = getIntent().getStringExtra("agent_id");
        tvNoData = findViewById(R.id.tv_no_data);
        // The adapter offers the rate entry only to the agent with id 1: pass the logged-in id.
        String json = SPManager.getInstance().getUserInfoJson();
        // The cached user JSON is parsed here; with no cached JSON or no data object the id passed
        // on is 0.
        UserInfoBean userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoBean.class);
        int userId = userInfo == null || userInfo.getData() == null ? 0 : userInfo.getData().getId();
        listAdapter = new MerchantDetailsListAdapter(storeList, userId);
        listAdapter.setOnClickMyTextView(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setRightClickListener(() -> {
            // A branch store starts empty: drop the store last opened for viewing.
            EventBus.getDefault().removeStickyEvent(StoreDataEvent.class);
            Intent intent = new Intent(mActivity, StoreDataActivity.class);
            intent.putExtra("merchant_id", merchantId);
            startActivity(intent);
        });
    }

    /** Reloaded on every return, since store screens opened from here change the status. */
    @Override
    protected void onResume() {
        super.onResume();
        // Each answer replaces the whole list (clear, then add), so repeated returns never
        // duplicate stores; a missing data object or store list leaves it empty and shows the
        // hint, and a failure keeps the previous rows.
        homePageModel.requestMerchantShow(merchantId, new DataCallBack<MerchantDetailsBean>() {
            @Override
            public void onSuccessful(MerchantDetailsBean data) {
                if (isDestroy()) return;
                storeList.clear();
                if (data.getData() != null && data.getData().getStore_list() != null) {
                    storeList.addAll(data.getData().getStore_list());
                }
                listAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(storeList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /** The re-sign link of a store: send its signing SMS again. */
    @Override
    public void myTextViewClick(String storeNo) {
        // The progress dialog opens before the request; a successful answer shows the server's
        // message as a toast.
        ViewLoading.showProgress(mActivity, "发送中...");
        homePageModel.requestStoreSendSignSms(storeNo, new DataCallBack<MerchantShowBean>() {
            @Override
            public void onSuccessful(MerchantShowBean data) {
                ToastUtil.showShort(data.getMsg());
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }
}
