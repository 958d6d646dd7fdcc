/*
 * Tests the performance tab of MainActivity against dates computed from the device clock. setUp
 * logs ADMIN in, switches to the tab, finds PerformanceFragment's view among the fragments, and
 * waits for four summary rows and seven line rows. The summary rows are today, yesterday, this
 * month and all time; the line list holds the day series, or twelve months after the month toggle.
 * Row clicks start IncomeNewActivity or TransactionQueryActivity, which open builds from the
 * started intent, and the dates and totals those screens show are matched against the row.
 */
package com.dramenex.agent.performance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.homepage.IncomeNewActivity;
import com.dramenex.agent.homepage.TransactionQueryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The performance tab: the summary and the day or month series, and the drill into the
 * transactions and the income of a row's period.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceFragmentTest {
    /**
     * Rows show dates with dots, while the drilled screens show LocalDate.toString, e.g. a day
     * shown 2024.03.05 in a row appears as 2024-03-05 there.
     */
    private static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private MainActivity main;
    private View tab;
    private RecyclerView summary, line;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_performance).performClick();
        // The fragment is picked by type among the attached fragments; if none is a
        // PerformanceFragment, tab stays null and the next line fails.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PerformanceFragment) tab = f.getView();
        }
        summary = tab.findViewById(R.id.rv_summary);
        line = tab.findViewById(R.id.rv_line);
        // Four summary rows and seven day rows mean both server answers have been bound; every
        // test reads the lists only after this.
        TestServer.idleUntil(() -> summary.getChildCount() == 4 && line.getChildCount() == 7);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String orderFee(View row) {
        return text(row, R.id.tv_order_fee);
    }

    /** The amount of a row's "交易额：752.50　笔数：3". */
    private static String amount(View row) {
        return orderFee(row).substring(4, orderFee(row).indexOf('　'));
    }

    private Activity open(Class<? extends Activity> cls) {
        // The started intent is checked to target cls and then used to build it, so the screen
        // gets the extras the row set.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void summaryAndDaySeriesAndTheIncomeOfToday() throws Exception {
        LocalDate today = LocalDate.now();
        View todayRow = summary.getChildAt(0);
        assertEquals(today.format(DOTS), text(todayRow, R.id.tv_param));
        assertEquals("交易额：752.50　笔数：3", orderFee(todayRow));
        assertEquals("收益 0.82", text(todayRow, R.id.tv_money));
        assertEquals(today.minusDays(1).format(DOTS), text(summary.getChildAt(1), R.id.tv_param));
        assertEquals("交易额：559.00　笔数：2", orderFee(summary.getChildAt(1)));
        // The month row shows the date cut to its first seven characters, year and month only.
        assertEquals(today.format(DOTS).substring(0, 7), text(summary.getChildAt(2), R.id.tv_param));
        // All time, from the day I joined.
        assertEquals("累计（" + today.minusDays(400).format(DOTS) + " 至今）", text(summary.getChildAt(3), R.id.tv_param));
        assertEquals("交易额：2321.50　笔数：12", orderFee(summary.getChildAt(3)));

        // The day series: the last seven days, today last and the same as the summary's today.
        assertEquals(today.minusDays(6).format(DOTS), text(line.getChildAt(0), R.id.tv_param));
        assertEquals(today.format(DOTS), text(line.getChildAt(6), R.id.tv_param));
        // Today's line row must carry the same text as the summary's today row, so the two lists
        // agree.
        assertEquals(orderFee(todayRow), orderFee(line.getChildAt(6)));

        // Today's income opens the income screen for that day, with the same sum.
        todayRow.findViewById(R.id.tv_money).performClick();
        Activity income = open(IncomeNewActivity.class);
        String day = today.toString();
        assertEquals(day, ((TextView) income.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(day, ((TextView) income.findViewById(R.id.tv_end_time)).getText().toString());
        TextView sum = income.findViewById(R.id.tv_select_money);
        // The sum is loaded after setup, so the test waits until it equals today's income shown in
        // the summary row.
        TestServer.idleUntil(() -> "0.82".contentEquals(sum.getText()));
    }

    @Test
    public void monthSeriesAndAllTimeOpenTheirTransactions() throws Exception {
        tab.findViewById(R.id.tv_cycle_month).performClick();
        // Switching to months reloads the line list; twelve rows mean the month series has
        // replaced the seven-day one.
        TestServer.idleUntil(() -> line.getChildCount() == 12);
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        // The last of the twelve rows is the current month and the first is eleven months earlier.
        View thisMonth = line.getChildAt(11);
        assertEquals(month.format(DOTS).substring(0, 7), text(thisMonth, R.id.tv_param));
        assertEquals(month.minusMonths(11).format(DOTS).substring(0, 7), text(line.getChildAt(0), R.id.tv_param));
        assertEquals(orderFee(summary.getChildAt(2)), orderFee(thisMonth));

        // A month row opens that month's transactions, whose total is the row's.
        thisMonth.performClick();
        Activity query = open(TransactionQueryActivity.class);
        assertEquals(month.toString(), ((TextView) query.findViewById(R.id.tv_start_time)).getText().toString());
        // The month ends one day before the first of the next month, e.g. a month starting on the
        // 1st of April ends on the 30th.
        assertEquals(month.plusMonths(1).minusDays(1).toString(), ((TextView) query.findViewById(R.id.tv_end_time)).getText().toString());
        TextView total = query.findViewById(R.id.tv_total_money1);
        // amount strips the label so the row's figure can be compared with the total, which shows
        // only the number.
        TestServer.idleUntil(() -> amount(thisMonth).contentEquals(total.getText()));

        // The all-time row runs from its first day up to today.
        View all = summary.getChildAt(3);
        all.performClick();
        Activity allQuery = open(TransactionQueryActivity.class);
        // The all-time range starts 400 days back, the same day the summary's all-time row names.
        assertEquals(LocalDate.now().minusDays(400).toString(), ((TextView) allQuery.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(LocalDate.now().toString(), ((TextView) allQuery.findViewById(R.id.tv_end_time)).getText().toString());
        TextView allTotal = allQuery.findViewById(R.id.tv_total_money1);
        TestServer.idleUntil(() -> "2321.50".contentEquals(allTotal.getText()));
    }
}
