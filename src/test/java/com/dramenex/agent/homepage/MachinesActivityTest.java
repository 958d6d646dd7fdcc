/*
 * Checks the device overview screen: the type tabs with their counts, my own status counts, the
 * sub-agent rows, and the intents that the counts and rows start. Each test waits for the type row
 * to fill and picks the second type. It then waits until both the totals and the first agent row
 * show that type's figures. The second test also moves a device to a sub-agent directly through
 * HomePageModelImpl. It then pauses and resumes the screen and checks that the counts are read
 * again. The two text helpers are shared with MachinesDetailsActivityTest through a static import.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The device overview by type, the sub-agents' device counts and where their rows lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MachinesActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    /**
     * Reads a TextView under any root view, such as a list row.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so title-bar views are found as well as content ones.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void homeOpensOverviewCountedByTypeAndSubAgent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home page run its pending work before the tile is tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_event_3).performClick();
        // The tile's intent is checked, then reused to build the overview.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MachinesActivity.class.getName(), next.getComponent().getClassName());

        MachinesActivity activity = Robolectric.buildActivity(MachinesActivity.class, next).setup().get();
        ViewGroup types = activity.findViewById(R.id.ll_types);
        // Waits until the type row holds seven children; reading an index any earlier could fail.
        TestServer.idleUntil(() -> types.getChildCount() == 7);
        // Index 1 is the code-card type, whose label carries its count of 3.
        assertEquals("码牌（3）", ((TextView) types.getChildAt(1)).getText().toString());

        types.getChildAt(1).performClick();
        RecyclerView agents = activity.findViewById(R.id.recyclerView);
        // The first agent row showing 1 confirms that the list is now for this type, not the type
        // shown first.
        TestServer.idleUntil(() -> text(activity, R.id.tv_total_count).equals("3") && agents.getChildCount() > 0
                && text(agents.getChildAt(0), R.id.tv_number).equals("1"));
        // Mine: MP10001..10003 unused; MP10004 is with 李娜服务商.
        assertEquals("3", text(activity, R.id.tv_not_used_count));
        // None of the three are in use.
        assertEquals("0", text(activity, R.id.tv_used_count));
        // One transferred: MP10004, counted apart from the three unused.
        assertEquals("1", text(activity, R.id.tv_transfer_count));
        // Three sub-agent rows for this type; the first holds one device and the second none.
        assertEquals(3, agents.getAdapter().getItemCount());
        assertEquals("李娜服务商", text(agents.getChildAt(0), R.id.tv_name));
        assertEquals("0", text(agents.getChildAt(1), R.id.tv_number));
    }

    @Test
    public void countsOpenMyListsAndRowsOpenTheSubAgentsDevices() throws Exception {
        // The controller is kept so that the screen can be paused and resumed at the end.
        ActivityController<MachinesActivity> controller = Robolectric.buildActivity(MachinesActivity.class).setup();
        MachinesActivity activity = controller.get();
        ViewGroup types = activity.findViewById(R.id.ll_types);
        TestServer.idleUntil(() -> types.getChildCount() == 7);
        types.getChildAt(1).performClick();
        RecyclerView agents = activity.findViewById(R.id.recyclerView);
        // The code cards' rows, not those of the type shown first (李娜服务商 holds one code card).
        TestServer.idleUntil(() -> text(activity, R.id.tv_total_count).equals("3") && agents.getChildCount() > 0
                && text(agents.getChildAt(0), R.id.tv_number).equals("1"));

        // My transferred count opens my own device list: an empty child_agent_id, type 3 and
        // status 3, the same values the details tests use for the code cards and the transferred
        // tab.
        activity.findViewById(R.id.ll_transfer).performClick();
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(MachinesDetailsActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("3", mine.getStringExtra("type"));
        assertEquals("", mine.getStringExtra("child_agent_id"));
        assertEquals("3", mine.getStringExtra("status"));

        // tv_look1 on the first row opens that sub-agent's devices: agent id 2, with the chosen
        // type 3.
        agents.getChildAt(0).findViewById(R.id.tv_look1).performClick();
        Intent devices = shadowOf(activity).getNextStartedActivity();
        assertEquals(MachinesDetailsActivity.class.getName(), devices.getComponent().getClassName());
        assertEquals("2", devices.getStringExtra("child_agent_id"));
        assertEquals("3", devices.getStringExtra("type"));

        // tv_look2 opens the list of devices transferred to that agent, keyed by bind_agent_id 2
        // with status 3.
        agents.getChildAt(0).findViewById(R.id.tv_look2).performClick();
        Intent transfer = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferMachinesListActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("2", transfer.getStringExtra("bind_agent_id"));
        assertEquals("3", transfer.getStringExtra("status"));

        // Back on the screen the chosen type stays and the counts are read again.
        AtomicBoolean moved = new AtomicBoolean();
        // Moves one more code card straight through the model, without the UI, called with agent
        // 2, type 3, "MP" and a list holding device id 1.
        new HomePageModelImpl().requestSelectTransferAgent("2", "3", "MP", Collections.singletonList("1"), new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                moved.set(true);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        TestServer.idleUntil(moved::get);
        // Pause then resume makes the screen read its counts again, and the chosen type must still
        // be the code cards afterwards.
        controller.pause().resume();
        // After the move the total falls from 3 to 2, and the first agent row rises from 1 to 2.
        TestServer.idleUntil(() -> text(activity, R.id.tv_total_count).equals("2")
                && text(agents.getChildAt(0), R.id.tv_number).equals("2"));
        // My transferred count rises from 1 to 2, matching the device just moved.
        assertEquals("2", text(activity, R.id.tv_transfer_count));
    }
}
