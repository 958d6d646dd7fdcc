package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Income in the new mode, by source and date range, with its totals.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeNewActivityTest {
    private IncomeNewActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        activity = Robolectric.buildActivity(IncomeNewActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // All sources: my two trade shares of today.
        TestServer.idleUntil(() -> text(R.id.tv_list_money).equals("52.24") && list.getAdapter().getItemCount() == 2);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pickYearBack(int id) {
        activity.findViewById(id).performClick();
        View dialog = Pickers.dialog();
        Pickers.tap(Pickers.wheels(dialog).get(0), -1);
        Pickers.click(dialog, "确定");
    }

    @Test
    public void sourceAndRangeChooseTheRowsAndTotals() throws Exception {
        assertEquals("0.82", text(R.id.tv_today_money));
        assertEquals("0.64", text(R.id.tv_yesterday_money));
        assertEquals("0.82", text(R.id.tv_select_money));

        // The activation cashback tab: its own totals, nothing today.
        activity.findViewById(R.id.tv_relation_type3).performClick();
        TestServer.idleUntil(() -> text(R.id.tv_list_money).equals("50.00") && text(R.id.tv_select_money).equals("0.00"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data).getVisibility());

        // A year back shows the one cashback.
        pickYearBack(R.id.tv_start_time);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1 && text(R.id.tv_select_money).equals("50.00"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("激活返现", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("+50.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // The new range also asked for the source's totals again (the same figures, so nothing shows
        // when they land): give that answer time, or it would land over the next source's totals.
        long until = System.currentTimeMillis() + 300;
        TestServer.idleUntil(() -> System.currentTimeMillis() > until);

        // The source picker: the second choice is the trade shares, seven over the year.
        activity.findViewById(R.id.ll_source_income).performClick();
        View dialog = Pickers.dialog();
        Pickers.tap(Pickers.wheels(dialog).get(0), 1);
        Pickers.click(dialog, "确定");
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 7 && text(R.id.tv_select_money).equals("2.24")
                && text(R.id.tv_list_money).equals("2.24"));
        assertEquals("交易分润", text(R.id.tv_source_incom));
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        String end = text(R.id.tv_end_time);
        pickYearBack(R.id.tv_end_time);
        assertEquals("结束时间必须大于等于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(R.id.tv_end_time));
    }
}
