/*
 * Bottom-sheet dialog that walks the user through a three-step region pick: province, then city,
 * then area. Each step's list comes from IHomePageModel.getAreaInfo and is shown in one shared
 * RecyclerView. Tapping a row stores that row's name and code for the current level, clears the
 * choices of every deeper level, raises level and fetches the next list using the codes picked so
 * far. After the third pick, or when a fetch returns an empty list, the six name/code strings go
 * to OnCallBackListener and the dialog closes, so the listener has to be set before then. The
 * three header rows let the user jump back to an earlier level, and setDisplay underlines the
 * active one.
 */
package com.dramenex.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AreaInfoBean;
import com.dramenex.agent.homepage.adapter.YPAddressAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

public class YPAddressDialog extends DialogFragment {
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
    private YPAddressAdapter provienceAdapter;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * Handed to the adapter when it is built, and refilled in place on each successful fetch
     * rather than replaced, followed by notifyDataSetChanged.
     */
    private List<AreaInfoBean.DataBean> addressList = new ArrayList<>();

    /**
     * Nothing in the shown code changes these, so the first fetch sends two empty codes, the same
     * request the province header makes.
     */
    String pCode = "";
    String cCode = "";
    /**
     * A pick raises this by one, so a value of 4 means all three levels have been chosen.
     */
    int level = 1; // 1.选择省，2.选择市，3.选择区
    // Level whose items the list currently holds, i.e. the one last loaded successfully.
    private int shownLevel = 1;
    /**
     * An empty string means that level is not chosen yet; the city and area header checks rely on
     * this.
     */
    String provinceName = "";
    String provinceCode = "";
    String cityName = "";
    String cityCode = "";
    String areaName = "";
    String areaCode = "";

    private String bank_name = "";
    private String bank_type = "";

    private OnCallBackListener onCallBackListener;
    /**
     * Receives all six values at once; the city and area pairs are empty strings when a fetch ran
     * out of items before the third level.
     */
    public interface OnCallBackListener {
        void onCallBack(String provinceName, String provinceCode,
                        String cityName, String cityCode,
                        String areaName, String areaCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup comes before inflating, because requestWindowFeature has to be called
        // before the dialog's content is set.
        initWindow();
        View view = inflater.inflate(R.layout.dialog_address, null);
        // Fills every @BindView field through YPAddressDialog_ViewBinding; all later steps use
        // those fields.
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        initView();
        // The fetch starts before setListener builds provienceAdapter, so its success callback
        // depends on arriving after setListener has run.
        initData();
        setListener();
        return view;
    }

    private void initData() {
        getAreaInfo(pCode, cCode);
    }

    private void setListener() {
        //省,市,区/县
        provienceAdapter = new YPAddressAdapter(addressList, 1);
        rv_address.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_address.setAdapter(provienceAdapter);
        provienceAdapter.setOnCallBackListener(new YPAddressAdapter.OnCallBackListener() {
            @Override
            public void onCallBack(String name, String code) {
                if (level == 1) {
                    provinceName = name;
                    provinceCode = code;
                    tvProvienceName.setText(provinceName);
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
                    areaName = "";
                    areaCode = "";
                    tvAreaName.setText("区/县");
                } else if (level == 3) {
                    areaName = name;
                    areaCode = code;
                    tvAreaName.setText(areaName);
                }

                // Level is raised only after the pick is stored. For example, a pick at level 3
                // makes level 4, which hands out all six values and closes the dialog instead of
                // fetching again.
                level++;
                if (level == 4) {
                    onCallBackListener.onCallBack(provinceName, provinceCode,
                            cityName, cityCode, areaName, areaCode);
                    dismiss();
                } else {
                    // One call serves both remaining steps. At level 2, cityCode was just cleared
                    // to empty, so provinceCode alone asks for cities; at level 3, both codes ask
                    // for areas.
                    getAreaInfo(provinceCode, cityCode);
                }
                // At level 4 none of the three underlines matches, so all of them are hidden.
                setDisplay(level);

                Log.e("address--name", name);
                Log.e("address--code", code);
                Log.e("address--level", String.valueOf(level));
            }
        });
    }

