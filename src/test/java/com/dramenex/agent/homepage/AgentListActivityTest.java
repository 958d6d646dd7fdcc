/*
 * Drives AgentListActivity under Robolectric against TestServer, which setUp resets and logs into
 * as the admin before any activity is built. Helpers open the list and wait for its first rows,
 * read one text view from each laid-out row, submit searches through the editor action, and tap a
 * row to open that agent's profile inside the same activity. settingsOf chains these helpers for
 * other test classes that need the intent started by a profile button. Results arrive
 * asynchronously, so every server-backed step is followed by an idleUntil wait on the shown views.
 * tryLogin checks a login limit's effect through a new LoginActivity and the toast it shows.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AgentBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ch.ielse.view.SwitchView;

/**
 * My sub-agents listed, searched and paged; one agent's profile with its parents and
 * children; its four limit switches (a restricted login is refused at the next login).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AgentListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Reset comes before login, so each test starts from the same agents and limits whatever
        // earlier tests added or changed.
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    private static AgentListActivity open() throws InterruptedException {
        AgentListActivity a = Robolectric.buildActivity(AgentListActivity.class).setup().get();
        // The list fills asynchronously after setup, so this returns once the adapter holds at
        // least one row. Callers still wait for later pages or filters themselves.
        TestServer.idleUntil(() -> list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    private static RecyclerView list(AgentListActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** A text view of each row shown in a list, top down. */
    private static List<String> column(RecyclerView rv, int id) {
        // Idling the main looper first lets pending adapter changes lay out. Only attached
        // children are read, so the 800dp screen height configured for the class bounds how many
        // rows this can see.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void search(AgentListActivity a, String text) {
        EditText edit = a.findViewById(R.id.edit_search);
        edit.setText(text);
        // The search runs from the editor action, not from a button. The field chosen with
        // tv_field decides what the text is matched against.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the row of this agent and waits for its profile row and its parents. */
    private static void openDetail(AgentListActivity a, String name) throws InterruptedException {
        RecyclerView rv = list(a);
        // The row is found by name among the visible rows. A name that is not shown gives index
        // -1, getChildAt returns null, and the click throws.
        rv.getChildAt(column(rv, R.id.tv_name).indexOf(name)).performClick();
        // The profile is ready once its own list shows exactly one agent row and the parents list
        // is not empty. Children load separately, so tests that read them wait again.
        TestServer.idleUntil(() -> column(a.findViewById(R.id.rv_agent), R.id.tv_name).size() == 1
                && !column(a.findViewById(R.id.rv_parents), R.id.tv_name).isEmpty());
    }

    /** The intent that a settings button of this agent's profile starts. */
    static Intent settingsOf(String name, int button) throws InterruptedException {
        // Opens its own list activity, so the caller must already have reset the server and logged
        // in, as CodeCardAwardActivityTest's setUp does.
        AgentListActivity a = open();
        openDetail(a, name);
        a.findViewById(button).performClick();
        // Robolectric records started activities instead of launching them. The returned intent
        // can be passed to buildActivity.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String footer(SmartRefreshLayout refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // The footer is found among the refresh layout's children by its type, since it is not
            // looked up by id.
            if (refresh.getChildAt(i) instanceof ClassicsFooter) return ((TextView) refresh.getChildAt(i)).getText().toString();
        }
        throw new AssertionError("no footer");
    }

    @Test
    public void listsAndSearchesMySubAgents() throws Exception {
        AgentListActivity a = open();
        // Direct sub-agents, newest first.
        assertEquals(List.of("王强商贸", "陈杰科技", "李娜服务商"), column(list(a), R.id.tv_name));
        assertEquals("手机号：13800000003", column(list(a), R.id.tv_mobile).get(0));

        ((CheckBox) a.findViewById(R.id.cb_children)).setChecked(true);
        // Including children adds one more row, four in all, and that child sorts first.
        TestServer.idleUntil(() -> column(list(a), R.id.tv_name).size() == 4);
        assertEquals("赵敏工作室", column(list(a), R.id.tv_name).get(0));

        search(a, "李娜");
        TestServer.idleUntil(() -> column(list(a), R.id.tv_name).size() == 1);
        assertEquals("李娜服务商", column(list(a), R.id.tv_name).get(0));
        // Tapping the field label switches the search to mobiles, so the next search matches by
        // number.
        a.findViewById(R.id.tv_field).performClick();
        assertEquals("手机号 ▾", ((TextView) a.findViewById(R.id.tv_field)).getText().toString());
        search(a, "13800000004");
        TestServer.idleUntil(() -> column(list(a), R.id.tv_name).equals(List.of("赵敏工作室")));
        // A number that matches no agent empties the adapter and shows the no-data view instead of
        // rows.
        search(a, "13900");
        TestServer.idleUntil(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list(a).getAdapter().getItemCount());
    }

    @Test
    public void loadsFurtherPagesOfFiftyUntilNoMore() throws Exception {
        // 50 more direct sub-agents: 53 in all.
        AtomicInteger added = new AtomicInteger();
        // The format yields 13910000000 to 13910000049: nine fixed digits plus a two-digit index.
        // None of these clash with the existing agents' 138 numbers.
        for (int i = 0; i < 50; i++) {
            new HomePageModelImpl().requestAgentAdd(String.format("139100000%02d", i), "批量服务商" + i, "123456", "1",
                    new DataCallBack<AgentBean>() {
                        @Override
                        public void onSuccessful(AgentBean data) {
                            // Only successes are counted. A failed add leaves the count short, so
                            // the wait below is never satisfied.
                            added.incrementAndGet();
                        }

                        @Override
                        public void onFailed(String code, String msg) {
                        }
                    });
        }
        // Adds complete asynchronously, so the list is opened only after all 50 have succeeded.
        TestServer.idleUntil(() -> added.get() == 50);

        AgentListActivity a = open();
        RecyclerView.Adapter<?> adapter = list(a).getAdapter();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Pages hold 50, so 53 agents give a full first page, a second page of 3 and an empty
        // third.
        assertEquals(50, adapter.getItemCount());
        // autoLoadMore returns true when it starts a load. The new rows are awaited separately.
        assertTrue(refresh.autoLoadMore());
        TestServer.idleUntil(() -> adapter.getItemCount() == 53);
        // The empty third page ends the list.
        assertTrue(refresh.autoLoadMore());
        TestServer.idleUntil(() -> footer(refresh).equals("没有更多数据了"));
        assertEquals(53, adapter.getItemCount());
        // Once the footer reports no more data, autoLoadMore refuses to start another load.
        assertTrue(!refresh.autoLoadMore());

        // A new search starts from page one and can page again.
        ((CheckBox) a.findViewById(R.id.cb_children)).setChecked(true);
        // Checking the children box resets paging to page one, so the list drops back to 50 rows.
        // Paging again reaches 54: the 53 direct agents plus the one child.
        TestServer.idleUntil(() -> adapter.getItemCount() == 50);
        assertTrue(refresh.autoLoadMore());
        TestServer.idleUntil(() -> adapter.getItemCount() == 54);
    }

    @Test
    public void profileShowsTheAgentItsParentsAndChildren() throws Exception {
        AgentListActivity a = open();
        openDetail(a, "李娜服务商");
        // The profile replaces the list within the same activity by hiding the list container.
        assertEquals(View.GONE, a.findViewById(R.id.ll_list).getVisibility());
        RecyclerView agent = a.findViewById(R.id.rv_agent);
        assertEquals(List.of("手机号：13800000002"), column(agent, R.id.tv_mobile));
        assertEquals(List.of("登录权限：未限制"), column(agent, R.id.tv_login_limit));
        assertEquals(List.of("星辰支付"), column(a.findViewById(R.id.rv_parents), R.id.tv_name));
        // Children arrive after the profile and parents, so they get their own wait.
        TestServer.idleUntil(() -> column(a.findViewById(R.id.rv_childs), R.id.tv_name).equals(List.of("赵敏工作室")));

        // Back returns to the list; a restricted agent shows its limits and opened switches.
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
        openDetail(a, "陈杰科技");
        agent = a.findViewById(R.id.rv_agent);
        assertEquals(List.of("提现权限：未限制"), column(agent, R.id.tv_withdraw_limit));
        assertEquals(List.of("进件权限：已限制"), column(agent, R.id.tv_income_limit));
        assertEquals(List.of("邀请权限：已限制"), column(agent, R.id.tv_invite_limit));
        // Switch states mirror the limits. This agent's login switch is opened, while its withdraw
        // switch matches the unrestricted withdraw line and is not.
        assertTrue(((SwitchView) a.findViewById(R.id.switch_login)).isOpened());
        assertTrue(!((SwitchView) a.findViewById(R.id.switch_withdraw)).isOpened());
    }

    @Test
    public void restrictedLoginIsRefusedUntilLifted() throws Exception {
        AgentListActivity a = open();
        openDetail(a, "王强商贸");
        SwitchView login = a.findViewById(R.id.switch_login);
        // Each click toggles the login limit through the server. The switch opens only after the
        // server answers, and the success toast and the updated profile row follow.
        login.performClick();
        TestServer.idleUntil(login::isOpened);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("登录权限：已限制"), column(a.findViewById(R.id.rv_agent), R.id.tv_login_limit));

        // While the limit stands, the agent's own mobile is refused at login with the limit
        // message.
        assertEquals("该账号已被限制登录，请联系上级服务商", tryLogin("13800000003"));

        // A second click lifts the limit, after which the same login succeeds.
        login.performClick();
        TestServer.idleUntil(() -> !login.isOpened());
        assertEquals(List.of("登录权限：未限制"), column(a.findViewById(R.id.rv_agent), R.id.tv_login_limit));
        assertEquals("登录成功", tryLogin("13800000003"));
    }

    @Test
    public void aLimitOnTheAgentLineReachesItsChildren() throws Exception {
        AgentListActivity a = open();
        openDetail(a, "李娜服务商");
        TestServer.idleUntil(() -> !column(a.findViewById(R.id.rv_childs), R.id.tv_name).isEmpty());
        ((CheckBox) a.findViewById(R.id.cb_agent_line)).setChecked(true);
        a.findViewById(R.id.switch_withdraw).performClick();
        TestServer.idleUntil(() -> column(a.findViewById(R.id.rv_childs), R.id.tv_withdraw_limit).equals(List.of("提现权限：已限制"))
                && column(a.findViewById(R.id.rv_agent), R.id.tv_withdraw_limit).equals(List.of("提现权限：已限制")));

        // Without it only the agent changes.
        ((CheckBox) a.findViewById(R.id.cb_agent_line)).setChecked(false);
        // Unchecked, the next toggle lifts only the agent's own limit, and the child keeps the
        // limit set before.
        a.findViewById(R.id.switch_withdraw).performClick();
        TestServer.idleUntil(() -> column(a.findViewById(R.id.rv_agent), R.id.tv_withdraw_limit).equals(List.of("提现权限：未限制")));
        assertEquals(List.of("提现权限：已限制"), column(a.findViewById(R.id.rv_childs), R.id.tv_withdraw_limit));
    }

    /** Logs in through the login screen and gives the toast it shows. */
    private static String tryLogin(String mobile) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(TestServer.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        // Clearing old toasts makes the wait end on this login's toast, not an earlier one such as
        // the switch's success message.
        ShadowToast.reset();
        login.findViewById(R.id.tv_login).performClick();
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
