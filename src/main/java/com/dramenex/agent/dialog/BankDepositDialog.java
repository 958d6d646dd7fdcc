/*
 * Drives a five-step picker in a bottom sheet. Its levels share two arrays: names and codes hold
 * the pick for each level, and level says which list is shown. showLevel relabels the tabs, clears
 * the rows, bumps requestSeq and fires the request for that level. Each reply first checks its
 * sequence number, then fills loadedList, and filter copies the rows that match the search text
 * into addressList, the list the adapter shows. A tap in the adapter stores the pick, clears every
 * later level and moves on; at the branch level it calls finishSelect instead, which reports the
 * picks and dismisses.
 */
package com.dramenex.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BankDeposiAddressListBean;
import com.dramenex.agent.bean.BankListBean;
import com.dramenex.agent.bean.SubBranchListBean;
import com.dramenex.agent.homepage.adapter.AddressAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for the settlement bank branch: province, city, district (Area/getRegion), then the
 * bank (Bank/getBank) and its branch in that city (Bank/getOpenBank). Banks and branches can be
 * filtered by name. Picking a branch reports everything and closes.
 */
public class BankDepositDialog extends DialogFragment {
    /**
     * The five tab labels, in level order: index i belongs to level i + 1 and to names[i].
     */
    @BindViews({R.id.tv_tab_province, R.id.tv_tab_city, R.id.tv_tab_area, R.id.tv_tab_bank, R.id.tv_tab_branch})
    TextView[] tvTabs;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.edit_bank_search)
    EditText editBankSearch;
    @BindView(R.id.view_bank_cancel)
    View viewBankCancel;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    private Dialog dialog;
    private Activity mActivity;
    private AddressAdapter addressAdapter;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /** Rows shown (loaded filtered by the search text). */
    private List<BankDeposiAddressListBean.DataBean> addressList = new ArrayList<>();
    /** Everything the server gave for the current level. */
    private List<BankDeposiAddressListBean.DataBean> loadedList = new ArrayList<>();

    /**
     * One placeholder per level, shown on a tab while its name is empty.
     */
    private static final String[] TAB_HINTS = {"省", "市", "区/县", "银行", "支行"};
    /**
     * level is the list being shown: 1 provinces, 2 cities, 3 districts, 4 banks, 5 branches.
     * names/codes hold the pick of each level (index level - 1).
     */
    private int level = 1;
    /**
     * One slot per level, where an empty string means no pick. codes[0] and codes[1] serve as
     * parents for the next region request. codes[1] and codes[3] key the branch request, and
     * codes[2] to codes[4] are reported.
     */
    private String[] names = {"", "", "", "", ""};
    private String[] codes = {"", "", "", "", ""};
    /** Counts list requests; only the answer to the latest one is shown. */
    private int requestSeq;

    /**
     * If this stays null, finishSelect dismisses without reporting anything.
     */
    private OnCallBackListener onCallBackListener;
    public interface OnCallBackListener {
        /**
         * areaCode is the district code; bankType is the bank's code, branchCode the branch's
         * union-pay number.
         */
        void onCallBack(String provinceName, String cityName, String areaName, String areaCode,
                        String bankName, String bankType, String branchName, String branchCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initWindow();
        View view = inflater.inflate(R.layout.dialog_bank_deposit, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        setListener();
        // Starting through showLevel(1) also labels the tabs and hides the search row.
        showLevel(1);
        return view;
    }

    private void setListener() {
        addressAdapter = new AddressAdapter(addressList, 1);
        rv_address.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_address.setAdapter(addressAdapter);
        // Example: at level 4 a bank is tapped. names[3] and codes[3] take that bank, names[4] and
        // codes[4] are cleared, and showLevel(5) requests its branches in city codes[1].
        addressAdapter.setOnCallBackListener((name, code) -> {
            names[level - 1] = name;
            codes[level - 1] = code;
            // A new pick invalidates every later level.
            for (int i = level; i < names.length; i++) {
                names[i] = "";
                codes[i] = "";
            }
            // Only a branch pick ends the dialog; every earlier pick advances exactly one level.
            if (level == 5) {
                finishSelect();
            } else {
                showLevel(level + 1);
            }
        });

        // The watcher only toggles the clear button; typing on its own does not filter.
        editBankSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewBankCancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard's search action runs filter, and returning true consumes that action. Any
        // other action returns false and goes to the default handling.
        editBankSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filter();
                return true;
            }
            return false;
        });
    }

    public static BankDepositDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        BankDepositDialog type1 = new BankDepositDialog();
        bundle.putString("type", type);
        type1.setArguments(bundle);
        return type1;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Province and city are reported by name only, while district, bank and branch also come with
     * their codes.
     */
    private void finishSelect() {
        if (onCallBackListener != null) {
            onCallBackListener.onCallBack(names[0], names[1], names[2], codes[2],
                    names[3], codes[3], names[4], codes[4]);
        }
        dismiss();
    }

    /**
     * Shows the tabs for newLevel and loads its list. The search row is offered for banks and
     * branches only.
     */
    private void showLevel(int newLevel) {
        level = newLevel;
        // Taking a new number here makes any reply still in flight for an earlier request drop
        // itself.
        final int seq = ++requestSeq;
        for (int i = 0; i < tvTabs.length; i++) {
            // A tab shows its pick, or its hint while the slot is empty. Only the tab of the
            // current level takes the theme colour.
            tvTabs[i].setText("".equals(names[i]) ? TAB_HINTS[i] : names[i]);
            tvTabs[i].setTextColor(ContextCompat.getColor(mActivity, i == level - 1 ? R.color.theme_color : R.color.text_color_2));
        }
        // Clearing the search text first means each level starts unfiltered. setText also fires
        // the watcher, which hides the clear button.
        editBankSearch.setText("");
        llSearch.setVisibility(level >= 4 ? View.VISIBLE : View.GONE);
        // Emptying loadedList and filtering right away removes the old level's rows while the new
        // request runs.
        loadedList.clear();
        filter();
        ViewLoading.showProgress(mActivity, "加载中......");
        // All three region levels use one endpoint, given a parent code and the level number. The
        // previous level's code has to parse as an int, or parseInt throws.
        if (level <= 3) {
            // Provinces are level 1 under code 0; cities and districts hang under the previous pick.
            int parent = level == 1 ? 0 : Integer.parseInt(codes[level - 2]);
            homePageModel.requestGetRegion(parent, level, new DataCallBack<BankDeposiAddressListBean>() {
                @Override
                public void onSuccessful(BankDeposiAddressListBean bean) {
                    // A reply to an older request is ignored. Example: showLevel(2) takes seq 2,
                    // then a tap on tab 1 calls showLevel(1), which takes seq 3; when the city
                    // reply arrives with seq 2, it does not match 3 and is dropped.
                    if (seq != requestSeq) {
                        return;
                    }
                    List<BankDeposiAddressListBean.DataBean> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
                    // A city without districts goes straight on to the banks.
                    if (list.size() == 0 && level == 3) {
                        // At levels 1 and 2 an empty list is simply shown empty; only the district
                        // level skips ahead to the banks.
                        showLevel(4);
                        return;
                    }
                    // The rows are appended to the list cleared in showLevel. filter then applies
                    // any search text typed in the meantime.
                    loadedList.addAll(list);
                    filter();
                }

                @Override
                public void onFailed(String code, String message) {

                }
            });
        } else if (level == 4) {
            // All banks are fetched with an empty argument, and any narrowing is done on the
            // device by filter.
            homePageModel.requestGetBank("", new DataCallBack<BankListBean>() {
                @Override
                public void onSuccessful(BankListBean bean) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (bean.getData() != null) {
                        for (BankListBean.DataBean bank : bean.getData()) {
                            // Each bank becomes a row with its name and its bank_type as the code;
                            // finishSelect reports that code as bankType.
                            loadedList.add(item(bank.getBank_name(), bank.getBank_type()));
                        }
                    }
                    filter();
                }

                @Override
                public void onFailed(String code, String message) {

                }
            });
        } else {
            // Branches are requested by bank code codes[3] and city code codes[1], not by the
            // district.
            homePageModel.requesGetOpenBank(codes[3], codes[1], new DataCallBack<SubBranchListBean>() {
                @Override
                public void onSuccessful(SubBranchListBean bean) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (bean.getData() != null) {
                        for (SubBranchListBean.DataBean branch : bean.getData()) {
                            loadedList.add(item(branch.getBranch_name(), branch.getUnionpay()));
                        }
                    }
                    // The toast appears only when the whole reply is empty, not when a search
                    // hides every row.
                    if (loadedList.size() == 0) {
                        ToastUtil.showShort("该城市暂无此银行的支行");
                    }
                    filter();
                }

                @Override
                public void onFailed(String code, String message) {

                }
            });
        }
    }

    /**
     * Wraps a name and a code in the row type the adapter shows.
     */
    private static BankDeposiAddressListBean.DataBean item(String name, String code) {
        BankDeposiAddressListBean.DataBean data = new BankDeposiAddressListBean.DataBean();
        data.setArea_name(name);
        data.setCode(code);
        return data;
    }

    /**
     * Shows the loaded rows whose name contains the search text ("" keeps all).
     */
    private void filter() {
        // Because of trim, a keyword of only spaces counts as empty and keeps every row. contains
        // is case-sensitive.
        String keyword = editBankSearch.getText().toString().trim();
        addressList.clear();
        for (BankDeposiAddressListBean.DataBean data : loadedList) {
            // A row with a null name is never shown, even when the keyword is empty.
            if (data.getArea_name() != null && data.getArea_name().contains(keyword)) {
                addressList.add(data);
            }
        }
        // addressList is the adapter's own list, so it is refilled in place and the adapter is
        // then notified.
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the dialog a full-width sheet, as tall as its content and anchored to the bottom, with
     * a transparent window background.
     */
    private void initWindow() {
        dialog = this.getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.commomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * A tab goes back to its level once the level before it has a pick; later tabs stay closed.
     */
    @OnClick({R.id.tv_tab_province, R.id.tv_tab_city, R.id.tv_tab_area, R.id.tv_tab_bank, R.id.tv_tab_branch,
            R.id.tv_bank_search, R.id.view_bank_cancel})
    public void onViewClicked(View view) {
        // Both search controls re-filter the loaded rows without sending a new request.
        switch (view.getId()) {
            case R.id.tv_bank_search:
                filter();
                break;
            case R.id.view_bank_cancel:
                // setText("") also fires the watcher, which hides the clear button before the full
                // list is shown again.
                editBankSearch.setText("");
                filter();
                break;
            default:
                // Tab index i opens level i + 1 only when i + 1 < level. Example: at level 4, taps
                // on tabs 0 to 2 reopen provinces, cities or districts, while taps on tabs 3 and 4
                // do nothing.
                for (int i = 0; i < tvTabs.length; i++) {
                    if (tvTabs[i] == view && i + 1 < level) {
                        // Going back keeps the later picks in names and codes until a new pick
                        // clears them, so their tabs still show the old names.
                        showLevel(i + 1);
                    }
                }
                break;
        }
    }
}
