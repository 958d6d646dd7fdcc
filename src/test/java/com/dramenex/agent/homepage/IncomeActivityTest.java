/*
 * Checks which income screen the home income tile opens, and the classic income screen's totals
 * and lists. incomeScreenOf logs in, builds MainActivity and finds its HomePageFragment. It then
 * polls that fragment's private incomeNewBean field through reflection until the server's answer
 * is stored, taps the tile and returns the started class name. The classic test reads the day
 * totals, lays out the list to read its first row, moves the start date back with the picker and
 * switches to the cashback tab.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Income in the classic mode, and the home "收益" tile choosing the mode from the server's is_new.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the home page, waits for its is_new answer and taps the income tile. */
    private static String incomeScreenOf(String mobile) throws Exception {
        TestServer.login(mobile, TestServer.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If several HomePageFragments are attached the last one is kept; with none, shown is null
        // and the reflective read below throws.
        HomePageFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) home = (HomePageFragment) f;
        }
        // The fragment keeps its is_new answer in a private field, so it is read by reflection;
        // tapping before it lands could pick the mode too early.
        Field answer = HomePageFragment.class.getDeclaredField("incomeNewBean");
        answer.setAccessible(true);
        // Final copy of home for the lambda, since home is reassigned inside the loop.
        HomePageFragment shown = home;
        TestServer.idleUntil(() -> {
            try {
                return answer.get(shown) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so the access error is rethrown as
                // a test failure.
                throw new AssertionError(e);
            }
        });
        main.findViewById(R.id.ll_event_4).performClick();
        // Only the class of the started screen is returned; the intent's extras go unchecked.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theIncomeTileOpensTheModeTheServerNames() throws Exception {
        // Agent 2 is in the classic mode, the admin in the new one.
        assertEquals(IncomeActivity.class.getName(), incomeScreenOf(TestServer.AGENT2));
        // The second call logs in with another account on the same fresh server, and builds its
        // own main screen.
        assertEquals(IncomeNewActivity.class.getName(), incomeScreenOf(TestServer.ADMIN));
    }

    @Test
    public void classicIncomeShowsSharesAndCashbackApart() throws Exception {
        TestServer.login(TestServer.AGENT2, TestServer.PASSWORD);
        // Built directly, not through the tile, so this test does not depend on the is_new answer.
        IncomeActivity screen = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        // Views are found from the window's decor view, so the shared helper can take any root
        // View.
        View activity = screen.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Trade shares: one today, one yesterday.
        TestServer.idleUntil(() -> text(activity, R.id.tv_list_money).equals("0.73") && list.getAdapter().getItemCount() == 1);
        assertEquals("0.41", text(activity, R.id.tv_today_money));
        assertEquals("0.32", text(activity, R.id.tv_yesterday_money));
        // With the default range, the selected total equals today's 0.41.
        assertEquals("0.41", text(activity, R.id.tv_select_money));
        // The list is measured and laid out by hand at 1080×4000, so that a view holder exists for
        // position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("味道小馆", text(row, R.id.tv_store_name));
        assertEquals("+0.41", text(row, R.id.tv_money));

        // A start a year back takes in yesterday's share too.
        activity.findViewById(R.id.tv_start_time).performClick();
        // Wheel 0 of the date dialog is moved one step back and confirmed.
        View dialog = Pickers.dialog();
        Pickers.tap(Pickers.wheels(dialog).get(0), -1);
        Pickers.click(dialog, "确定");
        // Both shares now fall in range: two rows, and 0.41 + 0.32 = 0.73 selected.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2 && text(activity, R.id.tv_select_money).equals("0.73"));

        // The cashback list of this agent is empty.
        activity.findViewById(R.id.tv_relation_type3).performClick();
        // Waiting on both totals avoids reading figures left from the previous tab.
        TestServer.idleUntil(() -> text(activity, R.id.tv_list_money).equals("0.00") && text(activity, R.id.tv_select_money).equals("0.00"));
        assertEquals(0, list.getAdapter().getItemCount());
        // The empty-state view is visible when the list has no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data).getVisibility());
    }
}
