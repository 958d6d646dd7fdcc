/*
 * Tests the withdraw flow against the test server: the home tile sends an agent without a bank
 * card to the settlement page, withdrawing from either balance lowers only that balance and adds a
 * record, an amount over the balance is refused, and the records can be filtered by status and
 * opened. openAsAdmin sets the shared screen and list fields that text and row read, so it runs
 * first in each test that uses them.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdraw from either balance, with the home gate for a missing bank card; the withdrawal
 * records by status and one record's details.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    /**
     * Decor view and record list of the screen opened by openAsAdmin; they are valid only after
     * that call.
     */
    private View screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Logs in as the admin, builds the withdraw screen and waits for three records, the starting
     * count the tests build on.
     */
    private WithdrawActivity openAsAdmin() throws Exception {
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        screen = activity.getWindow().getDecorView();
        list = screen.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        return activity;
    }

    private View row(int position) {
        // Measuring and laying out at a fixed size makes the RecyclerView bind view holders, so
        // the holder for the given position can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home page's withdraw tile: where it leads this agent. */
    static Intent withdrawTile(String mobile) throws Exception {
        TestServer.login(mobile, TestServer.PASSWORD);
        // Storage and phone-state permissions are granted before the main screen is built, and the
        // looper is idled so its startup work settles before the tile is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_withdraw).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // A tap that starts nothing means the bank-card dialog appeared instead; its 立即前往 button
        // starts the next screen, so both paths return the intent that was finally started.
        if (next == null) {
            // No bank card: the dialog offers the settlement page.
            View dialog = Pickers.dialog();
            assertTrue(Pickers.shown(dialog, "请前往“结算信息”页面绑定银行卡后进行操作？"));
            Pickers.click(dialog, "立即前往");
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void theGateSendsAnAgentWithoutACardToTheSettlementPage() throws Exception {
        // AGENT2 reaches the settlement page through the dialog, while the admin goes straight to
        // the withdraw screen.
        assertEquals(SettlementInfoActivity.class.getName(), withdrawTile(TestServer.AGENT2).getComponent().getClassName());
        assertEquals(WithdrawActivity.class.getName(), withdrawTile(TestServer.ADMIN).getComponent().getClassName());
    }

    @Test
    public void withdrawingLowersTheChosenBalanceAndRecordsIt() throws Exception {
        openAsAdmin();
        // The balances are awaited by their text. 12568.00 minus 100.5 gives 12467.50, and the
        // record count goes from 3 to 4.
        TestServer.idleUntil(() -> text(R.id.rb_money).equals("分润余额：¥12568.00"));
        assertEquals("返现余额：¥350.00", text(R.id.rb_fx_money));

        ((TextView) screen.findViewById(R.id.edit_money)).setText("100.5");
        screen.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(() -> text(R.id.rb_money).equals("分润余额：¥12467.50") && list.getAdapter().getItemCount() == 4);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The new record sits at position 0, with its amount shown to two decimals.
        assertEquals("100.50", ((TextView) row(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("服务商已申请", ((TextView) row(0).findViewById(R.id.tv_name)).getText().toString());

        ((RadioButton) screen.findViewById(R.id.rb_fx_money)).setChecked(true);
        ((TextView) screen.findViewById(R.id.edit_money)).setText("50");
        // With the 返现 radio checked, the commit draws on that balance: 350.00 minus 50 is 300.00
        // and a fifth record appears, while the 分润 balance stays at 12467.50.
        screen.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(() -> text(R.id.rb_fx_money).equals("返现余额：¥300.00") && list.getAdapter().getItemCount() == 5);
        assertEquals("分润余额：¥12467.50", text(R.id.rb_money));
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() throws Exception {
        openAsAdmin();
        TestServer.idleUntil(() -> text(R.id.rb_fx_money).equals("返现余额：¥350.00"));
        ((RadioButton) screen.findViewById(R.id.rb_fx_money)).setChecked(true);
        ((TextView) screen.findViewById(R.id.edit_money)).setText("350.01");
        screen.findViewById(R.id.tv_commit).performClick();
        // 350.01 is one cent over 350.00; the toast is read without idling, so the refusal happens
        // before any request.
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsFilterByStatusAndOneOpensItsDetails() throws Exception {
        WithdrawActivity activity = openAsAdmin();
        // The fourth status of the picker: 财务转账中.
        screen.findViewById(R.id.tv_status_filter).performClick();
        // Index 3 on the first wheel of the status picker; confirming it filters the records to
        // one, and the filter label gains the ▼ mark.
        View dialog = Pickers.dialog();
        Pickers.tap(Pickers.wheels(dialog).get(0), 3);
        Pickers.click(dialog, "确定");
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("财务转账中 ▼", text(R.id.tv_status_filter));
        View row = row(0);
        assertEquals("财务转账中", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Tapping the row starts the details screen, built here from that intent; it shows the
        // record's status, its amount and the agent name.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class, next).setup().get();
        assertEquals("财务转账中", ((TextView) details.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("500.00", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("星辰支付", ((TextView) details.findViewById(R.id.tv_agent)).getText().toString());
    }
}
