/*
 * Runs a three-step address picker in a bottom-sheet dialog, with the field level tracking which
 * list is shown. Each tap in the adapter stores the pick for the current level, clears the deeper
 * picks and advances level. It then calls loadLevel for the next list, or finishSelect once a
 * district is picked. loadLevel asks the home-page model for provinces, or for the cities or
 * districts under the chosen code, and refills the shared addressList that the adapter displays.
 * Tapping a tab header rewinds level to that step, provided the step before it already has a name.
 */
package com.dramenex.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AreaListBean;
import com.dramenex.agent.bean.BankDeposiAddressListBean;
import com.dramenex.agent.homepage.adapter.AddressAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that walks province, city and district of the DianYin area tree, one list per
 * level. It reports the chosen names and codes once a district is picked or a level comes back
 * empty.
 */
public class AddressDialog extends DialogFragment {
    /**
     * ButterKnife.bind sets these views in onCreateView, and they are null before that. Nothing
     * that touches them may run earlier.
     */
    @BindView(R.id.tv_provience_name)
    TextView tvProvienceName;
    @BindView(R.id.view_provience)
    View viewProvience;
    @BindView(R.id.ll_provience)
    LinearLayout llProvience;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.view_city)
    View viewCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.view_area)
    View viewArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    private Dialog dialog;
    private Activity mActivity;
    private AddressAdapter addressAdapter;
    /**
     * All three list requests (provinces, cities and districts) go through this one model
     * instance.
     */
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * This is the very list handed to the adapter, so it is cleared and refilled in place.
     * Assigning a new list object would not be seen by the adapter.
     */
    private List<BankDeposiAddressListBean.DataBean> addressList = new ArrayList<>();

    /**
     * level reaches 4 only for a moment, to trigger finishSelect. loadLevel treats any value other
     * than 1 and 2 as the district step.
     */
    int level = 1; // 1.选择省，2.选择市，3.选择区
    /**
     * An empty string means "not chosen yet". onViewClicked compares provinceName and cityName
     * with "" to block the city and district tabs.
     */
    String provinceName = "";
    String provinceCode = "";
    String cityName = "";
    String cityCode = "";
    String areaName = "";
    String areaCode = "";

    /**
     * The caller sets this after newInstance. If it stays null, the dialog still dismisses but
     * reports nothing.
     */
    private OnCallBackListener onCallBackListener;
    public interface OnCallBackListener {
        /**
         * Called once per finished selection. When a level comes back empty, the names and codes
         * of that level and deeper arrive as empty strings. For example, a city with no districts
         * gives areaName "" and areaCode "".
         */
        void onCallBack(String provinceName, String provinceCode,
                        String cityName, String cityCode,
                        String areaName, String areaCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initWindow runs before the layout is inflated because it calls requestWindowFeature,
        // which has to happen before the dialog's content is set.
        initWindow();
        View view = inflater.inflate(R.layout.dialog_address, null);
        // Binding has to come before setListener and loadLevel, because both touch bound views.
        ButterKnife.bind(this, view);
        // The activity is the context for the layout manager, the toasts and the loading
        // indicator.
        mActivity = getActivity();
        setListener();
        // level starts at 1, so the first request fetches provinces.
        loadLevel();
        return view;
    }

    private void setListener() {
        addressAdapter = new AddressAdapter(addressList, 1);
        rv_address.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_address.setAdapter(addressAdapter);
        // Each tap stores the pick for the current level, resets the deeper picks and their tab
        // labels, then moves one level on. Example: at level 2 a city is tapped, so cityName and
        // cityCode are set, the district is cleared, level becomes 3 and loadLevel fetches the
        // districts under cityCode.
        addressAdapter.setOnCallBackListener((name, code) -> {
            if (level == 1) {
                provinceName = name;
                provinceCode = code;
                tvProvienceName.setText(provinceName);
                // A new province invalidates city and district.
                cityName = "";
                cityCode = "";
                tvCityName.setText("市");
                areaName = "";
                areaCode = "";
                tvAreaName.setText("区/县");
            } else if (level == 2) {
                cityName = name;
                cityCode = code;
                tvCityName.setText(cityName);
                // A new city clears only the district; the province stays as it was.
                areaName = "";
                areaCode = "";
                tvAreaName.setText("区/县");
            } else if (level == 3) {
                areaName = name;
                areaCode = code;
                tvAreaName.setText(areaName);
            }
            // level is incremented before the check, so a district pick at level 3 reaches 4 and
            // ends the dialog instead of loading another list.
            level++;
            if (level == 4) {
                finishSelect();
            } else {
                loadLevel();
            }
            // At level 4 no underline is shown, because setDisplay matches only 1 to 3; the dialog
            // is being dismissed at that point anyway.
            setDisplay(level);
        });
    }

    /**
     * Creates the dialog with type stored in its argument bundle under the key "type".
     */
    public static AddressDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        AddressDialog type1 = new AddressDialog();
        bundle.putString("type", type);
        type1.setArguments(bundle);
        return type1;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * The dialog always dismisses, even without a listener; in that case the picks are simply
     * dropped.
     */
    private void finishSelect() {
        if (onCallBackListener != null) {
            onCallBackListener.onCallBack(provinceName, provinceCode, cityName, cityCode, areaName, areaCode);
        }
        dismiss();
    }

    /**
     * Only the underline under the tab for level is shown.
     */
    public void setDisplay(int level) {
        viewProvience.setVisibility(level == 1 ? View.VISIBLE : View.INVISIBLE);
        viewCity.setVisibility(level == 2 ? View.VISIBLE : View.INVISIBLE);
        viewArea.setVisibility(level == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Loads the list of the current level: provinces, the cities of provinceCode or the districts
     * of cityCode.
     */
    private void loadLevel() {
        // The loading indicator is shown before the request below is issued.
        ViewLoading.showProgress(mActivity, "加载中......");
        DataCallBack<AreaListBean> callBack = new DataCallBack<AreaListBean>() {
            @Override
            public void onSuccessful(AreaListBean bean) {
                // A null data field is treated as an empty list, so the size check below cannot
                // throw.
                List<AreaListBean.DataBean> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
                // An empty level ends the selection with what was chosen so far.
                if (list.size() == 0 && level > 1) {
                    finishSelect();
                    return;
                }
                // Reached for a non-empty list, or for an empty list at level 1, which is shown as
                // a blank sheet rather than ending the selection.
                addressList.clear();
                // Each area row is copied into the row type the adapter displays, keeping only the
                // name and the code.
                for (AreaListBean.DataBean area : list) {
                    BankDeposiAddressListBean.DataBean data = new BankDeposiAddressListBean.DataBean();
                    data.setArea_name(area.getName());
                    data.setCode(area.getCode());
                    addressList.add(data);
                }
                addressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {
                // On failure the list is emptied, so rows from the previous level cannot be tapped
                // under the new level value.
                addressList.clear();
                addressAdapter.notifyDataSetChanged();
            }
        };
        // The request is chosen by the value of level at call time. Either the tap handler has
        // already advanced it, or onViewClicked has set it.
        if (level == 1) {
            homePageModel.requestGetProvince(callBack);
        } else if (level == 2) {
            // provinceCode has to be a decimal integer string such as "42"; Integer.parseInt
            // throws NumberFormatException on anything else. The same applies to cityCode below.
            homePageModel.requestGetCity(Integer.parseInt(provinceCode), callBack);
        } else {
            homePageModel.requestGetArea(Integer.parseInt(cityCode), callBack);
        }
    }

    /**
     * Makes the dialog a full-width sheet, as tall as its content and anchored to the bottom,
     * which closes on back or on a tap outside it.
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
        // An empty ColorDrawable is transparent. It replaces the default window background, so the
        // layout's own background reaches the screen edges.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Rewinds to a tab. The province tab always works; the city tab needs a province name and the
     * district tab needs a city name. Picks already made stay until a new tap overwrites them.
     */
    @OnClick({R.id.ll_provience, R.id.ll_city, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_provience:
                level = 1;
                break;
            case R.id.ll_city:
                // When the name is empty, level stays unchanged and a toast is shown instead of
                // loading a list.
                if ("".equals(provinceName)) {
                    Toast.makeText(mActivity, "请选择省", Toast.LENGTH_SHORT).show();
                    return;
                }
                level = 2;
                break;
            case R.id.ll_area:
                if ("".equals(cityName)) {
                    Toast.makeText(mActivity, "请选择市", Toast.LENGTH_SHORT).show();
                    return;
                }
                level = 3;
                break;
        }
        // The list for the chosen tab is reloaded even when that tab is the one already shown.
        setDisplay(level);
        loadLevel();
    }
}
