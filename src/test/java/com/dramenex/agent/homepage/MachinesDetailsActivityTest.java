/*
 * Checks one agent's device list for a single type: its status tabs with counts, search by number,
 * and what tapping and long-pressing a row do. open builds the screen from a hand-made intent for
 * type 3. An empty child_agent_id gives the logged-in agent's own list; any other id gives the
 * sub-agent's list, under her name. numbers joins the number of every attached row, so a whole
 * list is compared in one assertion; it has package access, so other tests in the package can use
 * it.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.MachinesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * An agent's devices of one type by status, searched by number; rows open the device.
 */
@RunWith(RobolectricTestRunner.class)
public class MachinesDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    static MachinesDetailsActivity open(String childAgentId, String status) {
        // Only these four extras are set; the agent name follows the id, with one name for an
        // empty id and the sub-agent's name otherwise.
        Intent intent = new Intent()
                .putExtra("type", "3")
                .putExtra("child_agent_id", childAgentId)
                .putExtra("agent_name", childAgentId.isEmpty() ? "我" : "李娜服务商")
                .putExtra("status", status);
        // setup takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(MachinesDetailsActivity.class, intent).setup().get();
    }

    /** The numbers the list shows, in order. */
    static String numbers(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A comma goes before every number but the first, so three rows give
            // "MP10001,MP10002,MP10003" and an empty list gives "".
            all.append(all.length() == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.tv_number));
        }
        return all.toString();
    }

    @Test
    public void listsByStatusAndSearchesByNumber() throws Exception {
        MachinesDetailsActivity activity = open("", "0");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both the three unused rows and the transferred count of 1, since either can
        // land first.
        TestServer.idleUntil(() -> list.getChildCount() == 3 && text(activity, R.id.tv_status3).equals("已划拨（1）"));
        assertEquals("我的设备", text(activity, R.id.atb_title));
        assertEquals("MP10001,MP10002,MP10003", numbers(list));
        assertEquals("未使用（3）", text(activity, R.id.tv_status0));
        // No selection here: the check icon is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_check).getVisibility());

        activity.findViewById(R.id.tv_status3).performClick();
        // The transferred tab lists only MP10004, the device held by the sub-agent.
        TestServer.idleUntil(() -> numbers(list).equals("MP10004"));

        activity.findViewById(R.id.tv_status0).performClick();
        // The unused tab is chosen again before searching, so the search runs on that status.
        TestServer.idleUntil(() -> list.getChildCount() == 3);
        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("10002");
        // The query is submitted through the editor's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Part of a number, 10002, matches exactly one device.
        TestServer.idleUntil(() -> numbers(list).equals("MP10002"));
        search.setText("99");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A number with no match shows the empty view and leaves no rows.
        TestServer.idleUntil(() -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void rowsOpenTheDeviceAndLongPressCopiesTheNumber() throws Exception {
        // Sub-agent 2's devices with status 0.
        MachinesDetailsActivity activity = open("2", "0");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The counts come in their own answer: wait for it too.
        TestServer.idleUntil(() -> list.getChildCount() == 1 && !text(activity, R.id.tv_status3).equals("已划拨"));
        // The title takes the agent name passed in the intent.
        assertEquals("李娜服务商的设备", text(activity, R.id.atb_title));
        assertEquals("MP10004", text(list.getChildAt(0), R.id.tv_number));
        // Only my own devices can be transferred from here.
        assertEquals(View.GONE, activity.findViewById(R.id.atb_right).getVisibility());

        // Tapping ll_check starts the device info screen with id 4, the id of MP10004.
        list.getChildAt(0).findViewById(R.id.ll_check).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(MachinesInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("4", info.getStringExtra("id"));

        // The long press copies the number without its MP prefix, as the clipboard check below
        // shows.
        list.getChildAt(0).findViewById(R.id.tv_number).performLongClick();
        // Lets the toast post before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Her 已划拨 tab lists what her sub-agents hold (none), not her own MP10004.
        activity.findViewById(R.id.tv_status3).performClick();
        // Waits for the empty view, since her transferred list has no rows.
        TestServer.idleUntil(() -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The tab label now shows her count of 0.
        assertEquals("已划拨（0）", text(activity, R.id.tv_status3));
        assertEquals(0, list.getChildCount());
    }
}
