/*
 * Opens a sub-agent's settlement-rules screen through the admin's agent list and checks the
 * prefilled rates beside the admin's reference rates. It saves one change and reopens the screen
 * to see it, and checks that rates below the admin's own price, or cashbacks above the admin's
 * own, are refused with nothing saved. setUp keeps the intent from the settings entry, and open()
 * builds a new activity from it each time, so a reopen shows only what the server holds.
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
 * A sub-agent's settlement rates, prefilled from the server beside my own reference rates,
 * saved and shown again on the next open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementRulesActivityTest {
    /**
     * The intent is kept so every open() starts an identical screen for the same sub-agent.
     */
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        // settingsOf picks the named sub-agent's settings entry and returns the intent its
        // tv_settlement_rules tap starts.
        intent = AgentListActivityTest.settingsOf("李娜服务商", R.id.tv_settlement_rules);
        assertEquals(SettlementRulesActivity.class.getName(), intent.getComponent().getClassName());
    }

    private SettlementRulesActivity open() throws InterruptedException {
        SettlementRulesActivity a = Robolectric.buildActivity(SettlementRulesActivity.class, intent).setup().get();
        // The wait covers both a value field and a label, since the test reads prefilled values
        // and reference labels alike.
        TestServer.idleUntil(() -> text(a, R.id.edit_kjmd_name).length() > 0 && text(a, R.id.tv_kjmd_name).contains("~"));
        return a;
    }

    private static String text(SettlementRulesActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets one field and commits; the idle lets a locally raised toast be posted before the caller
     * reads it.
     */
    private static void commit(SettlementRulesActivity a, int field, String rate) {
        ((EditText) a.findViewById(field)).setText(rate);
        a.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ratesArePrefilledSavedAndShownAgain() throws Exception {
        SettlementRulesActivity a = open();
        assertEquals("0.25", text(a, R.id.edit_waiver_value));
        // The reference 0.20 is the admin's own price; the sub-agent's 0.25 lies above it.
        assertEquals("免手续费(参考0.20)", text(a, R.id.tv_waiver_name));
        assertEquals("0.40", text(a, R.id.edit_huabei_value));
        assertEquals("刷脸秒到费(1.00~2.00)", text(a, R.id.tv_kjmd_name));

        commit(a, R.id.edit_debit_card_value, "0.6");
        // Saving is asynchronous, so the toast is read only after the screen finishes.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        SettlementRulesActivity again = open();
        // The saved 0.6 comes back as typed, not as 0.60, while untouched fields keep their
        // two-decimal form.
        assertEquals("0.6", text(again, R.id.edit_debit_card_value));
        assertEquals("0.25", text(again, R.id.edit_waiver_value));
    }

    @Test
    public void ratesBelowMineAndCashbacksAboveMineAreRefused() throws Exception {
        SettlementRulesActivity a = open();
        // 0.19 is below the 0.20 reference, so the waiver refusal appears.
        commit(a, R.id.edit_waiver_value, "0.19");
        TestServer.idleUntil(() -> "免手续费不能低于您的结算价（0.20）".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.edit_waiver_value)).setText("0.20");
        // With the waiver raised to 0.20, equal to the reference, the next refusal is for the
        // cashback: 31 is above the admin's 30.
        commit(a, R.id.edit_small_money, "31");
        TestServer.idleUntil(() -> "小微返现不能高于您的小微返现（30）".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused commit finished the screen.
        assertFalse(a.isFinishing());

        // Nothing was saved.
        assertEquals("0.25", text(open(), R.id.edit_waiver_value));
    }
}
