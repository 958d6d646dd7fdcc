/*
 * Checks the message centre against seeded server messages. The list shows three messages newest
 * first with unread or read icons, and paging ends when the next page is empty. Opening a message
 * marks it read, both on its row at once and on the server after a refresh. setUp builds the
 * activity and waits for three bound rows, so every test starts from that loaded state, and
 * tearDown drains the main looper before the next test.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.homepage.adapter.MessageListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

/**
 * The message list with paging; one message, which opening marks read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private MessageCenterActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // Checking both the adapter type and the child count keeps the wait from ending on an
        // adapter or rows that exist before the server answers.
        TestServer.idleUntil(() -> list.getAdapter() instanceof MessageListAdapter && list.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        // Draining the looper runs any posted work left from the test before the next test resets
        // the server.
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // The drawable's shadow gives back the resource id it was created from, so icons are
        // compared as mipmap ids rather than as images.
        return shadowOf(((ImageView) row.findViewById(R.id.tv_is_new)).getDrawable()).getCreatedFromResId();
    }

    /** The pull-down header: shown while a refresh waits for its answer. */
    static View header(SmartRefreshLayout layout) {
        // Only direct children are scanned; a layout with no ClassicsHeader fails the test with an
        // AssertionError.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ClassicsHeader) return layout.getChildAt(i);
        }
        throw new AssertionError("no header");
    }

    @Test
    public void listShowsMyMessagesNewestFirstAndPagingEnds() throws Exception {
        View first = list.getChildAt(0);
        assertEquals("系统升级通知", text(first, R.id.tv_title));
        assertEquals("本周六凌晨2:00-4:00系统升级，期间暂停服务。", text(first, R.id.tv_content));
        // The expected time is today's date at 08:00:00, built from LocalDate.now(), so a run that
        // spans midnight would see a different date.
        assertEquals(LocalDate.now() + " 08:00:00", text(first, R.id.tv_time));
        assertEquals(R.mipmap.ic_message_no, icon(first));
        assertEquals("分润到账提醒", text(list.getChildAt(1), R.id.tv_title));
        assertEquals(R.mipmap.ic_message_no, icon(list.getChildAt(1)));
        assertEquals("新功能上线", text(list.getChildAt(2), R.id.tv_title));
        assertEquals(R.mipmap.ic_message_yes, icon(list.getChildAt(2)));

        // One page of 50 holds them all: the next page is empty and ends paging.
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        Pickers.loadMore(refresh);
        assertEquals("没有更多数据了", Pickers.footer(refresh).getText().toString());
        // The count stays at 3, so the empty page appended nothing.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void openingAnUnreadMessageShowsItAndMarksItRead() throws Exception {
        View first = list.getChildAt(0);
        // The click switches the row icon to read immediately, before the server has been told.
        first.performClick();
        assertEquals(R.mipmap.ic_message_yes, icon(first));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("系统升级通知", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(LocalDate.now() + " 08:00:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("本周六凌晨2:00-4:00系统升级，期间暂停服务。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        // Pulled again once the detail has marked it (only its log line tells), the list has it
        // read from the server; the other unread one stays unread.
        TestServer.idleUntil(() -> !ShadowLog.getLogsForTag("messge======").isEmpty());
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoRefresh starts a pull-down; the wait ends once the header hides again and the three
        // rows are rebound.
        refresh.autoRefresh();
        TestServer.idleUntil(() -> header(refresh).getVisibility() == View.GONE && list.getChildCount() == 3);
        // Only the opened message, now first, reads as read; the second stays unread.
        assertEquals(R.mipmap.ic_message_yes, icon(list.getChildAt(0)));
        assertEquals(R.mipmap.ic_message_no, icon(list.getChildAt(1)));
    }
}