    public static YPAddressDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        YPAddressDialog type1 = new YPAddressDialog();
        bundle.putString("type", type);
        type1.setArguments(bundle);
        return type1;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Hides all three underlines, then shows the one for the given level; any value outside 1..3
     * leaves all three hidden.
     */
    public void setDisplay(int level) {
        viewProvience.setVisibility(View.INVISIBLE);
        viewCity.setVisibility(View.INVISIBLE);
        viewArea.setVisibility(View.INVISIBLE);
        if (level == 1) {
            viewProvience.setVisibility(View.VISIBLE);
        }
        if (level == 2) {
            viewCity.setVisibility(View.VISIBLE);
        }
        if (level == 3) {
            viewArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a loading indicator, then asks the model for the children of the given codes: empty
     * codes return provinces, a province code returns cities, and both codes return areas. The
     * list contents and the adapter type follow the value of level when the response arrives, not
     * when the call was made.
     */
    public void getAreaInfo(String provinceCode, String cityCode) {
        ViewLoading.showProgress(mActivity, "加载中......");
        homePageModel.getAreaInfo(provinceCode, cityCode, new DataCallBack<AreaInfoBean>() {
            @Override
            public void onSuccessful(AreaInfoBean bean) {
                LogUtils.e("省市区信息：" + new Gson().toJson(bean));
                // An empty reply hands out the picks made so far. For example, a province with no
                // cities reports that province with an empty city and area.
                if (bean.getData().size() == 0) {
                    onCallBackListener.onCallBack(provinceName, YPAddressDialog.this.provinceCode,
                            cityName, YPAddressDialog.this.cityCode, areaName, areaCode);
                    dismiss();
                }
                // Saved so that onFailed can return to the level the displayed items belong to.
                shownLevel = level;
                if (level == 1) {
                    provienceAdapter.updateType(1);
                } else if (level == 2) {
                    provienceAdapter.updateType(2);
                } else if (level == 3) {
                    provienceAdapter.updateType(3);
                }
                // The list is cleared and refilled in place, then notifyDataSetChanged redraws the
                // rows.
                addressList.clear();
                addressList.addAll(bean.getData());
                provienceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {
                // The list still holds the previous items, so go back to the level they belong to.
                level = shownLevel;
                setDisplay(level);
            }
        });
    }

    /**
     * Turns the dialog into a full-width bottom sheet: no title, closable by Back or by a tap
     * outside, no decor padding, height wrapping its content and a custom animation style. The
     * empty ColorDrawable is transparent and replaces the default dialog background.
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
        window.getAttributes().windowAnimations = R.style.commomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private void initView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Header taps jump back to a level without clearing the stored picks; deeper picks are cleared
     * only when a new row is chosen.
     */
    @OnClick({R.id.ll_provience, R.id.ll_city, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_provience:
                // Province level reloads with empty codes, which returns the full province list.
                setDisplay(1);
                level = 1;
                getAreaInfo("", "");
                break;
            case R.id.ll_city:
                // City and area headers each need the level above them picked first; otherwise
                // they show a toast and leave the current list as it is.
                if ("".equals(provinceName)) {
                    Toast.makeText(mActivity, "请选择省", Toast.LENGTH_SHORT).show();
                    return;
                }
                setDisplay(2);
                level = 2;
                // Without the city code: the province's cities, even once a city was picked.
                getAreaInfo(provinceCode, "");
                break;
            case R.id.ll_area:
                if ("".equals(cityName)) {
                    Toast.makeText(mActivity, "请选择市", Toast.LENGTH_SHORT).show();
                    return;
                }
                setDisplay(3);
                level = 3;
                // Uses both codes so the area list belongs to the chosen city.
                getAreaInfo(provinceCode, cityCode);
                break;
        }
    }
}
