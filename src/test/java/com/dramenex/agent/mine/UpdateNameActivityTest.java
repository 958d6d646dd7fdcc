/*
 * Renames the ADMIN account through UpdateNameActivity, reached either from the Mine tab or from
 * SettingActivity. The first test follows the new name into the Mine view, the user info JSON
 * cached in SPManager and the server, reading the JSON back into UserInfoBean with Gson. It waits
 * for the rename screen to finish, because the save goes through the server. The second test shows
 * that an empty name is stopped with a toast, leaving the screen open and the cached name
 * unchanged.
 */
package com.dramenex.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.utils.SPManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Change my display name; Mine shows it at once, the cached user info and the server keep it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateNameActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    @After
    public void tearDown() {
        MineFragmentTest.closeAll();
    }

    @Test
    public void renameShowsInMineAndIsKept() throws Exception {
        MainActivity main = MineFragmentTest.openMine(TestServer.ADMIN);
        main.findViewById(R.id.tv_name).performClick();
        UpdateNameActivity rename = Robolectric.buildActivity(UpdateNameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText field = rename.findViewById(R.id.edit_name);
        // The field starts out holding the current name.
        assertEquals("星辰支付", field.getText().toString());

        field.setText("星辰支付旗舰店");
        rename.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(rename::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Mine shows the new name without any reload by the test, so the change reaches the
        // MainActivity that is still open.
        assertEquals("星辰支付旗舰店", MineFragmentTest.text(main, R.id.tv_name));
        UserInfoBean cached = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        assertEquals("星辰支付旗舰店", cached.getData().getName());

        // The server keeps it: a fresh Mine tab reads it back.
        SPManager.getInstance().saveUserInfoJson("");
        // The cache was emptied just above, so after this login the name can only have come from
        // the server.
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        cached = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        assertEquals("星辰支付旗舰店", cached.getData().getName());
    }

    @Test
    public void emptyNameIsRefusedFromSettings() throws Exception {
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_updata_name).performClick();
        ShadowLooper.idleMainLooper();
        UpdateNameActivity rename = Robolectric.buildActivity(UpdateNameActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.edit_name)).setText("");
        rename.findViewById(R.id.tv_commit).performClick();
        // The toast is there straight after the click, with no looper idle, so the empty name is
        // refused before the screen can finish.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
        assertTrue(SPManager.getInstance().getUserInfoJson().contains("星辰支付"));
    }
}
