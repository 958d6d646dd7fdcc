/*
 * Tests CodeCardAwardActivity, reached through a settings button on one sub-agent's profile via
 * AgentListActivityTest.settingsOf. setUp resets the server and logs in before fetching that
 * intent. Each open builds a new activity from the intent and waits until both the agent's values
 * and my reference values are shown. A commit sets one field and taps commit. A successful save
 * finishes the activity, while a value above my own is refused with a toast and nothing is stored.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A sub-agent's code-card awards and cashbacks, prefilled beside my own, saved and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeCardAwardActivityTest {
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        // settingsOf builds its own list activity, so it runs after the reset and login.
        intent = AgentListActivityTest.settingsOf("王强商贸", R.id.tv_code_card_award);
        assertEquals(CodeCardAwardActivity.class.getName(), intent.getComponent().getClassName());
    }

    private CodeCardAwardActivity open() throws InterruptedException {
        CodeCardAwardActivity a = Robolectric.buildActivity(CodeCardAwardActivity.class, intent).setup().get();
        // Two loads fill the screen: the agent's values go into the edits and my own into the
        // reference labels. The wait needs both.
        TestServer.idleUntil(() -> text(a, R.id.edit_firm_money).length() > 0 && text(a, R.id.tv_firm_money).contains("参考"));
        return a;
    }

    private static String text(CodeCardAwardActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void commit(CodeCardAwardActivity a, int field, String value) {
        ((EditText) a.findViewById(field)).setText(value);
        a.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void awardsArePrefilledSavedAndShownAgain() throws Exception {
        CodeCardAwardActivity a = open();
        assertEquals("90", text(a, R.id.edit_big_award_value));
        assertEquals("大奖励(参考100)", text(a, R.id.tv_big_award_name));
        assertEquals("45", text(a, R.id.edit_small_award_value));
        assertEquals("企业返现(参考80)", text(a, R.id.tv_firm_money));

        // Only the big award changes. Reopening shows it saved, while firm money keeps its
        // prefilled 70.
        commit(a, R.id.edit_big_award_value, "95.5");
        TestServer.idleUntil(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        CodeCardAwardActivity again = open();
        assertEquals("95.5", text(again, R.id.edit_big_award_value));
        assertEquals("70", text(again, R.id.edit_firm_money));
    }

    @Test
    public void anAwardAboveMineIsRefused() throws Exception {
        CodeCardAwardActivity a = open();
        // 101 is one above my reference of 100, so the save is refused and the screen stays open.
        // Reopening still shows 90.
        commit(a, R.id.edit_big_award_value, "101");
        TestServer.idleUntil(() -> "大额奖励不能高于您的大额奖励（100）".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("90", text(open(), R.id.edit_big_award_value));
    }
}
