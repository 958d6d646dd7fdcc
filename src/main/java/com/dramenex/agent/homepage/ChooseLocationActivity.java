/*
 * Lets the user pick a point on an AMap map and sends its coordinates back through EventBus. An
 * address keyword goes to an asynchronous POI search within the given city; it comes first from
 * the intent and then from the search box. The first hit moves the camera to that place. Whenever
 * the camera stops moving, whether after that animation or after a drag, the map centre becomes
 * the chosen latitude and longitude shown on screen. The title bar's right button posts those
 * values in a ChooseLocationEvent and closes the screen.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.event.ChooseLocationEvent;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址页面
 */
public class ChooseLocationActivity extends BaseActivity implements AMap.OnCameraChangeListener {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.view_cancel)
    View viewCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;
    AMap aMap;
    /**
     * Current picked point, written both by a successful search and by every finished camera move;
     * it stays 0 until one of them happens.
     */
    private double longitude;
    private double latitude;
    /**
     * Fixed camera settings used for each search result, so every hit resets the view to zoom 17
     * with zero angle and yaw.
     */
    private float zoom = 17f;
    private float angle = 0;
    private float yaw = 0;
    /**
     * Search keyword. It starts as the intent extra, may be null if that extra is missing, and is
     * replaced by the trimmed box text on each edit.
     */
    private String detailLocation;
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        ButterKnife.bind(this);
        // The map view gets the saved state before getMap is called; onResume, onPause,
        // onSaveInstanceState and onDestroy forward the rest of its lifecycle.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
            //获取地图UI设置。
            UiSettings mUiSettings = aMap.getUiSettings();
            //设置定位按钮不显示。
            mUiSettings.setMyLocationButtonEnabled(false);
            //设置定位蓝点是否显示。
            aMap.setMyLocationEnabled(false);
            //关闭室内地图
            aMap.showIndoorMap(false);
            //隐藏缩放按钮
            mUiSettings.setZoomControlsEnabled(false);
            //隐藏logo
            mUiSettings.setLogoBottomMargin(-100);
            //监听地图视角变化，更新经纬度
            aMap.setOnCameraChangeListener(this);
        }
        cityName = getIntent().getStringExtra("cityName");
        detailLocation = getIntent().getStringExtra("detailLocation");
        // Each coordinate is turned into a string, passed through formatDecimal6 and parsed back,
        // so the event carries the values as that helper formats them; latitude is the first
        // constructor argument.
        titleBar.setRightClickListener(() -> {
            String location_latitude = NumberFormatUtils.formatDecimal6(latitude + "");
            String location_longitude = NumberFormatUtils.formatDecimal6(longitude + "");
            ChooseLocationEvent chooseLocationEvent = new ChooseLocationEvent(Double.parseDouble(location_latitude), Double.parseDouble(location_longitude));
            // The event is posted before finish, so subscribers get the chosen point as this
            // screen closes.
            EventBus.getDefault().post(chooseLocationEvent);
            finish();
        });
        initView();
        // Runs the first search with the intent's address; any failure is only printed to the log.
        try {
            searchAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The search is skipped while the box is empty, so a cleared box never moves the camera.
        tvSearch.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(detailLocation)) {
                try {
                    searchAddress();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the query from detailLocation and cityName at call time and returns at once; the
     * result arrives later in the listener, which updates the fields and the labels.
     */
    public void searchAddress() throws AMapException {
        PoiSearch.Query query = new PoiSearch.Query(detailLocation, "", cityName);
        //第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only result code 1000 with at least one POI counts as a hit, and only the first
                // POI is used; anything else shows a not-found toast.
                if (i == 1000 && poiResult.getPois().size() > 0) {
                    LatLonPoint latLonPoint = poiResult.getPois().get(0).getLatLonPoint();
                    latitude = latLonPoint.getLatitude();
                    longitude = latLonPoint.getLongitude();
                    tvLatitude.setText("纬度：" + latitude);
                    tvLongitude.setText("经度：" + longitude);
                    CameraPosition mCameraPosition = new CameraPosition(new LatLng(latitude, longitude), zoom, angle, yaw);
                    // When the animation ends, onCameraChangeFinish reads the map centre and
                    // writes latitude and longitude again.
                    changeCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
                } else {
                    ToastUtil.showShort("搜索不到地址");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        //开始搜索
        poiSearch.searchPOIAsyn();
    }


    /**
     * Wires the search box: the keyboard's search action starts a search, and each text change
     * updates detailLocation and the clear view.
     */
    public void initView() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(detailLocation)) {
                        try {
                            searchAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning true consumes the search action even when nothing was searched;
                    // other actions return false so the default handling still runs.
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed first, so input of only spaces counts as empty:
                // detailLocation becomes empty and the clear view is hidden.
                detailLocation = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(detailLocation)) {
                    viewCancel.setVisibility(View.VISIBLE);
                } else {
                    viewCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void changeCamera(CameraUpdate update) {
        aMap.animateCamera(update);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Called for any finished move, including a drag, so after a drag the picked point is the new
     * map centre and no longer the last search result.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        //当前地图中心的经纬度
        latitude = target.latitude;
        longitude = target.longitude;
        tvLatitude.setText("纬度：" + latitude);
        tvLongitude.setText("经度：" + longitude);
    }

    @OnClick({R.id.view_cancel})
    public void onViewClicked(View view) {
        // Only the clear view is handled here; setting empty text fires the watcher, which empties
        // detailLocation and hides the clear view.
        switch (view.getId()) {
            case R.id.view_cancel:
                editSearch.setText("");
                break;
        }
    }
}
