/*
 * Shows a list of production entries fetched from HomePageModelImpl and sends a tap on an entry to
 * the next screen according to its channel type. onCreate inflates the layout, binds views, builds
 * the empty list and adapter, then requests data. The success callback appends entries to that
 * list and refreshes the adapter. Each tap first saves the entry's channel type as the production
 * version. It then opens either a store-entry screen or an extension-code screen, depending on
 * which action the adapter reports.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AgentProductionBean;
import com.dramenex.agent.dialog.ChooseIntoTypeDialog;
import com.dramenex.agent.homepage.adapter.MerchantVersionListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class MerchantVersionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<AgentProductionBean.DataBean> beanList;
    private MerchantVersionListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_version);
        ButterKnife.bind(this);
        // initView must run before initData because the data callback writes into beanList and
        // listAdapter, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        beanList = new ArrayList<>();
        listAdapter = new MerchantVersionListAdapter(beanList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnCallBackListener((which, position) -> {
            AgentProductionBean.DataBean dataBean = beanList.get(position);
            // Parses the channel type before branching, so a null or non-numeric value throws
            // NumberFormatException and no screen opens. The version is saved for both actions.
            SPManager.getInstance().saveProductionVersion(Integer.parseInt(dataBean.getChannel_type()));
            // Action 1 picks a store-entry flow by channel type. "5" opens StoreBasicFaceActivity
            // and "2" opens StoreDataActivity, both with type "1". "1" and "3" first ask through
            // ChooseIntoTypeDialog and pass its choice as type. Any other value opens nothing.
            if (1 == which) {
                String channel_type = dataBean.getChannel_type();
                if ("5".equals(channel_type)) {
                    Intent intent = new Intent(mActivity, StoreBasicFaceActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if ("2".equals(channel_type)) {
                    Intent intent = new Intent(mActivity, StoreDataActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if ("1".equals(channel_type)) {
                    ChooseIntoTypeDialog intoTypeDialog = ChooseIntoTypeDialog.newInstance();
                    intoTypeDialog.show(getSupportFragmentManager(), "dialog");
                    intoTypeDialog.setOnCallBackListener((which1, flag) -> {
                        Intent intent = new Intent(mActivity, StoreDataActivity.class);
                        intent.putExtra("type", which1);
                        startActivity(intent);
                    });
                } else if ("3".equals(channel_type)) {
                    ChooseIntoTypeDialog intoTypeDialog = ChooseIntoTypeDialog.newInstance();
                    intoTypeDialog.show(getSupportFragmentManager(), "dialog");
                    intoTypeDialog.setOnCallBackListener((which1, flag) -> {
                        Intent intent = new Intent(mActivity, StoreDataActivity.class);
                        intent.putExtra("type", which1);
                        startActivity(intent);
                    });
                }
            } else {
                Intent intent = new Intent(mActivity, NewExtensionCodeActivity.class);
                intent.putExtra("channel_type", dataBean.getChannel_type());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        final HomePageModelImpl model = new HomePageModelImpl();
        model.getProduction(new DataCallBack<AgentProductionBean>() {
            @Override
            public void onSuccessful(AgentProductionBean data) {
                // Entries are appended rather than replaced, so running initData again would
                // duplicate rows. A null list leaves the screen as it was.
                if (data.getData() != null) {
                    beanList.addAll(data.getData());
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }
}
