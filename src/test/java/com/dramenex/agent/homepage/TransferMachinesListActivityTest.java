/*
 * Tests the transfer screen end to end against the test server: moving devices to a sub-agent, by
 * checked rows or by a number range, binding a range to a store, and recalling devices from a
 * sub-agent. Each test starts from fresh server data with the admin logged in. The static helpers
 * are the shared steps: openFromMyList reaches the screen through the admin's own list; check
 * ticks a row; pick chooses from the two-step target dialogs; range fills and confirms the range
 * dialog; devicesOf reopens a list to confirm the move on the other side.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.MachinesActivityTest.text;
import static com.dramenex.agent.homepage.MachinesDetailsActivityTest.numbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Transfer to a sub-agent by selection and by number range, to a store, recall from a
 * sub-agent; afterwards both owners' lists show the change.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferMachinesListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    /** The transfer screen as my own code-card list opens it (title 划拨). */
    static TransferMachinesListActivity openFromMyList() throws Exception {
        // Opens the admin's own list ("" and status "0") and waits for its three rows before
        // tapping the title-bar button. The transfer screen is then built from the intent that tap
        // started, and the second wait makes sure it lists the same three devices before a test
        // acts on it.
        MachinesDetailsActivity mine = MachinesDetailsActivityTest.open("", "0");
        TestServer.idleUntil(() -> ((RecyclerView) mine.findViewById(R.id.recyclerView)).getChildCount() == 3);
        mine.findViewById(R.id.atb_right).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        TransferMachinesListActivity activity = Robolectric.buildActivity(TransferMachinesListActivity.class, next).setup().get();
        TestServer.idleUntil(() -> list(activity).getChildCount() == 3);
        return activity;
    }

    static RecyclerView list(TransferMachinesListActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Taps the row showing this number in selection mode. */
    static void check(TransferMachinesListActivity activity, String number) {
        // Only rows attached to the list are searched, so a number in a row that is not laid out
        // is reported as not listed. The looper is idled after the tap so the check state is
        // applied before the caller asserts on it.
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_number).equals(number)) {
                list.getChildAt(i).findViewById(R.id.ll_check).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(number + " not listed");
    }

    /** Picks the item of the latest list dialog that starts with this text, once it shows. */
    static void pick(String start) throws Exception {
        // Polls until the latest dialog is a showing AlertDialog whose list already holds a
        // matching item. This also covers a second list that appears only after the first pick,
        // such as the names listed after a target kind is chosen.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
                && indexOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter(), start) >= 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item is clicked with a null view and id 0; only the position found by indexOf
        // matters here.
        dialog.getListView().performItemClick(null, indexOf(dialog.getListView().getAdapter(), start), 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Compares the prefix of each item's toString and returns the first match, or -1 when nothing
     * matches, which keeps the wait above polling.
     */
    static int indexOf(ListAdapter items, String start) {
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().startsWith(start)) return i;
        }
        return -1;
    }

    /** Fills the number-range dialog and confirms it. */
    static AlertDialog range(TransferMachinesListActivity activity, String prefix, String min, String max) {
        // Opens the range dialog, types the prefix and both bounds as strings, and taps the
        // positive button. The dialog is returned so a caller can check that it stayed open after
        // refused input, as the last test does.
        activity.findViewById(R.id.tv_range).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_prefix)).setText(prefix);
        ((EditText) dialog.findViewById(R.id.edit_min)).setText(min);
        ((EditText) dialog.findViewById(R.id.edit_max)).setText(max);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** What an agent's code-card list shows now ("" is mine). */
    static String devicesOf(String childAgentId, String status) throws Exception {
        // Waits until either rows appear or the empty view shows, so an agent with no devices
        // returns at once instead of timing out. numbers joins the row numbers with commas, as the
        // expected strings show.
        MachinesDetailsActivity details = MachinesDetailsActivityTest.open(childAgentId, status);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getChildCount() > 0 || details.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        return numbers(list);
    }

    @Test
    public void selectedDevicesGoToAChosenSubAgent() throws Exception {
        TransferMachinesListActivity activity = openFromMyList();
        // Before a pick the target line shows the placeholder; after MP10001 is checked, the first
        // row's check mark becomes visible.
        assertEquals("划拨对象：请选择", text(activity, R.id.tv_target));
        check(activity, "MP10001");
        assertEquals(View.VISIBLE, list(activity).getChildAt(0).findViewById(R.id.iv_check).getVisibility());

        activity.findViewById(R.id.tv_target).performClick();
        // Two picks are needed: the kind of target first, then the agent by a prefix of its name.
        pick("代理商");
        pick("李娜服务商");
        assertEquals("划拨对象：代理商 李娜服务商", text(activity, R.id.tv_target));
        activity.findViewById(R.id.tv_selected).performClick();
        // The server's message counts the devices moved.
        TestServer.idleUntil(() -> "划拨成功，共1台".equals(ShadowToast.getTextOfLatestToast()) && list(activity).getChildCount() == 2);
        // One of three devices moved, so the two unmoved numbers remain in order.
        assertEquals("MP10002,MP10003", numbers(list(activity)));

        // Sub-agent "2" with status "0" now lists MP10001 beside MP10004, which the next test
        // shows it already held; the admin's list with status "3" shows the same two numbers.
        assertEquals("MP10001,MP10004", devicesOf("2", "0"));
        assertEquals("MP10001,MP10004", devicesOf("", "3"));
    }

    @Test
    public void subAgentGetsARangeAndGivesDevicesBack() throws Exception {
        // As the sub-agent's row opens it: recall first.
        Intent intent = new Intent().putExtra("type", "3").putExtra("bind_agent_id", "2")
                .putExtra("agent_name", "李娜服务商").putExtra("status", "3");
        // The extras match opening the screen from the sub-agent's row: type "3", agent id "2" and
        // status "3". With them the screen starts on the recall side, showing the sub-agent's
        // single device.
        TransferMachinesListActivity activity = Robolectric.buildActivity(TransferMachinesListActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> list(activity).getChildCount() == 1);
        assertEquals("从 李娜服务商 回收", text(activity, R.id.tv_target));

        // Switching tabs reloads the admin's three devices, and the target line names the
        // sub-agent directly with no picker.
        activity.findViewById(R.id.tv_tab_transfer).performClick();
        TestServer.idleUntil(() -> list(activity).getChildCount() == 3);
        assertEquals("划拨给：李娜服务商", text(activity, R.id.tv_target));
        // MP with the bounds 10002 to 10003 covers two devices: the toast counts 2, the admin's
        // list drops from 3 rows to 1, and the sub-agent's list grows to three.
        range(activity, "MP", "10002", "10003");
        TestServer.idleUntil(() -> "划拨成功，共2台".equals(ShadowToast.getTextOfLatestToast()) && list(activity).getChildCount() == 1);
        assertEquals("MP10002,MP10003,MP10004", devicesOf("2", "0"));

        // The recall tab lists the sub-agent's three devices; recalling MP10004 by selection
        // leaves two rows.
        activity.findViewById(R.id.tv_tab_recall).performClick();
        TestServer.idleUntil(() -> list(activity).getChildCount() == 3);
        check(activity, "MP10004");
        activity.findViewById(R.id.tv_selected).performClick();
        TestServer.idleUntil(() -> "回拨成功，共1台".equals(ShadowToast.getTextOfLatestToast()) && list(activity).getChildCount() == 2);
        // The next recall raises the same toast text, so the old toast is cleared first; otherwise
        // the wait would pass at once on the stale toast.
        ShadowToast.reset();
        // Equal bounds select the single number MP10002, which leaves MP10003 with the sub-agent
        // and gives the admin MP10001 plus the two recalled devices.
        range(activity, "MP", "10002", "10002");
        TestServer.idleUntil(() -> "回拨成功，共1台".equals(ShadowToast.getTextOfLatestToast()) && list(activity).getChildCount() == 1);
        assertEquals("MP10003", numbers(list(activity)));
        assertEquals("MP10001,MP10002,MP10004", devicesOf("", "0"));
    }

    @Test
    public void rangeIsBoundToAStore() throws Exception {
        TransferMachinesListActivity activity = openFromMyList();
        activity.findViewById(R.id.tv_target).performClick();
        pick("门店");
        // The prefix ends with two spaces, so startsWith matches only an item whose text continues
        // with them after the name, not a longer name that merely begins the same way.
        pick("好运来便利店  ");
        assertEquals("划拨对象：门店 好运来便利店", text(activity, R.id.tv_target));
        // A range sent to a store gets a binding toast rather than a transfer toast, here with a
        // count of 2.
        range(activity, "MP", "10001", "10002");
        TestServer.idleUntil(() -> "绑定成功，共2台".equals(ShadowToast.getTextOfLatestToast()));

        // The info screen opened with "2" shows the store the range was bound to.
        MachinesInfoActivity info = MachinesInfoActivityTest.open("2");
        assertEquals("好运来便利店", text(info, R.id.tv_store_name));
        // A bound device is not handed on again.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_target).performClick();
        pick("代理商");
        pick("王强商贸");
        // The same two numbers sent to an agent now find nothing to move and get the no-device
        // toast.
        range(activity, "MP", "10001", "10002");
        TestServer.idleUntil(() -> "没有可操作的设备".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingChoicesAreAskedFor() throws Exception {
        TransferMachinesListActivity activity = openFromMyList();
        // Checks run in this order: with nothing checked the toast asks for devices, and with a
        // device checked but no target it asks for a target. The toasts are read without idling,
        // so they are raised before any request.
        activity.findViewById(R.id.tv_selected).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        check(activity, "MP10001");
        activity.findViewById(R.id.tv_selected).performClick();
        assertEquals("请选择划拨对象", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The range button also asks for a target before its dialog opens.
        activity.findViewById(R.id.tv_range).performClick();
        assertEquals("请选择划拨对象", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_target).performClick();
        pick("代理商");
        pick("王强商贸");
        // An empty end number is refused with a toast and the dialog stays open; setting the end
        // to the start value then moves exactly one device.
        AlertDialog dialog = range(activity, "MP", "10001", "");
        assertEquals("请输入结束号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_max)).setText("10001");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "划拨成功，共1台".equals(ShadowToast.getTextOfLatestToast()) && list(activity).getChildCount() == 2);
    }
}
