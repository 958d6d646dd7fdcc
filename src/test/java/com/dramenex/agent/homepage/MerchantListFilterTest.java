/*
 * Robolectric tests for the merchant list under the store cards of MerchantListActivity2, as the
 * admin or AGENT2 on a fresh TestServer. `open` waits for the first rows, and `names` lays out the
 * list and reads each row's name. `search` types into edit_search and sends the search action, and
 * `pickDate` confirms a date picker for the start or end of the range. `waitRows` holds each check
 * until the adapter count and the empty view agree. Card, search text and date range combine:
 * changing one keeps the others in effect, which is why row counts shift as the tests go.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchants below the store cards (MerchantListActivity2 hosting the fragment): card filter,
 * search, creation date range and paging; "全部商户" lists every merchant; a row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantListFilterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    private static Activity open() throws InterruptedException {
        Activity a = Robolectric.buildActivity(MerchantListActivity2.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Any non-empty list means the first answer has arrived.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        return a;
    }

    /** The names the list shows, top to bottom, once the answer arrived. */
    private static List<String> names(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper();
        // An unspecified height lets the list measure to its full content. The layout at that
        // height then creates a child for every row, so getChildCount covers the whole list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void search(Activity a, String text, int rows) throws InterruptedException {
        EditText edit = a.findViewById(R.id.edit_search);
        edit.setText(text);
        // IME_ACTION_SEARCH stands in for the keyboard's search key. Setting the text alone does
        // not query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(a, rows);
    }

    /** Waits until the list shows this many rows, or the empty view for none. */
    private static void waitRows(Activity a, int rows) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Both conditions are needed: the adapter count confirms the answer, and ll_no_data is
        // visible only when no rows came back.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == rows
                && a.findViewById(R.id.ll_no_data).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
    }

    /** Opens the date picker of a range end and confirms it, the year moved by `years` first. */
    private static void pickDate(Activity a, int id, int years) {
        a.findViewById(id).performClick();
        View dialog = Pickers.dialog();
        // The first wheel is moved only when years is nonzero. With 0 the picker's initial date is
        // confirmed.
        if (years != 0) Pickers.tap(Pickers.wheels(dialog).get(0), years);
        Pickers.click(dialog, "确定");
    }

    @Test
    public void cardSearchAndDateRangeFilterTheStoresAndARowOpensItsMerchant() throws Exception {
        Activity a = open();
        assertEquals(8, names(a).size());

        a.findViewById(R.id.ll_root_approved).performClick();
        // The approved card narrows the 8 stores to 3.
        waitRows(a, 3);
        assertEquals("审核通过", ((TextView) a.findViewById(R.id.tv_list_title)).getText().toString());
        assertEquals(List.of("味道小馆", "好运来便利店", "鲜丰水果店"), names(a));

        search(a, "鲜丰", 1);
        assertEquals(List.of("鲜丰水果店"), names(a));

        // Paging: the next page is empty, so the list keeps its row and says there is no more.
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // A load-more returns an empty page, so the footer reports no more data and the single row
        // stays.
        Pickers.loadMore(refresh);
        assertEquals("没有更多数据了", Pickers.footer(refresh).getText().toString());
        assertEquals(List.of("鲜丰水果店"), names(a));

        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its merchant id and channel type 1 to MerchantDetailsActivity.
        assertEquals("1", next.getStringExtra("agent_id"));
        assertEquals(1, next.getIntExtra("channel_type", 0));

        // Every store is older than today: a range starting today is empty; a year back shows them all.
        a.findViewById(R.id.ll_root_total_store).performClick();
        // The search text "鲜丰" is still set, so the total card first lists 2 stores. Clearing it
        // brings back all 8.
        waitRows(a, 2);
        search(a, "", 8);
        // A start date of today empties the list, and a start one year back shows all 8 again.
        pickDate(a, R.id.tv_start_time, 0);
        waitRows(a, 0);
        pickDate(a, R.id.tv_start_time, -1);
        waitRows(a, 8);
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        Activity a = open();
        pickDate(a, R.id.tv_start_time, 0);
        // A start of today leaves no rows, and that date is remembered for the comparison below.
        waitRows(a, 0);
        String start = ((TextView) a.findViewById(R.id.tv_start_time)).getText().toString();

        // An end one year before the start is refused with a toast. The end field stays empty and
        // the start keeps its value.
        pickDate(a, R.id.tv_end_time, -1);
        assertEquals("结束时间必须大于等于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) a.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals(start, ((TextView) a.findViewById(R.id.tv_start_time)).getText().toString());
    }

    @Test
    public void allMerchantsListsMyDownlinesMerchantsAndOpensOne() throws Exception {
        Activity a = open();
        a.findViewById(R.id.tv_all_merchant).performClick();
        // The all-merchants view lists 6 merchants, hides the date range and shows each name
        // followed by a parenthesised suffix.
        waitRows(a, 6);
        assertEquals(View.GONE, a.findViewById(R.id.ll_time_range).getVisibility());
        List<String> all = names(a);
        assertEquals(6, all.size());
        assertEquals("丽人美发（赵敏工作室）", all.get(0));

        // The search matches a phone number and narrows the list to one merchant.
        search(a, "13900000002", 1);
        assertEquals(List.of("好运来便利店（星辰支付）"), names(a));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("agent_id"));

        // A card brings back its stores and the date range.
        a.findViewById(R.id.ll_waiting_for_income).performClick();
        waitRows(a, 0);
        search(a, "", 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_time_range).getVisibility());
        assertEquals(List.of("丽人美发"), names(a));
        // None of these card or search taps starts another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aSubAgentSeesOnlyItsOwnLinesMerchants() throws Exception {
        // AGENT2 sees only the two stores of its own lines, and the all-merchants view lists the
        // same two merchants.
        TestServer.login(TestServer.AGENT2, TestServer.PASSWORD);
        Activity a = open();
        assertEquals(List.of("丽人美发", "味道小馆"), names(a));
        a.findViewById(R.id.tv_all_merchant).performClick();
        waitRows(a, 2);
        assertEquals(List.of("丽人美发（赵敏工作室）", "味道小馆（李娜服务商）"), names(a));
    }
}
