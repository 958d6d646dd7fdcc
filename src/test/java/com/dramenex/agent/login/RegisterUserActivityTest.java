/*
 * Tests account registration. setUp reaches the register screen through the login screen's
 * register link. fill sets every field with a given code, tap clicks and idles, and the server's
 * lastSmsCode supplies the real code. One test registers and then logs in with the new account;
 * the other walks the form checks and a code the server never sent.
 */
package com.dramenex.agent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Register an account with the SMS code from the server; the new agent can log in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterUserActivityTest {
    /**
     * The mobile used to register; the SMS code is looked up by it, and the final login uses it.
     */
    private static final String MOBILE = "13912345678";

    private RegisterUserActivity register;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        // Each test builds the register screen from the intent the login screen's register link
        // starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        register = Robolectric.buildActivity(RegisterUserActivity.class, next).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /** Taps a view and idles the looper, so ButterKnife takes the next tap too. */
    private void tap(int id) {
        register.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Fills every field (the code as given) and ticks the agreement. */
    private void fill(String code) {
        // Each call overwrites every field, so a test can reset the form and then spoil a single
        // field.
        type(R.id.edit_nickname, "小新");
        type(R.id.edit_name, "新代理");
        type(R.id.edit_id_card, "110101199001011234");
        type(R.id.edit_mobile, MOBILE);
        type(R.id.edit_code, code);
        type(R.id.edit_pwd1, "abc123");
        type(R.id.edit_pwd2, "abc123");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        // The send-code button is enabled only at 11 characters.
        type(R.id.edit_mobile, "1391234567");
        assertFalse(register.findViewById(R.id.tv_send_code).isEnabled());
        type(R.id.edit_mobile, MOBILE);
        assertTrue(register.findViewById(R.id.tv_send_code).isEnabled());

        tap(R.id.tv_send_code);
        TestServer.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code passed in is the one the server issued to MOBILE after the send tap.
        fill(TestServer.get().lastSmsCode(MOBILE));
        tap(R.id.tv_commit);
        // Registration finishes the screen, and the new account then logs in with its password.
        TestServer.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        Intent main = LoginActivityTest.logIn(MOBILE, "abc123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void formChecksAndAWrongCode() throws Exception {
        // With the mobile empty, the send tap only raises a toast.
        tap(R.id.tv_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // The checks appear in this order: empty nickname, mismatched passwords, then the unticked
        // agreement. Each is read right after its tap.
        fill("");
        type(R.id.edit_nickname, "");
        tap(R.id.tv_commit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        fill("123456");
        type(R.id.edit_pwd2, "abc124");
        tap(R.id.tv_commit);
        assertEquals("密码不一致！", ShadowToast.getTextOfLatestToast());
        fill("123456");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(false);
        tap(R.id.tv_commit);
        assertEquals("请阅读并同意相关协议后注册", ShadowToast.getTextOfLatestToast());

        // No code was sent to this mobile: the server refuses and the screen stays.
        fill("123456");
        tap(R.id.tv_commit);
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }
}
