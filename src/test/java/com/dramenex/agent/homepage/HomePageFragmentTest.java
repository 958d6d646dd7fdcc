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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home dashboard: today's figures, the unread message in the marquee, the store counts and
 * the title, refreshed on resume; its tiles open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Logs in and starts the main screen; returns once the first unread message is in. */
    private void start(String mobile) throws Exception {
        TestServer.fresh();
        TestServer.login(mobile, TestServer.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The layout shows the placeholder until the unread message is in: both agents have one.
        TestServer.idleUntil(() -> !text(R.id.tv_marquee).equals("暂时没有未读消息"));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps a tile and returns the screen it asks for. */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsTodayTheFirstUnreadMessageTheCountsAndTheTitle() throws Exception {
        start(TestServer.ADMIN);
        TestServer.idleUntil(() -> text(R.id.tv_order_fee_sum).equals("752.50") && text(R.id.atb_title).equals("张伟")
                && text(R.id.tv_new_sum).equals("4"));
        assertEquals("0", text(R.id.tv_store_sum));
        assertEquals("本周六凌晨2:00-4:00系统升级，期间暂停服务。", text(R.id.tv_marquee));
        assertEquals("1", text(R.id.tv_high_quality_sum));
        assertEquals("4", text(R.id.tv_new_sum));
        assertEquals("1", text(R.id.tv_silence_sum));

        assertEquals("high_quality", tap(R.id.ll_high_quality_sum).getStringExtra("type"));
        assertEquals("new", tap(R.id.ll_new_sum).getStringExtra("type"));
        assertEquals("silence", tap(R.id.ll_silence_sum).getStringExtra("type"));
        assertEquals(MerchantListActivity2.class.getName(), tap(R.id.ll_today_number).getComponent().getClassName());
        assertEquals(MessageCenterActivity.class.getName(), tap(R.id.ll_event_7).getComponent().getClassName());
    }

    @Test
    public void readingTheLastUnreadMessageEmptiesTheMarqueeOnResume() throws Exception {
        start(TestServer.AGENT2);
        // The counts come with their own answer (the tiles show "0" until then).
        TestServer.idleUntil(() -> text(R.id.tv_high_quality_sum).equals("1") && text(R.id.tv_new_sum).equals("1"));
        assertEquals("您的商户味道小馆已审核通过。", text(R.id.tv_marquee));
        assertEquals("0", text(R.id.tv_silence_sum));

        // Through the message list: the unread message is the older of the two.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, tap(R.id.ll_event_7)).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getChildCount() == 2 && list.getAdapter() instanceof com.dramenex.agent.homepage.adapter.MessageListAdapter);
        View unread = list.getChildAt(1);
        assertEquals("门店审核通过", ((TextView) unread.findViewById(R.id.tv_title)).getText().toString());
        controller.pause();
        unread.performClick();
        Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(center).getNextStartedActivity()).setup();
        // The detail shows nothing when the message is marked read; only its log line tells.
        TestServer.idleUntil(() -> !ShadowLog.getLogsForTag("messge======").isEmpty());

        controller.resume();
        TestServer.idleUntil(() -> text(R.id.tv_marquee).equals("暂时没有未读消息"));
    }
}
