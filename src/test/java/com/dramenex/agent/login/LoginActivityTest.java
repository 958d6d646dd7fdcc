/*
 * Tests login with mobile and password: what a successful login caches, the remember option and
 * the history pop-up it feeds, the form checks made before any request, and the server's refusal.
 * tapLogin, logIn and refused are also called from the other login tests to reach the main screen
 * or to confirm a password no longer works.
 */
package com.dramenex.agent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.utils.SPManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with mobile and password; the checks before the request and the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    /** Types into the login form and taps 登录; returns the screen. */
    public static LoginActivity tapLogin(String mobile, String pwd, boolean remember, boolean agree) {
        // Each call builds a new login screen, so anything carried from one call to the next lives
        // in SPManager, not in the views.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(remember);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(agree);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /** Logs in through the screen; returns the screen it opens (MainActivity). */
    public static Intent logIn(String mobile, String pwd) throws Exception {
        LoginActivity login = tapLogin(mobile, pwd, false, true);
        // Peeking waits without consuming the intent, so the get that follows still returns it.
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Taps 登录 and waits for the toast that refuses it. */
    public static void refused(String mobile, String pwd, String msg) throws Exception {
        LoginActivity login = tapLogin(mobile, pwd, false, true);
        TestServer.idleUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginCachesTokenAndUserInfoRemembersAndOpensMain() throws Exception {
        LoginActivity login = tapLogin(TestServer.ADMIN, TestServer.PASSWORD, true, true);
        // Waits until the user-info JSON is stored; at that point the token is also set, the main
        // screen has started and the login screen is finishing.
        TestServer.idleUntil(() -> !SPManager.getInstance().getUserInfoJson().isEmpty());

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(SPManager.getInstance().getToken().isEmpty());
        UserInfoBean info = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        assertEquals("星辰支付", info.getData().getName());

        // "Remember" fills the next login screen; the history pop-up lists the account.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new screen after a remembered login is pre-filled with the mobile and password, and
        // the remember box is still ticked.
        assertEquals(TestServer.ADMIN, ((TextView) again.findViewById(R.id.edit_mobile)).getText().toString());
        assertEquals(TestServer.PASSWORD, ((TextView) again.findViewById(R.id.edit_pwd)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remember)).isChecked());

        // Without "remember" the history keeps the mobile alone.
        LoginActivity forget = tapLogin(TestServer.ADMIN, TestServer.PASSWORD, false, true);
        // The history record ends each entry with a comma; after a login without remember, the
        // whole record is the mobile and a comma, with no password part.
        TestServer.idleUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        assertEquals(TestServer.ADMIN + ",", SPManager.getInstance().getSearchRecord());
    }

    @Test
    public void historyPopupFillsBothFieldsAndDeletes() throws Exception {
        // Entries are stored as mobile_password; the second save is the newest.
        SPManager.getInstance().saveSearchRecord("13800000002_abc123");
        SPManager.getInstance().saveSearchRecord(TestServer.ADMIN + "_" + TestServer.PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the mobile field opens the history pop-up listing both entries.
        login.findViewById(R.id.edit_mobile).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView list = pop.getContentView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first; a row shows only the mobile.
        assertEquals(TestServer.ADMIN, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Clicking the older row splits its entry into mobile and password, fills both fields and
        // dismisses the pop-up.
        list.getChildAt(1).performClick();
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.edit_mobile)).getText().toString());
        assertEquals("abc123", ((TextView) login.findViewById(R.id.edit_pwd)).getText().toString());
        assertFalse(pop.isShowing());

        // Deleting that row removes its entry from the stored record and from the adapter, leaving
        // only the admin's entry.
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertEquals(TestServer.ADMIN + "_" + TestServer.PASSWORD + ",", SPManager.getInstance().getSearchRecord());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void checksBeforeTheRequestAndWrongPasswordAnswersServerMessage() throws Exception {
        // The local checks run in this order and are read without idling: empty mobile, empty
        // password, then the unticked agreement. None of them starts a screen.
        tapLogin("", TestServer.PASSWORD, false, true);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        tapLogin(TestServer.ADMIN, "", false, true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity unticked = tapLogin(TestServer.ADMIN, TestServer.PASSWORD, false, false);
        assertEquals("请阅读并同意相关协议后登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unticked).getNextStartedActivity());

        // A wrong password reaches the server, whose message is shown, and no token is stored.
        refused(TestServer.ADMIN, "000000", "账号或密码错误");
        assertTrue(SPManager.getInstance().getToken().isEmpty());
    }
}
