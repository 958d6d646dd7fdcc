/*
 * Tests the password reset that uses an SMS code, starting both from Settings and from the login
 * screen. The first test checks that after a reset only the new password logs in. The second
 * checks that a missing or unissued code is refused and the screen stays open.
 */
package com.dramenex.agent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.mine.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Reset the password with an SMS code, from the login screen and from Mine, Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    private static void type(ForgetPwdActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void resetFromSettingsThenOnlyTheNewPasswordLogsIn() throws Exception {
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings item for the password starts the same reset screen, which is built here
        // from the started intent.
        setting.findViewById(R.id.ll_updata_pwd).performClick();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        type(forget, R.id.edit_mobile, TestServer.ADMIN);
        forget.findViewById(R.id.tv_send_code).performClick();
        TestServer.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code typed is the one the server last issued to this mobile, read back through
        // lastSmsCode.
        type(forget, R.id.edit_code, TestServer.get().lastSmsCode(TestServer.ADMIN));
        type(forget, R.id.edit_pwd, "new654321");
        forget.findViewById(R.id.tv_commit).performClick();
        // A successful reset finishes the screen; waiting on isFinishing means the toast checked
        // next is the success message.
        TestServer.idleUntil(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // After the reset, the old password gets the server's refusal and the new one reaches the
        // main screen.
        LoginActivityTest.refused(TestServer.ADMIN, TestServer.PASSWORD, "账号或密码错误");
        Intent main = LoginActivityTest.logIn(TestServer.ADMIN, "new654321");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void fromLoginTheCodeIsChecked() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        type(forget, R.id.edit_mobile, TestServer.AGENT2);
        type(forget, R.id.edit_pwd, "new654321");
        forget.findViewById(R.id.tv_commit).performClick();
        // Without a code the screen refuses at once; the toast is read without idling, so no
        // request was made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // No code was requested in this test, so the typed code matches nothing the server issued.
        // The refusal leaves the screen open and the send-code button enabled.
        type(forget, R.id.edit_code, "000000");
        forget.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        assertTrue(forget.findViewById(R.id.tv_send_code).isEnabled());
    }
}
