/*
 * Hosts the app's four bottom tabs (home, performance, invite, mine) and swaps one fragment per
 * tab inside a single container. Tapping a tab, calling checkHomeButton, or receiving a new intent
 * with a MAIN_TAB extra all go through onViewClicked, which recolours the tab bar and calls
 * handlerFragmentShowHide to hide every known fragment and show or lazily add the chosen one. On
 * creation it also asks for storage and phone-state permissions, runs an XUpdate version check,
 * and fetches a fee rate to store in SPManager. A ReLoginEvent from the event bus clears the login
 * data and offers a dialog leading to LoginActivity, with dialogBuild stopping a second dialog
 * from stacking.
 */
package com.dramenex.agent.a_main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.MyApplication;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.RateNewBean;
import com.dramenex.agent.bean.VersionBean;
import com.dramenex.agent.event.ReLoginEvent;
import com.dramenex.agent.homepage.HomePageFragment;
import com.dramenex.agent.homepage.MerchantListActivity;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.invite.InviteFragment;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.mine.MineFragment;
import com.dramenex.agent.performance.PerformanceFragment;
import com.dramenex.agent.update.CustomUpdateParser;
import com.dramenex.agent.update.OKHttpUpdateHttpService;
import com.dramenex.agent.utils.PermissionsManager;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.utils.VersionUtil;
import com.dramenex.agent.widget.CommonNoTitleDialog;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra key read by onNewIntent; its value should be one of the four tag constants
     * below, which must stay compile-time constants because handlerFragmentShowHide uses them as
     * switch labels.
     */
    public static final String MAIN_TAB = "main_tab";
    public static final String fragmentTag_home = "home";
    public static final String fragmentTag_performance = "performance";
    public static final String fragmentTag_invite = "invite";
    public static final String fragmentTag_mine = "mine";

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home_page)
    LinearLayout llHomePage;
    @BindView(R.id.iv_performance_icon)
    ImageView ivPerformanceIcon;
    @BindView(R.id.tv_performance)
    TextView tvPerformance;
    @BindView(R.id.ll_performance)
    LinearLayout llPerformance;
    @BindView(R.id.iv_invite_icon)
    ImageView ivInviteIcon;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.iv_mine_icon)
    ImageView ivMineIcon;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.foot_id)
    RelativeLayout footId;
    @BindView(R.id.main_rootView)
    RelativeLayout mainRootView;
    /**
     * Each tab fragment is null until it is first added by handlerFragmentShowHide or recovered in
     * onAttachFragment; a non-null field means the fragment is already in the container and only
     * needs show or hide.
     */
    private HomePageFragment homePageFragment;
    private PerformanceFragment performanceFragment;
    private InviteFragment inviteFragment;
    private MineFragment mineFragment;

    /**
     * One shared dialog builder. ReLoginEvent shows its dialog only while this is null, and the
     * button handlers set it back to null once the dialog is closed.
     */
    private CommonNoTitleDialog.Builder dialogBuild;

    // 权限
    private PermissionsManager permissionsManager = null;
    private String[] permissions;
    /**
     * Fragment shown for the invite tab; hideFragments, onAttachFragment and
     * handlerFragmentShowHide use it in the invite slot.
     */
    private MerchantListActivity merchantListActivity;

    //再次点击退出
    private long clickKeyBackTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set and bound before initView, because the fragment transaction
        // adds into R.id.fragment_container and later tab clicks use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        registerEventBus();
        initView();
        getPermissions();
        updateVersion();
        requestShareMoneyRateNewMy();
    }

    /**
     * 请求费率，并保存 rule_type 为 13 的费率
     */
    public void requestShareMoneyRateNewMy() {
        // A failed request is ignored, so any rate saved earlier in SPManager stays as it is.
        HomePageModelImpl homePageModel = new HomePageModelImpl();
        homePageModel.requestShareMoneyRateNewMy(new DataCallBack<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean result) {
                setRateNewMy(result);
            }

            @Override
            public void onFailed(String errorCode, String msg) {
            }
        });
    }

    public void setRateNewMy(RateNewBean bean) {
        // Only entries with rule_type 13 are stored; if several have that type, each overwrites
        // the last, so the final one in the list is kept.
        for (RateNewBean.DataBean datum : bean.getData()) {
            switch (datum.getRule_type()) {
                case 13:
                    SPManager.getInstance().saveRate(datum.getRate());
                    break;
            }
        }
    }


    private void initView() {
        // Calls handlerFragmentShowHide directly instead of clicking the home tab, so the tab
        // icons and colours keep the state set by the layout.
        handlerFragmentShowHide(fragmentTag_home);

    }


    private void updateVersion() {
        // Sets the global XUpdate configuration: a POST request not limited to Wi-Fi, carrying the
        // token and client fields as parameters, with OKHttpUpdateHttpService as the network
        // layer. It has to be initialised before the check built below.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)               //不限于wifi下检查版本更新
                .isGet(false)                    //不使用get请求检查版本
                .isAutoMode(false)              //非自动模式
                .param("access_token", SPManager.getInstance().getToken())
                .param("client_type", MyApplication.getClient_type())
                .param("client_version", MyApplication.getClient_version())
                .param("is_weixin", MyApplication.getIs_weixin())
                .param("oem_app_id", MyApplication.getOem_app_id())
                .param("oem_no", MyApplication.getOem_no())
                .param("app_type", "Agent")
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        // A failed update check is only printed; the app carries on without
                        // telling the user.
                        error.printStackTrace();
                        error.getCode();
                    }
                })
                .supportSilentInstall(false)                     //不支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService(true)).init(MyApplication.getApplication());            //实现网络请求功能

        // Runs the check against a URL taken from a system property, falling back to a default,
        // and reads the response with CustomUpdateParser.
        XUpdate.newBuild(this)
                .updateUrl(System.getProperty("agent.update.url", "https://update.example/index/Index/clientVersion"))
                .updateParser(new CustomUpdateParser())
                .update();
    }

    /**
     * 接口
     */
    private void requestClientVersion() {
        HomePageModelImpl homePageModel = new HomePageModelImpl();
        homePageModel.requestClientVersion(new DataCallBack<VersionBean>() {
            @Override
            public void onSuccessful(VersionBean result) {
                VersionBean.DataBean data = result.getData();
                String base_version = data.getVersion();
                // Removing the dots turns a dotted version into an integer. For example "1.2.3"
                // becomes "123" and is parsed as 123, then compared with the installed package
                // code. The version must contain only digits apart from the dots for parseInt to
                // succeed.
                String newVersion = base_version.replace(".", "");//去掉点号，转为整形后可比较大小
                int versionCode = 0;
                // An empty version leaves versionCode at 0, which is never above the local code,
                // so no dialog appears.
                if (!TextUtils.isEmpty(newVersion)) {
                    versionCode = Integer.parseInt(newVersion);//比较大小
                }
                Log.e("versionCode服务器版本", versionCode + "");
                Log.e("versionCode本低本版", VersionUtil.packageCode(mActivity) + "");
                if (versionCode <= VersionUtil.packageCode(mActivity)) {//服务器版本不高于本地版本，不需要更新
                    return;
                }

                // Forced update: the dialog cannot be cancelled, the negative button is hidden,
                // and the upgrade button opens the store without dismissing, so the dialog stays
                // up.
                if (data.getForce_update() == 1) {
                    dialogBuild = new CommonNoTitleDialog.Builder(mActivity);
                    dialogBuild.setMessage("发现新版本，请升级");
                    dialogBuild.setPositiveVersionButton("去升级", (view) -> {
                        goToMarket(mActivity, getPackageName());
                    });
                    dialogBuild.setCancelable(false);
                    dialogBuild.show();
                    dialogBuild.setNegativeButtonGONE();
                } else {
                    // Optional update: both buttons dismiss the dialog and clear dialogBuild; the
                    // upgrade button then opens the store.
                    dialogBuild = new CommonNoTitleDialog.Builder(mActivity);
                    dialogBuild.setMessage("发现新版本，请升级");
                    dialogBuild.setPositiveVersionButton("去升级", (view) -> {
                        dialogBuild.dismiss();
                        dialogBuild = null;
                        goToMarket(mActivity, getPackageName());
                    });
                    dialogBuild.setNegativeButton("取消", (view) -> {
                        dialogBuild.dismiss();
                        dialogBuild = null;
                    });
                    dialogBuild.setCancelable(false);
                    dialogBuild.show();
                }
            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }
        });
    }


    public static void goToMarket(Context context, String packageName) {
        try {
            // Opens the store page for the package through the market scheme.
            Uri marketUrl = Uri.parse("market://details?id=" + packageName);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUrl);
            // FLAG_ACTIVITY_NEW_TASK lets this static helper start the store from any Context,
            // including one that is not an Activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }


    @Subscribe
    public void ReLoginEvent(ReLoginEvent event) {
        // Runs only when no dialog is open, so repeated expiry events while the prompt is visible
        // do nothing.
        if (dialogBuild == null) {
            SPManager.getInstance().logOffRemove();
            // Login data is cleared first, then MainActivity is started with the home tag. When
            // that intent reaches this instance, onNewIntent switches to the home tab.
            Intent intent = new Intent(MyApplication.getApplication(), MainActivity.class);
            intent.putExtra(MAIN_TAB, fragmentTag_home);
            startActivity(intent);

            dialogBuild = new CommonNoTitleDialog.Builder(this);
            dialogBuild.setMessage("登录已过期，是否重新登录");
            // "登录" closes the dialog and opens LoginActivity; "否" only closes it. Both set
            // dialogBuild to null so the next expiry event can prompt again.
            dialogBuild.setPositiveButton("登录", (view) -> {
                dialogBuild.dismiss();
                startActivity(new Intent(mActivity, LoginActivity.class));
                dialogBuild = null;
            });
            dialogBuild.setNegativeButton("否", (view) -> {
                dialogBuild.dismiss();
                dialogBuild = null;
            });
            dialogBuild.setCancelable(false);
            dialogBuild.show();
        }
    }


    public void getPermissions() {
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        // If every permission is already held, no PermissionsManager is created and nothing is
        // requested.
        if (PermissionsManager.checkPermissions(permissions)) {
            return;
        }
        permissionsManager = new PermissionsManager(this);
        // Permissions are requested one by one; when a request is denied, the manager's own dialog
        // is shown.
        permissionsManager.setResultListener((granted, isPersistence) -> {
            if (!granted) {
                permissionsManager.showDialog();
            }
        });
        permissionsManager.requestPermissionsEach(permissions);
    }

    @Override
    public void handlerPermissionForActivityResult() {
        // Reuses the array set by getPermissions, which onCreate always calls first.
        PermissionsManager.checkPermissions(permissions);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing or unknown MAIN_TAB value matches no branch, so the current tab stays. Going
        // through performClick updates the tab bar as well as the fragment.
        String mainTab = intent.getStringExtra(MAIN_TAB);
        if (fragmentTag_home.equals(mainTab)) {
            llHomePage.performClick();
        } else if (fragmentTag_performance.equals(mainTab)) {
            llPerformance.performClick();
        } else if (fragmentTag_invite.equals(mainTab)) {
            llInvite.performClick();
        } else if (fragmentTag_mine.equals(mainTab)) {
            llMine.performClick();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // When the FragmentManager restores fragments after the activity is recreated, these
        // fields start out null. Each attach fills the matching field, so handlerFragmentShowHide
        // shows the restored fragment instead of adding a duplicate.
        if (null == homePageFragment) {
            if (fragment instanceof HomePageFragment) {
                homePageFragment = (HomePageFragment) fragment;
            }
        }
        if (null == performanceFragment) {
            if (fragment instanceof PerformanceFragment) {
                performanceFragment = (PerformanceFragment) fragment;
            }
        }
        if (null == merchantListActivity) {
            if (fragment instanceof MerchantListActivity) {
                merchantListActivity = (MerchantListActivity) fragment;
            }
        }
        if (null == mineFragment) {
            if (fragment instanceof MineFragment) {
                mineFragment = (MineFragment) fragment;
            }
        }
    }


    /**
     * Hides every fragment that has been added so far; null fields are skipped because those
     * fragments were never added.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (null != homePageFragment) {
            transaction.hide(homePageFragment);
        }
        if (null != performanceFragment) {
            transaction.hide(performanceFragment);
        }
        if (null != merchantListActivity) {
            transaction.hide(merchantListActivity);
        }
        if (null != mineFragment) {
            transaction.hide(mineFragment);
        }
    }

    private void handlerFragmentShowHide(String showFragmentTag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // A tag that matches no case commits only the hides, leaving the container showing
        // nothing.
        switch (showFragmentTag) {
            case fragmentTag_home:
                if (null != homePageFragment) {
                    transaction.show(homePageFragment);
                } else {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.fragment_container, homePageFragment);
                }
                break;
            case fragmentTag_performance:
                if (null != performanceFragment) {
                    transaction.show(performanceFragment);
                } else {
                    performanceFragment = new PerformanceFragment();
                    transaction.add(R.id.fragment_container, performanceFragment);
                }
                break;
            case fragmentTag_invite:
                if (null != merchantListActivity) {
                    transaction.show(merchantListActivity);
                } else {
                    merchantListActivity = new MerchantListActivity();
                    transaction.add(R.id.fragment_container, merchantListActivity);
                }
                break;
            case fragmentTag_mine:
                if (null != mineFragment) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment_container, mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the state has already been saved.
        // executePendingTransactions then applies the change at once, so the fragment is attached
        // before this method returns.
        transaction.commitAllowingStateLoss();
        //立即执行
        getSupportFragmentManager().executePendingTransactions();
    }


    /**
     * Index 0 to 3 maps to home, performance, invite and mine; any other index does nothing.
     */
    public void checkHomeButton(int index) {
        switch (index) {
            case 0:
                llHomePage.performClick();
                break;
            case 1:
                llPerformance.performClick();
                break;
            case 2:
                llInvite.performClick();
                break;
            case 3:
                llMine.performClick();
                break;
        }
    }

    private void setAllIconNormal() {
        // Resets all four labels and icons to the unselected look before onViewClicked highlights
        // the chosen one.
        int deselectColor = this.getResources().getColor(R.color.text_color_4);
        tvHome.setTextColor(deselectColor);
        tvPerformance.setTextColor(deselectColor);
        tvInvite.setTextColor(deselectColor);
        tvMine.setTextColor(deselectColor);

        ivHomeIcon.setImageResource(R.mipmap.ic_home_unchecked);
        ivPerformanceIcon.setImageResource(R.mipmap.ic_performance_unchecked);
        ivInviteIcon.setImageResource(R.mipmap.ic_invite_unchecked);
        ivMineIcon.setImageResource(R.mipmap.ic_me_uncheck);
    }


    @OnClick({R.id.ll_home_page, R.id.ll_performance, R.id.ll_invite, R.id.ll_mine})
    public void onViewClicked(View view) {
        // Every branch follows the same steps: reset all tabs, colour the tapped label and swap
        // its icon to the checked one, then switch the fragment.
        int selectColor = this.getResources().getColor(R.color.theme_color);
        switch (view.getId()) {
            case R.id.ll_home_page:
                setAllIconNormal();
                tvHome.setTextColor(selectColor);
                ivHomeIcon.setImageResource(R.mipmap.ic_home_checked);
                handlerFragmentShowHide(fragmentTag_home);
                break;
            case R.id.ll_performance:
                setAllIconNormal();
                tvPerformance.setTextColor(selectColor);
                ivPerformanceIcon.setImageResource(R.mipmap.ic_performance_checked);
                handlerFragmentShowHide(fragmentTag_performance);
                break;
            case R.id.ll_invite:
                setAllIconNormal();
                tvInvite.setTextColor(selectColor);
                ivInviteIcon.setImageResource(R.mipmap.ic_invite_checked);
                handlerFragmentShowHide(fragmentTag_invite);
                break;
            case R.id.ll_mine:
                setAllIconNormal();
                tvMine.setTextColor(selectColor);
                ivMineIcon.setImageResource(R.mipmap.ic_me_checked);
                handlerFragmentShowHide(fragmentTag_mine);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //  用户退出处理
            long nowTime = System.currentTimeMillis();
            // Two back presses within 2000 ms send the user to the home screen. For example, a
            // press at t and another at t + 1500 gives 1500 < 2000, so the launcher opens. A press
            // at t + 2500 only shows the toast again and resets the timer.
            if ((nowTime - clickKeyBackTime) < 2000) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else {
                ToastUtil.showShort("再点一次退出");
                clickKeyBackTime = nowTime;
            }
        }
        // super.onKeyDown is never called, and false is returned for every key, back included.
        return false;
    }


}
