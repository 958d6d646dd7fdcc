/*
 * Logs in as AGENT2 and fills the settlement-card form: typed fields, then a bank branch picked on
 * ChooseBankActivity. The result of ChooseBankActivity is handed back with receiveResult, since
 * each activity is built on its own. A successful submit finishes the screen with a toast, after
 * which the home withdraw tile leads to WithdrawActivity. A submit without a bank is refused
 * before any server call.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding and verifying the settlement bank card, after which the withdraw gate lets the agent through.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementInfoActivityTest {
    /**
     * Built fresh in setUp after login, so each test starts with the server's prefilled holder
     * name.
     */
    private SettlementInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.AGENT2, TestServer.PASSWORD);
        activity = Robolectric.buildActivity(SettlementInfoActivity.class).setup().get();
    }

    /**
     * Text is set directly, with no focus or key events involved.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the row with this text once the bank page's list shows it. */
    private static void tapRow(Activity page, String text) throws InterruptedException {
        // The search is limited to the list, so the same text elsewhere on the page is not
        // clicked; the wait is needed because each level's rows appear only after the previous
        // tap.
        View rows = page.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> Pickers.shown(rows, text));
        Pickers.click(rows, text);
    }

    @Test
    public void aVerifiedCardIsBoundAndTheWithdrawGateLetsThrough() throws Exception {
        // The holder the server keeps is filled in.
        assertEquals("李娜", ((TextView) activity.findViewById(R.id.edit_name)).getText().toString());
        // These three fields are typed by hand, unlike the holder name, which is prefilled.
        type(R.id.edit_mobile, "13800000002");
        type(R.id.edit_id_card, "330106198505052345");
        type(R.id.edit_card_no, "6222020200998877665");

        // The bank, then its province and city, then the branch.
        activity.findViewById(R.id.tv_bank).performClick();
        // The bank page is opened for a result, and this same intent is later passed to
        // receiveResult so the result matches its request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, pick).setup().get();
        ((TextView) banks.findViewById(R.id.edit_search)).setText("工商");
        // The search for "工商" narrows the bank list before the first row tap.
        banks.findViewById(R.id.tv_search).performClick();
        // The bank, then province, then city, then branch; each tap replaces the list with the
        // next level.
        tapRow(banks, "中国工商银行");
        tapRow(banks, "浙江省");
        tapRow(banks, "杭州市");
        tapRow(banks, "中国工商银行杭州西湖支行");
        // Tapping a branch ends the pick by finishing the bank page.
        assertTrue(banks.isFinishing());
        // The bank page's result intent is fed to the form as RESULT_OK, which fills tv_bank with
        // the branch name.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行杭州西湖支行", ((TextView) activity.findViewById(R.id.tv_bank)).getText().toString());

        activity.findViewById(R.id.tv_commit).performClick();
        // Binding answers asynchronously, so the toast is read only after the form has finished.
        TestServer.idleUntil(() -> activity.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // With the card now bound, the withdraw tile resolves to WithdrawActivity instead of
        // sending the agent elsewhere.
        assertEquals(WithdrawActivity.class.getName(),
                WithdrawActivityTest.withdrawTile(TestServer.AGENT2).getComponent().getClassName());
    }

    @Test
    public void aCardWithoutItsBankIsRefused() {
        type(R.id.edit_mobile, "13800000002");
        type(R.id.edit_id_card, "330106198505052345");
        type(R.id.edit_card_no, "6222020200998877665");
        activity.findViewById(R.id.tv_commit).performClick();
        // No looper idle or server wait is needed, because the missing-bank check answers
        // synchronously on commit.
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
    }
}
