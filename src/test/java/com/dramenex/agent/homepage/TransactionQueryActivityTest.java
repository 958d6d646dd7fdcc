/*
 * Tests the transaction query screen: the order count, total and average for a date range, a
 * store-name search over the rows, paging, and the details screen a row opens. setUp logs in,
 * builds the activity and waits until both the count text and the adapter show today's three
 * orders, because both come from server answers. Date changes go through the Pickers helpers,
 * which open the picker dialog, move the year wheel and confirm. A valid range triggers a new
 * request, and an end before the start is refused with a toast.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Query transactions and one transaction's details, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionQueryActivityTest {
    private TransactionQueryActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        activity = Robolectric.buildActivity(TransactionQueryActivity.class).setup().get();
        // The list is kept so tests can wait on its adapter's item count.
        list = activity.findViewById(R.id.recyclerView);
        // Today: three paid orders of my stores and my downline's (the unpaid one is left out).
        TestServer.idleUntil(() -> text(R.id.tv_order_num).equals("3") && list.getAdapter().getItemCount() == 3);
    }

    private String text(int id) {
        // Reads a TextView anywhere in the activity's layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Moves the year wheel of the date picker opened by this view one year back and confirms. */
    private void pickYearBack(int id) {
        activity.findViewById(id).performClick();
        View dialog = Pickers.dialog();
        List<WheelView> wheels = Pickers.wheels(dialog);
        // The first wheel is the year; a tap of -1 moves it one year back.
        Pickers.tap(wheels.get(0), -1);
        Pickers.click(dialog, "确定");
    }

    @Test
    public void rangeAndStoreNameGiveTotalsAndRowsAndARowOpensItsDetails() throws Exception {
        assertEquals("752.50", text(R.id.tv_total_money1));
        // The average is the total over the count: 752.50 / 3 = 250.833…, shown as 250.83.
        assertEquals("250.83", text(R.id.tv_single_price));

        // A start a year back takes in every paid order.
        pickYearBack(R.id.tv_start_time);
        TestServer.idleUntil(() -> text(R.id.tv_order_num).equals("12") && list.getAdapter().getItemCount() == 12);
        assertEquals("2321.50", text(R.id.tv_total_money1));
        // 2321.50 / 12 = 193.458…, rounded to 193.46.
        assertEquals("193.46", text(R.id.tv_single_price));

        // The store name narrows the rows; the totals stay those of the range.
        ((TextView) activity.findViewById(R.id.edit_search)).setText("味道");
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // The search narrows the rows to 4, while the count keeps the range's 12.
        assertEquals("12", text(R.id.tv_order_num));

        // Paging: the next page is empty, so the list stays as it is.
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        Pickers.loadMore(refresh);
        assertEquals("没有更多数据了", Pickers.footer(refresh).getText().toString());
        // An empty next page shows the no-more-data footer and adds no rows.
        assertEquals(4, list.getAdapter().getItemCount());

        list.measure(0, 0);
        // Measuring and laying out gives row 0 a view, so findViewHolderForAdapterPosition returns
        // a holder.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        TransactionQueryDetailsActivity details = Robolectric.buildActivity(TransactionQueryDetailsActivity.class, next).setup().get();
        assertEquals("味道小馆", ((TextView) details.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("¥588.00", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("微信", ((TextView) details.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("P0003", ((TextView) details.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("聚餐", ((TextView) details.findViewById(R.id.tv_order_remark)).getText().toString());
    }

    @Test
    public void anEndBeforeTheStartAndAnEmptySearchAreRefused() {
        // The end date is saved to show that the refused pick leaves it unchanged.
        String end = text(R.id.tv_end_time);
        pickYearBack(R.id.tv_end_time);
        assertEquals("结束时间必须大于等于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(R.id.tv_end_time));

        activity.findViewById(R.id.tv_search).performClick();
        // An empty search box is refused locally with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
