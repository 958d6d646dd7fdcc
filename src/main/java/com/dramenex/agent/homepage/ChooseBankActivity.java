/*
 * Guides the user through four choices in one list: bank, province, city and branch. Each search
 * or tap refills the shared names and codes lists through showList, which also records the step
 * the list now stands for. onItemClick reads that step to decide what a tap means and what to load
 * next. Banks are searched on the server by the typed text. Regions and branches are fetched and
 * then filtered locally by name. Choosing a branch posts the event, sets the result and finishes.
 */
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
import com.dramenex.agent.bean.BankDeposiAddressListBean;
import com.dramenex.agent.bean.BankListBean;
import com.dramenex.agent.bean.SubBranchListBean;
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
 * 选择开户行：依次选择银行、开户省份与城市、该城市内的支行，以 ChooseBankEvent 发出
 * （银行、支行、支行行号）并关闭。结果 Intent 另带 "bank_type"（银行编号）和 "city"（开户城市）。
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

    /**
     * The steps of the chain, in order; step holds the one the current list belongs to.
     */
    private static final int STEP_BANK = 0;
    private static final int STEP_PROVINCE = 1;
    private static final int STEP_CITY = 2;
    private static final int STEP_BRANCH = 3;

    private IHomePageModel homePageModel;
    /**
     * The shown rows: names and, at the same index, their codes.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> codes = new ArrayList<>();
    private NameAdapter adapter;
    /**
     * What the shown list holds, so a tap knows which choice it makes.
     */
    private int step = STEP_BANK;
    /**
     * Choices made so far, filled in as the user goes down the chain. Later steps read the earlier
     * ones: the branch search uses bankType and cityCode.
     */
    private String bank = "";
    private String bankType = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";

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
                // Clearing a box only empties its text; choices already made stay.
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
                searchProvince();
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
        // An empty bank keyword gets a prompt and is not sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort("请输入银行名称");
            return;
        }
        ViewLoading.showProgress(mActivity, "搜索中......");
        homePageModel.requestGetBank(keyword, new DataCallBack<BankListBean>() {
            @Override
            public void onSuccessful(BankListBean bean) {
                List<String> n = new ArrayList<>();
                List<String> c = new ArrayList<>();
                if (bean.getData() != null) {
                    for (BankListBean.DataBean dataBean : bean.getData()) {
                        // Names and codes are added in pairs, so index i of each list describes
                        // the same bank.
                        n.add(dataBean.getBank_name());
                        c.add(dataBean.getBank_type());
                    }
                }
                showList(STEP_BANK, "请选择银行", n, c);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * Provinces whose name contains the typed text ("" lists all).
     */
    private void searchProvince() {
        String keyword = editSearch1.getText().toString().trim();
        // Provinces are region level 1 under parent 0, filtered by the text in the region box.
        requestRegion(0, 1, STEP_PROVINCE, "请选择开户省份", keyword);
    }

    /**
     * Loads one level of regions under parentCode, keeps those whose name contains keyword, and
     * shows them as the given step. An empty keyword keeps every named region, since every string
     * contains "". A row with a null name is dropped together with its code, so the two lists stay
     * aligned.
     */
    private void requestRegion(int parentCode, int level, int step, String title, String keyword) {
        ViewLoading.showProgress(mActivity, "加载中......");
        homePageModel.requestGetRegion(parentCode, level, new DataCallBack<BankDeposiAddressListBean>() {
            @Override
            public void onSuccessful(BankDeposiAddressListBean bean) {
                List<String> n = new ArrayList<>();
                List<String> c = new ArrayList<>();
                if (bean.getData() != null) {
                    for (BankDeposiAddressListBean.DataBean dataBean : bean.getData()) {
                        if (dataBean.getArea_name() != null && dataBean.getArea_name().contains(keyword)) {
                            n.add(dataBean.getArea_name());
                            c.add(dataBean.getCode());
                        }
                    }
                }
                showList(step, title, n, c);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * Branches of the chosen bank in the chosen city whose name contains the typed text.
     */
    private void searchBranch() {
        // Branches need a chosen city, and cityCode is set only by a city tap.
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtil.showShort("请选择开户城市");
            return;
        }
        String keyword = editSearch2.getText().toString().trim();
        ViewLoading.showProgress(mActivity, "搜索中......");
        // The bank's bank_type and the city's code select the branches. The branch box's text then
        // filters them by name, and each kept branch carries its unionpay number as its code.
        homePageModel.requesGetOpenBank(bankType, cityCode, new DataCallBack<SubBranchListBean>() {
            @Override
            public void onSuccessful(SubBranchListBean bean) {
                List<String> n = new ArrayList<>();
                List<String> c = new ArrayList<>();
                if (bean.getData() != null) {
                    for (SubBranchListBean.DataBean dataBean : bean.getData()) {
                        if (dataBean.getBranch_name() != null && dataBean.getBranch_name().contains(keyword)) {
                            n.add(dataBean.getBranch_name());
                            c.add(dataBean.getUnionpay());
                        }
                    }
                }
                showList(STEP_BRANCH, "请选择开户支行", n, c);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void showList(int step, String title, List<String> n, List<String> c) {
        // Replies that arrive after the activity is destroyed are ignored.
        if (isDestroy()) {
            return;
        }
        // The step changes only when a reply arrives, so a tap before then still acts on the list
        // on screen with its old meaning.
        this.step = step;
        names.clear();
        codes.clear();
        names.addAll(n);
        codes.addAll(c);
        // An empty result replaces the prompt with the no-results title and empties the list.
        tvTitle.setText(names.isEmpty() ? "没有找到结果" : title);
        adapter.notifyDataSetChanged();
    }

    /**
     * A bank opens the region row, a province lists its cities, a city opens the branch row and
     * lists its branches, a branch ends the choice.
     */
    private void onItemClick(int position) {
        String name = names.get(position);
        String code = codes.get(position);
        if (step == STEP_BANK) {
            bank = name;
            bankType = code;
            // The picked name fills the bank box, the region row becomes visible, and provinces
            // load filtered by whatever the region box holds.
            editSearch.setText(name);
            llSearch1.setVisibility(View.VISIBLE);
            searchProvince();
        } else if (step == STEP_PROVINCE) {
            province = name;
            editSearch1.setText(name);
            // The province code must be an integer string because it becomes the parent for level
            // 2, and the cities are listed unfiltered. Example: a province with code "12" loads
            // the level-2 regions under parent 12.
            requestRegion(Integer.parseInt(code), 2, STEP_CITY, "请选择开户城市", "");
        } else if (step == STEP_CITY) {
            city = name;
            cityCode = code;
            // The region box then shows province followed by city, so "P" and "C" give "PC".
            editSearch1.setText(province + name);
            llSearch2.setVisibility(View.VISIBLE);
            // Branches load at once, filtered by whatever the branch box holds.
            searchBranch();
        } else {
            // The branch's code is its unionpay (bank branch) number. The result also carries
            // what ChooseBankEvent has no room for.
            EventBus.getDefault().post(new ChooseBankEvent(bank, name, code));
            Intent data = new Intent();
            data.putExtra("bank_type", bankType);
            data.putExtra("city", city);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_bank, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * The row view is cast to TextView, so the root of item_choose_bank must be a TextView.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
            // getAdapterPosition is read at tap time, so the click uses the row's current index
            // into names and codes.
            holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
