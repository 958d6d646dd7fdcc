/*
 * Exercises BusinessDataActivity and the BusinessDataDetailActivity opened from one of its
 * provider rows. The top half of BusinessDataActivity shows today's figures and an overview for
 * one chosen period; the bottom half ranks providers or merchants for a separate period. setUp
 * resets the server, logs in as admin and waits until the first load has filled today's figures,
 * the overview and both rankings, so each test starts from yesterday's rankings. The two period
 * pickers are driven through Pickers, and ranking rows are read through cell, which forces a
 * layout so a bound holder exists. Each server-backed change is followed by an idleUntil wait on a
 * displayed value.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.utils.DateTimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * Business data (today, the overview by period, the provider and merchant rankings) and one
 * provider's data.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDataActivityTest {
    /**
     * Set in setUp before every test. The two ranking lists are found once and reused.
     */
    private BusinessDataActivity activity;
    private RecyclerView providers;
    private RecyclerView merchants;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        activity = Robolectric.buildActivity(BusinessDataActivity.class).setup().get();
        providers = activity.findViewById(R.id.rvProvider);
        merchants = activity.findViewById(R.id.rvMerchant);
        // Today over me and my downline; the overview and the rankings of yesterday.
        TestServer.idleUntil(() -> text(R.id.tvDealAmountToday).equals("752.50") && text(R.id.tvDealAmountTotal).equals("559.00")
                && providers.getAdapter().getItemCount() == 3 && merchants.getAdapter().getItemCount() == 5);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A row's text; "" while the list has no such row. */
    private static String cell(RecyclerView list, int position, int id) {
        // Returning "" for a missing row lets idleUntil conditions poll a list that is still
        // loading without failing on a null holder.
        if (list.getAdapter().getItemCount() <= position) return "";
        // Measuring and laying out at 1080 by 4000 binds the rows, so
        // findViewHolderForAdapterPosition finds a holder for the position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** In the picker opened by this view: the range from a year back to today. */
    private void pickLastYear(int id) {
        activity.findViewById(id).performClick();
        View dialog = Pickers.dialog();
        // This selects range mode, with the start field active first.
        Pickers.click(dialog, "时间段");
        WheelView year = Pickers.wheels(dialog).get(0);
        // The year wheel moves back one for the start. After switching to the end field, the same
        // wheel moves forward one before the range is confirmed.
        Pickers.tap(year, -1);
        dialog.findViewById(R.id.tvEndTime).performClick();
        Pickers.tap(year, 1);
        Pickers.click(dialog, "确定");
    }

    @Test
    public void todayOverviewAndRankingsFollowPeriodSortSearchAndVersion() throws Exception {
        assertEquals("3", text(R.id.tvDealCountToday));
        // Today's average is amount over count: 752.50 / 3 = 250.8333, shown to two places as
        // 250.83.
        assertEquals("250.83", text(R.id.tvAvgPriceToday));
        assertEquals("0.82", text(R.id.tvIncomeAmountToday));
        assertEquals("0.64", text(R.id.tvIncomeAmountTotal));
        assertEquals("李娜服务商", cell(providers, 0, R.id.tvName));
        assertEquals("460.00", cell(providers, 0, R.id.tvDealAmount));

        // The overview over the last year, then for one day.
        pickLastYear(R.id.tv_time_layout);
        // Only the overview follows this picker; the rankings keep their own period.
        TestServer.idleUntil(() -> text(R.id.tvDealAmountTotal).equals("2321.50"));
        assertEquals("52.24", text(R.id.tvIncomeAmountTotal));
        assertEquals("4", text(R.id.tvAddProviderTotal));
        assertEquals("8", text(R.id.tvAddMerchantTotal));
        activity.findViewById(R.id.tv_time_layout).performClick();
        View dialog = Pickers.dialog();
        // Day mode confirmed as it opens gives today. The total then matches today's 752.50, and
        // the period label shows today's date.
        Pickers.click(dialog, "日");
        Pickers.click(dialog, "确定");
        TestServer.idleUntil(() -> text(R.id.tvDealAmountTotal).equals("752.50"));
        assertEquals(DateTimeUtil.format(new Date()), text(R.id.tvTimePeriod));

        // The providers over the last year, by new merchants, most then fewest.
        pickLastYear(R.id.tv_time_layout2);
        TestServer.idleUntil(() -> cell(providers, 0, R.id.tvDealAmount).equals("1643.00"));
        // The first tap sorts the providers by the count column, and the second tap on the same
        // header reverses the order.
        activity.findViewById(R.id.tvDealCount).performClick();
        TestServer.idleUntil(() -> providers.getAdapter().getItemCount() == 3 && cell(providers, 1, R.id.tvName).equals("王强商贸"));
        assertEquals("2", cell(providers, 0, R.id.tvNewMerchantCount));
        // Idling lets the first sort's response settle before the next tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tvDealCount).performClick();
        TestServer.idleUntil(() -> providers.getAdapter().getItemCount() == 3 && cell(providers, 2, R.id.tvName).equals("李娜服务商"));

        // Searching, and paging past the end.
        ((TextView) activity.findViewById(R.id.etSearch)).setText("王强");
        activity.findViewById(R.id.tvSearch).performClick();
        TestServer.idleUntil(() -> providers.getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srlProvider);
        // Loading past the only page leaves one row and switches the footer to its no-more-data
        // text.
        Pickers.loadMore(refresh);
        assertEquals("没有更多数据了", Pickers.footer(refresh).getText().toString());
        assertEquals(1, providers.getAdapter().getItemCount());

        // The merchants of yesterday, searched by name.
        activity.findViewById(R.id.rl_zssh).performClick();
        // Yesterday's merchant ranking was already loaded in setUp, so no wait is needed. The
        // shared search box then filters merchants instead of providers.
        assertEquals("鲜丰水果店", cell(merchants, 0, R.id.tvName));
        assertEquals("99.00", cell(merchants, 0, R.id.tvDealAmount));
        ShadowLooper.idleMainLooper();
        ((TextView) activity.findViewById(R.id.etSearch)).setText("刷脸");
        activity.findViewById(R.id.tvSearch).performClick();
        TestServer.idleUntil(() -> merchants.getAdapter().getItemCount() == 1);
        assertEquals("刷脸体验店", cell(merchants, 0, R.id.tvName));

        // Version 1 (盛速版) by a tap on the version, 5 (刷脸版) by the title bar's popup.
        activity.findViewById(R.id.tvProductVersion).performClick();
        // Changing the version reloads today and the overview. Version 1 alone has 164.50 today.
        TestServer.idleUntil(() -> text(R.id.tvDealAmountToday).equals("164.50"));
        assertEquals("盛速版", text(R.id.tvProductVersion));
        activity.findViewById(R.id.atb_right).performClick();
        View popup = Pickers.dialog();
        popup.findViewById(R.id.pro_version_face).performClick();
        // The popup's choice applies only once its enter button is tapped. That version has no
        // data, so both totals read 0.00.
        popup.findViewById(R.id.ll_enter_btn).performClick();
        TestServer.idleUntil(() -> text(R.id.tvDealAmountToday).equals("0.00") && text(R.id.tvDealAmountTotal).equals("0.00"));
        assertEquals("刷脸版", text(R.id.atb_right));
    }

    @Test
    public void theBottomYesterdayButtonAndAReopenedPickerGoBackToYesterday() throws Exception {
        pickLastYear(R.id.tv_time_layout2);
        TestServer.idleUntil(() -> cell(providers, 0, R.id.tvDealAmount).equals("1643.00"));
        // The bottom yesterday button returns the rankings to yesterday and clears the custom
        // period label.
        activity.findViewById(R.id.tvYestoday2).performClick();
        TestServer.idleUntil(() -> cell(providers, 0, R.id.tvDealAmount).equals("460.00"));
        assertEquals("", text(R.id.tvTimePeriod2));

        // A picker opens on yesterday, whatever mode was used before.
        activity.findViewById(R.id.tv_time_layout2).performClick();
        Pickers.click(Pickers.dialog(), "月");
        Pickers.click(Pickers.dialog(), "确定");
        assertEquals(DateTimeUtil.formatMonth(new Date()), text(R.id.tvTimePeriod2));
        activity.findViewById(R.id.tv_time_layout2).performClick();
        // Confirming without changes gives yesterday again, so the picker does not keep the month
        // mode chosen before.
        Pickers.click(Pickers.dialog(), "确定");
        assertEquals("昨天", text(R.id.tvTimePeriod2));
    }

    @Test
    public void aRangeWithoutItsEndIsRefused() {
        activity.findViewById(R.id.tv_time_layout).performClick();
        View dialog = Pickers.dialog();
        Pickers.click(dialog, "时间段");
        // Only the start is moved; the end field is never opened.
        Pickers.tap(Pickers.wheels(dialog).get(0), -1);
        Pickers.click(dialog, "确定");
        assertEquals("开始日期或结束日期不能为空！", ShadowToast.getTextOfLatestToast());
        // After the refusal, the dialog stays open in range mode.
        assertTrue(Pickers.shown(dialog, "时间段"));
    }

    @Test
    public void aProviderRowOpensItsOwnData() throws Exception {
        pickLastYear(R.id.tv_time_layout2);
        TestServer.idleUntil(() -> cell(providers, 0, R.id.tvDealAmount).equals("1643.00"));
        // A row click starts the detail activity. Robolectric only records the intent, so the
        // detail is built by hand from it.
        providers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        BusinessDataDetailActivity detail = Robolectric.buildActivity(BusinessDataDetailActivity.class, next).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rvData);
        // Its one sub-agent, with the store it took on this year.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("赵敏工作室", cell(rows, 0, R.id.tvName));
        assertEquals("1", cell(rows, 0, R.id.tvValue));
        assertEquals("李娜服务商", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals("智能版", ((TextView) detail.findViewById(R.id.tvProductVersion)).getText().toString());
        // The header repeats the provider's name and version, and the 1643.00 total from its
        // ranking row for the same period.
        assertEquals("1643.00", ((TextView) detail.findViewById(R.id.tvDealAmountTotal)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tvValue)).getText().toString());

        ((TextView) detail.findViewById(R.id.etSearch)).setText("无此人");
        detail.findViewById(R.id.tvSearch).performClick();
        // A search with no match shows the no-data view and empties the rows.
        TestServer.idleUntil(() -> detail.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
