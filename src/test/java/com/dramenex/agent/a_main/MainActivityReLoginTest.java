/*
 * Drives MainActivity through an expired session against the replacement server. setUp reseeds the
 * server, logs in as the admin and registers this test on the default EventBus, so onReLogin
 * counts every ReLoginEvent posted. The test resets the server to void the token, makes the
 * activity request again, and waits on that count rather than on the dialog. reLoginDialogs counts
 * only dialogs of this activity that show the expiry message. tearDown unregisters before
 * destroying the activity.
 */
package com.dramenex.agent.a_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.event.ReLoginEvent;
import com.dramenex.agent.homepage.HomePageFragment;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.mine.MineFragment;
import com.dramenex.agent.utils.SPManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer "300" clears the stored login, switches MainActivity to the home tab and shows
 * the re-login dialog once; "登录" opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityReLoginTest {
    /**
     * Raised by onReLogin; the waits compare it with 0 and then 1 to tell the first "300" from the
     * second, which adds no dialog and so cannot be waited on.
     */
    private int reLogins;
    /**
     * A field so tearDown can take the activity through pause, stop and destroy; it stays null if
     * setUp fails first.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Default thread mode: runs on the thread that posts the event.
     */
    @Subscribe
    public void onReLogin(ReLoginEvent event) {
        reLogins++;
    }

    @Before
    public void setUp() throws Exception {
        // fresh() clears the default EventBus instance, so registering has to come after it; a
        // registration made earlier would sit on the discarded instance.
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered first, so events posted while the looper drains below no longer reach this
        // test.
        EventBus.getDefault().unregister(this);
        ShadowLooper.idleMainLooper();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The re-login dialogs showing over this activity. */
    private static List<Dialog> reLoginDialogs(MainActivity main) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.cd_message);
            Context owner = d.getContext();
            // A dialog's context can wrap the activity (a theme wrapper, say), so base contexts
            // are unwrapped until the activity or a non-wrapper is reached.
            while (owner != main && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // getText may return a non-String CharSequence, hence contentEquals rather than
            // equals.
            if (owner == main && d.isShowing() && msg != null && "登录已过期，是否重新登录".contentEquals(msg.getText())) {
                found.add(d);
            }
        }
        return found;
    }

    @Test
    public void expiredSessionShowsOneDialogAndGoesHome() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A cached rate means the create-time requests have answered, so none is still running
        // when the server is reset below.
        TestServer.idleUntil(() -> !SPManager.getInstance().getRate().isEmpty());
        main.findViewById(R.id.ll_mine).performClick();

        // The server forgets every session; the Mine tab's next request answers "300".
        TestServer.get().reset();
        // Pause then resume is what makes the Mine tab, now shown, issue its request again.
        controller.pause().resume();
        TestServer.idleUntil(() -> reLogins > 0);
        assertTrue(SPManager.getInstance().getToken().isEmpty());
        assertEquals(1, reLoginDialogs(main).size());
        // A second "300" while the dialog shows adds none.
        main.requestShareMoneyRateNewMy();
        // Waiting for the second event proves the second answer was handled before the dialog
        // count is checked again.
        TestServer.idleUntil(() -> reLogins > 1);
        assertEquals(1, reLoginDialogs(main).size());

        // The intent to MainActivity (singleTask) reaches the running one and selects the home tab.
        Intent home = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call
        // below sees the LoginActivity start instead.
        assertEquals(MainActivity.fragmentTag_home, home.getStringExtra(MainActivity.MAIN_TAB));
        // newIntent hands the intent to the existing instance, as a singleTask launch would,
        // instead of building a second activity.
        controller.newIntent(home);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                assertTrue(f.isHidden());
            } else if (f instanceof HomePageFragment) {
                assertFalse(f.isHidden());
            }
        }

        Dialog dialog = reLoginDialogs(main).get(0);
        dialog.findViewById(R.id.cd_positive).performClick();
        assertFalse(dialog.isShowing());
        // The MainActivity intent was taken off the queue above, so the next one is the start
        // caused by the positive button.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
