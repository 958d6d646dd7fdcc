/*
 * Tests the Mine tab of MainActivity: profile text and balances, the voice switch kept in
 * SPManager, the parent phone dialog, log-out with device unbinding, and the rows that open plain
 * pages. openMine logs a user in through TestServer, grants permissions, builds MainActivity, taps
 * the Mine tab and records the controller in the static list opened. closeAll runs after every
 * test here and in the other Mine tests that reuse openMine. It drains the looper and destroys
 * every recorded activity, so no screen outlives its test. Server answers arrive asynchronously,
 * so checks that depend on them wait with TestServer.idleUntil.
 */
package com.dramenex.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.appconst.MethodType;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.retorfit_manager.ResponseObserver;
import com.dramenex.agent.retorfit_manager.RetrofitHelper;
import com.dramenex.agent.server.ReplacementServer;
import com.dramenex.agent.utils.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Mine tab's profile, switch, parent phone, log-out and plain pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Static so that openMine and closeAll, which other test classes also call, share one list;
     * only openMine adds to it and only closeAll empties it.
     */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Logs in and opens MainActivity (permissions granted) on the Mine tab; it shows the cached user
     * info and asks the server for it afresh.
     */
    public static MainActivity openMine(String mobile) throws Exception {
        TestServer.login(mobile, TestServer.PASSWORD);
        // Granted before the activity is built, so MainActivity already holds these three
        // permissions during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The controller, not just the activity, is kept so that closeAll can later drive pause,
        // stop and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity main = controller.get();
        // The idle lets the tab switch and its posted work finish before the caller reads the
        // tab's views.
        main.findViewById(R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Lets ButterKnife take clicks again and destroys the opened screens (they leave EventBus). */
    public static void closeAll() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<MainActivity> c : opened) {
            // The lifecycle is stepped down in order, pause then stop then destroy, from the
            // resumed state that setup() left.
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /**
     * Package-private so that UpdateNameActivityTest can read Mine's text views with it too.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void profileBalancesAndVersion() throws Exception {
        MainActivity main = openMine(TestServer.ADMIN);
        // Waits for the withdrawable balance from the server's fresh answer, so the asserts after
        // it read the refreshed views.
        TestServer.idleUntil(() -> "12568.00".equals(text(main, R.id.can_withdrawal_money)));
        assertEquals("星辰支付", text(main, R.id.tv_name));
        assertEquals(TestServer.ADMIN, text(main, R.id.tv_mobile));
        assertEquals("350.00", text(main, R.id.fx_can_withdrawal_money));
        assertEquals("V1.0", text(main, R.id.tv_version));
        ImageView wx = main.findViewById(R.id.iv_wx_type);
        // getCreatedFromResId tells which mipmap the icon was set from; this account shows
        // ic_wechat1, while agent 4 in the next test shows ic_wechat2.
        assertEquals(R.mipmap.ic_wechat1, shadowOf(wx.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void voiceSwitchIsKeptInSp() throws Exception {
        MainActivity main = openMine(TestServer.ADMIN);
        View switchView = main.findViewById(R.id.switchview);
        // One click turns the switch off, and the new state is written at once, as the string
        // "false", with no looper idle needed.
        switchView.performClick();
        assertEquals("false", SPManager.getInstance().getSpeechSwitch());

        // A second MainActivity, built while the first is still open, can only know the state from
        // SPManager.
        MainActivity again = openMine(TestServer.ADMIN);
        ch.ielse.view.SwitchView shown = again.findViewById(R.id.switchview);
        assertFalse(shown.isOpened());
        // Clicking again writes "true" and flips the shown view to opened.
        shown.performClick();
        assertEquals("true", SPManager.getInstance().getSpeechSwitch());
        assertTrue(shown.isOpened());
    }

    @Test
    public void parentPhoneDialsAFullNumberAndOnlyShowsAMaskedOne() throws Exception {
        MainActivity main = openMine(TestServer.ADMIN);
        main.findViewById(R.id.ll_about_link).performClick();
        // The dialog appears only after the server answers, so the test waits until Robolectric
        // has recorded it.
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-820-1234", ((TextView) shadowOf(dialog).getView()).getText().toString());
        // When the full number is shown, the negative button dials: it starts ACTION_DIAL with a
        // tel: URI of that same number.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-1234", dial.getDataString());

        // Agent 4's parent hides the number: shown masked, with no dial button.
        ShadowAlertDialog.reset();
        // The reset just above makes getLatestAlertDialog null again, so the wait below can only
        // end on the new dialog.
        MainActivity other = openMine("13800000004");
        ImageView wx = other.findViewById(R.id.iv_wx_type);
        assertEquals(R.mipmap.ic_wechat2, shadowOf(wx.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper();
        other.findViewById(R.id.ll_about_link).performClick();
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The masked number keeps its first three and last four digits, with four asterisks in
        // between.
        assertEquals("138****0002", ((TextView) shadowOf(dialog).getView()).getText().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // With the number hidden, the negative button only closes the dialog and the neutral
        // button is gone, so no dial intent follows.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void logOutClearsTheTokenAndEndsTheSession() throws Exception {
        MainActivity main = openMine(TestServer.ADMIN);
        // The token is kept before log-out so it can be written back below to ask the server about
        // the old session.
        String token = SPManager.getInstance().getToken();
        main.findViewById(R.id.ll_outLogin).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录?", ((TextView) confirm.findViewById(R.id.cd_message)).getText().toString());
        // The token is already empty right after the click, with no looper idle, so log-out clears
        // it on the spot.
        confirm.findViewById(R.id.cd_positive).performClick();

        assertTrue(SPManager.getInstance().getToken().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The server ends the old session: asked with the old token it answers "300".
        long end = System.currentTimeMillis() + 10000;
        String code;
        // The server may only end the session after the client has left, so the request is
        // repeated with the old token until it answers 300 or the ten-second deadline set above
        // passes.
        do {
            // A one-element array lets the anonymous observer hand its code out of the callback.
            String[] got = new String[1];
            // The old token is written back each round so that every request carries it.
            SPManager.getInstance().saveToken(token);
            RetrofitHelper.getInstance().request(MethodType.POST, "index.php/agent/Mine/index", new HashMap<>(),
                    new ResponseObserver<BaseResponseBean>() {
                        // All three callbacks store a code, so the wait below ends whichever
                        // branch the answer takes; this onReLogin does not call super.
                        @Override
                        public void onSuccessful(BaseResponseBean result, String msg) {
                            got[0] = result.getCode();
                        }

                        @Override
                        public void onFailure(BaseResponseBean result, String msg, String code) {
                            got[0] = code;
                        }

                        @Override
                        public void onReLogin(BaseResponseBean result, String msg) {
                            got[0] = result.getCode();
                        }
                    });
            TestServer.idleUntil(() -> got[0] != null);
            code = got[0];
        } while (!"300".equals(code) && System.currentTimeMillis() < end);
        assertEquals("300", code);
        ReplacementServer server = TestServer.get();
        // Ending the session also clears the account's stored device id on the server, which is
        // awaited here.
        TestServer.idleUntil(() -> server.deviceIdOf(TestServer.ADMIN).isEmpty());

        // The unbinding that MineFragment sends beside the log-out works after the token is gone too.
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        // Logging in again binds a device id, so there is something to unbind.
        String deviceId = server.deviceIdOf(TestServer.ADMIN);
        assertFalse(deviceId.isEmpty());
        // The ended session's token is written back, so requestUnBindDeviceId is sent with it.
        SPManager.getInstance().saveToken(token);
        String[] unbound = new String[1];
        // Both callbacks store a message, so the wait ends on success or failure and the assert
        // then tells which one ran.
        new MineModelImpl().requestUnBindDeviceId(deviceId, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                unbound[0] = data.getMsg();
            }

            @Override
            public void onFailed(String code, String msg) {
                unbound[0] = msg;
            }
        });
        TestServer.idleUntil(() -> unbound[0] != null);
        assertEquals("解绑成功", unbound[0]);
        assertEquals("", server.deviceIdOf(TestServer.ADMIN));
    }

    @Test
    public void thePlainPagesOpen() throws Exception {
        MainActivity main = openMine(TestServer.ADMIN);
        // rows and titles are parallel arrays: clicking the row at each index must open a screen
        // whose title bar shows the title at that index.
        int[] rows = {R.id.ll_about_us, R.id.ll_feekback, R.id.ll_bg_launch, R.id.ll_server};
        String[] titles = {"关于我们", "意见反馈", "后台启动管理", "客服微信"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(main).getNextStartedActivity();
            // The class named by the started intent is loaded by name and built with that intent,
            // so the screen sees the same extras.
            Activity shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            assertEquals(titles[i], ((TextView) shown.findViewById(R.id.atb_title)).getText().toString());
        }
    }
}
