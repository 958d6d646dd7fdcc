/*
 * Deregisters the AGENT2 account from SettingActivity and then checks that it can no longer log
 * in. The confirm dialog is taken as the latest dialog Robolectric recorded, and its positive
 * button sends the request. The test waits until the activity finishes; after that the token must
 * be empty and LoginActivity must have been started. The final refusal is checked through
 * LoginActivityTest.refused with the server's message.
 */
package com.dramenex.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.login.LoginActivityTest;
import com.dramenex.agent.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Deregister the account; afterwards it cannot log in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void deregisterEndsTheAccount() throws Exception {
        TestServer.login(TestServer.AGENT2, TestServer.PASSWORD);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("李娜服务商", ((TextView) setting.findViewById(R.id.tv_name)).getText().toString());
        setting.findViewById(R.id.ll_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("账户注销后将无法使用此账号登录", ((TextView) confirm.findViewById(R.id.cd_message)).getText().toString());
        confirm.findViewById(R.id.cd_positive).performClick();

        // Finishing marks the end of the round trip; the token and intent checks only hold after
        // it.
        TestServer.idleUntil(setting::isFinishing);
        assertTrue(SPManager.getInstance().getToken().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        LoginActivityTest.refused(TestServer.AGENT2, TestServer.PASSWORD, "该账号已注销");
    }
}
