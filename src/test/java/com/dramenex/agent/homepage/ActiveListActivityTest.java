/*
 * Tests ActiveListActivity, the store list a home tile opens, against the replacement server.
 * open() builds the activity from an intent and waits until ActiveListAdapter is set and every
 * item has a laid-out child, so rows can be read straight from the RecyclerView. The first test
 * reaches the list through MainActivity's new-stores tile and checks it against the tile's count;
 * the second builds intents itself with only the type extra. Refresh and paging go through the
 * SmartRefreshLayout, using helpers of the package's other tests.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.homepage.adapter.ActiveListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The high-quality, new and silent stores behind the home tiles, with refresh and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveListActivityTest {
    /**
     * Set by open(); the second test replaces both when it opens a second type.
     */
    private ActiveListActivity activity;
    private RecyclerView list;

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(ActiveListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // The skeleton gives way to the rows once page 1 is in.
        TestServer.idleUntil(() -> list.getAdapter() instanceof ActiveListAdapter && list.getChildCount() == list.getAdapter().getItemCount());
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.atb_title)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newStoresFromTheirTileWithRefreshAndLoadMore() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        // Granted up front so MainActivity asks for nothing and no permission flow gets in the way
        // of the tile click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = main.findViewById(R.id.tv_new_sum);
        // The tile shows "0" until its count comes in.
        TestServer.idleUntil(() -> !count.getText().toString().equals("0"));
        // The click only records the start; the intent is taken from the shadow and built into the
        // list activity by open().
        main.findViewById(R.id.ll_new_sum).performClick();
        open(shadowOf(main).getNextStartedActivity());

        assertEquals("新开门店", title());
        // As many rows as the tile counts, newest first.
        assertEquals(Integer.parseInt(count.getText().toString()), list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("丽人美发", text(first, R.id.tv_store_name));
        assertEquals("门店编号：MD202401010006", text(first, R.id.tv_store_no));
        assertEquals("¥0.00", text(first, R.id.tv_trade_money));

        // A pull down loads page 1 afresh instead of adding to it.
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoRefresh runs the refresh as a pull would; the wait ends once the header is gone
        // again.
        refresh.autoRefresh();
        TestServer.idleUntil(() -> MessageCenterActivityTest.header(refresh).getVisibility() == View.GONE);
        assertEquals(count.getText().toString(), String.valueOf(list.getAdapter().getItemCount()));
        // A pull up asks for page 2, which is empty.
        Pickers.loadMore(refresh);
        assertEquals("没有更多数据了", Pickers.footer(refresh).getText().toString());
        assertEquals(count.getText().toString(), String.valueOf(list.getAdapter().getItemCount()));
    }

    @Test
    public void eachTypeHasItsTitleAndAnEmptyTypeShowsNoData() throws Exception {
        TestServer.fresh();
        // Logged in as the second seeded agent, so the rows below are that agent's stores.
        TestServer.login(TestServer.AGENT2, TestServer.PASSWORD);
        // Only the type extra is set; no tile is involved.
        open(new Intent().putExtra("type", "high_quality"));
        assertEquals("优质门店", title());
        assertEquals(1, list.getChildCount());
        assertEquals("味道小馆", text(list.getChildAt(0), R.id.tv_store_name));
        // Its paid orders of the last 30 days.
        assertEquals("¥1643.00", text(list.getChildAt(0), R.id.tv_trade_money));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data).getVisibility());

        // For an empty list the wait in open() holds as soon as the adapter is set, since 0
        // children equal 0 items.
        open(new Intent().putExtra("type", "silence"));
        assertEquals("沉默门店", title());
        assertEquals(0, list.getAdapter().getItemCount());
        // The no-data view is hidden while rows exist and shown when page 1 is empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data).getVisibility());
    }
}
