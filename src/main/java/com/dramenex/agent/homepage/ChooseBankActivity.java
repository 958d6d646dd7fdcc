package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AreaListBean;
import com.dramenex.agent.bean.BankGetBankBean;
import com.dramenex.agent.bean.BankGetCityBean;
import com.dramenex.agent.event.ChooseBankEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开户行：依次搜索银行、开户省份下的城市、城市内的支行；选中支行后查询其行号，
 * 以 ChooseBankEvent 发出（银行、支行、行号）并关闭。结果 Intent 另带 "city"（开户城市）。
 */
public class ChooseBankActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.view_cancel)
    View viewCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.edit_search1)
    EditText editSearch1;
    @BindView(R.id.view_cancel1)
    View viewCancel1;
    @BindView(R.id.tv_search1)
    TextView tvSearch1;
    @BindView(R.id.ll_search1)
    LinearLayout llSearch1;
    @BindView(R.id.edit_search2)
    EditText editSearch2;
    @BindView(R.id.view_cancel2)
    View viewCancel2;
    @BindView(R.id.tv_search2)
    TextView tvSearch2;
    @BindView(R.id.ll_search2)
    LinearLayout llSearch2;

    private static final int STEP_BANK = 0;
    private static final int STEP_CITY = 1;
    private static final int STEP_BRANCH = 2;

    private IHomePageModel homePageModel;
    private final List<String> names = new ArrayList<>();
    private NameAdapter adapter;
    /**
     * What the shown list holds, so a tap knows which choice it makes.
     */
    private int step = STEP_BANK;
    private String bank = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank);
        ButterKnife.bind(this);
        titleBar.setTitle("选择开户行");
        homePageModel = new HomePageModelImpl();
        adapter = new NameAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.view_cancel, R.id.tv_search, R.id.view_cancel1, R.id.tv_search1, R.id.view_cancel2, R.id.tv_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_cancel:
                editSearch.setText("");
                break;
            case R.id.view_cancel1:
                editSearch1.setText("");
                break;
            case R.id.view_cancel2:
                editSearch2.setText("");
                break;
            case R.id.tv_search:
                searchBank();
                break;
            case R.id.tv_search1:
                searchCity();
                break;
            case R.id.tv_search2:
                searchBranch();
                break;
            default:
                break;
        }
    }

    private void searchBank() {
        String keyword = editSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort("请输入银行名称");
            return;
        }
        ViewLoading.showProgress(mActivity, "搜索中......");
        homePageModel.requestGetBankName(keyword, new DataCallBack<AreaListBean>() {
            @Override
            public void onSuccessful(AreaListBean bean) {
                List<String> list = new ArrayList<>();
                if (bean.getData() != null) {
                    for (AreaListBean.DataBean dataBean : bean.getData()) {
                        list.add(dataBean.getName());
                    }
                }
                showList(STEP_BANK, "请选择银行", list);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void searchCity() {
        String province = editSearch1.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showShort("请输入开户省份");
            return;
        }
        ViewLoading.showProgress(mActivity, "搜索中......");
        homePageModel.requestBankGetCity(bank, province, new DataCallBack<BankGetCityBean>() {
            @Override
            public void onSuccessful(BankGetCityBean bean) {
                showList(STEP_CITY, "请选择开户城市", bean.getData());
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void searchBranch() {
        String province = editSearch1.getText().toString().trim();
        String city = editSearch2.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showShort("请输入开户省份");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtil.showShort("请输入开户城市");
            return;
        }
        ViewLoading.showProgress(mActivity, "搜索中......");
        homePageModel.requestBankGetBranch(bank, province, city, new DataCallBack<BankGetCityBean>() {
            @Override
            public void onSuccessful(BankGetCityBean bean) {
                showList(STEP_BRANCH, "请选择开户支行", bean.getData());
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void showList(int step, String title, List<String> list) {
        if (isDestroy()) {
            return;
        }
        this.step = step;
        names.clear();
        if (list != null) {
            names.addAll(list);
        }
        tvTitle.setText(names.isEmpty() ? "没有找到结果" : title);
        adapter.notifyDataSetChanged();
    }

    /**
     * A bank opens the province row, a city fills the city row and lists its branches, a branch
     * ends the choice.
     */
    private void onItemClick(String name) {
        if (step == STEP_BANK) {
            bank = name;
            editSearch.setText(name);
            llSearch1.setVisibility(View.VISIBLE);
            showList(STEP_BANK, "请输入开户省份后搜索", null);
        } else if (step == STEP_CITY) {
            editSearch2.setText(name);
            llSearch2.setVisibility(View.VISIBLE);
            searchBranch();
        } else {
            chooseBranch(name);
        }
    }

    /**
     * Looks up the branch's code by its name and city, then hands the choice back.
     */
    private void chooseBranch(String branch) {
        String city = editSearch2.getText().toString().trim();
        ViewLoading.showProgress(mActivity);
        homePageModel.requestBankGetBranchKDB(branch, city, new DataCallBack<BankGetBankBean>() {
            @Override
            public void onSuccessful(BankGetBankBean bean) {
                if (isDestroy()) {
                    return;
                }
                EventBus.getDefault().post(new ChooseBankEvent(bank, branch, bean.getData()));
                Intent data = new Intent();
                data.putExtra("city", city);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_bank, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String name = names.get(position);
            ((TextView) holder.itemView).setText(name);
            holder.itemView.setOnClickListener(v -> onItemClick(name));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
