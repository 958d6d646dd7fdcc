/*
 * Tests MainActivity for the seeded admin on a freshly reset server. start() grants the three
 * permissions the screen asks for and waits for the seeded fee sum, so later checks run after the
 * first answers are in; assertTab checks label colours, icons and that exactly one container
 * fragment is visible. The permission test builds the activity without grants, and
 * answerPermissions replays the request with results read back from the shadow application. The
 * update test sets the server's version before start, and the parser test calls CustomUpdateParser
 * directly with JSON strings.
 */
package com.dramenex.agent.a_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.homepage.HomePageFragment;
import com.dramenex.agent.homepage.MerchantListActivity;
import com.dramenex.agent.mine.MineFragment;
import com.dramenex.agent.performance.PerformanceFragment;
import com.dramenex.agent.update.CustomUpdateParser;
import com.dramenex.agent.utils.SPManager;
import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/**
 * The bottom tabs and leaving with Back; the update check on create.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start(); the permission test builds its own activities and leaves it unset.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // fresh() has to come first: it resets the server state, which would wipe a session made
        // before it.
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Starts the main screen with the asked permissions granted, once the home figures are in. */
    private void start() throws InterruptedException {
        // With these granted MainActivity has nothing to ask for; theFirstStart... relies on the
        // opposite, making no grants so all three are requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the seeded value itself, not just any change, so the home answer has been
        // shown.
        TestServer.idleUntil(() -> "752.50".contentEquals(((TextView) activity.findViewById(R.id.tv_order_fee_sum)).getText()));
    }

    private void assertTab(int textId, int iconId, int iconRes, Class<?> fragment) {
        // The checked tab's label is in the theme colour; the icon is compared by the resource id
        // the shadow drawable records it was created from.
        assertEquals(ContextCompat.getColor(activity, R.color.theme_color), ((TextView) activity.findViewById(textId)).getCurrentTextColor());
        assertEquals(iconRes, shadowOf(((ImageView) activity.findViewById(iconId)).getDrawable()).getCreatedFromResId());
        View shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // shown holds the visible container fragment found so far, so a second visible one
            // fails the assertNull.
            if (f.getId() == R.id.fragment_container && !f.isHidden()) {
                assertNull("one fragment shown", shown);
                shown = f.getView();
                assertEquals(fragment, f.getClass());
            }
        }
        // Other tabs are drawn unchecked.
        int grey = ContextCompat.getColor(activity, R.color.text_color_4);
        for (int id : new int[]{R.id.tv_home, R.id.tv_performance, R.id.tv_invite, R.id.tv_mine}) {
            // Every label except the checked one must be the grey text colour.
            if (id != textId) assertEquals(grey, ((TextView) activity.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void tabsSwitchTheirFragmentsAndTheRateIsCached() throws Exception {
        start();
        // On create the rule_type 13 rate was cached; the same version of the app gives no prompt.
        TestServer.idleUntil(() -> "0.38".equals(SPManager.getInstance().getRate()));
        // 300 ms of wall time give a late update prompt the chance to appear before the check that
        // there is none.
        long until = System.currentTimeMillis() + 300;
        TestServer.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("张伟", ((TextView) activity.findViewById(R.id.atb_title)).getText().toString());

        activity.findViewById(R.id.ll_performance).performClick();
        // Each click is followed by an idle so the fragment transaction commits before assertTab
        // reads the fragment manager.
        ShadowLooper.idleMainLooper();
        assertTab(R.id.tv_performance, R.id.iv_performance_icon, R.mipmap.ic_performance_checked, PerformanceFragment.class);
        activity.findViewById(R.id.ll_invite).performClick();
        ShadowLooper.idleMainLooper();
        assertTab(R.id.tv_invite, R.id.iv_invite_icon, R.mipmap.ic_invite_checked, MerchantListActivity.class);
        activity.findViewById(R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertTab(R.id.tv_mine, R.id.iv_mine_icon, R.mipmap.ic_me_checked, MineFragment.class);
        // assertTab checks only the other labels, not the other icons, so the home icon is checked
        // here.
        assertEquals(R.mipmap.ic_home_unchecked, shadowOf(((ImageView) activity.findViewById(R.id.iv_home_icon)).getDrawable()).getCreatedFromResId());
        // Back to home: the fragment made first is shown again, not a second one.
        activity.findViewById(R.id.ll_home_page).performClick();
        ShadowLooper.idleMainLooper();
        assertTab(R.id.tv_home, R.id.iv_home_icon, R.mipmap.ic_home_checked, HomePageFragment.class);
        // Four container fragments in all: one per tab, each made once and then hidden or shown.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_container).count());
    }

    /** The user answers the system's permission request: the named ones are granted, the rest denied. */
    private static void answerPermissions(MainActivity main, String... granted) {
        // The shadow records the last request; its request code and permission list are passed
        // back to the activity.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // Each result is read with checkSelfPermission after the grant, so permissions granted
        // earlier also come back granted and any never granted come back denied.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = main.checkSelfPermission(request.requestedPermissions[i]);
        }
        // Robolectric does not answer the request by itself, so the callback is called directly;
        // the idle lets any dialog it posts appear.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theFirstStartAsksForThePermissionsAndADenialShowsTheDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // READ_PHONE_STATE is left denied, which is what brings up the dialog.
        answerPermissions(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals("权限被禁用", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cd_title)).getText().toString());

        // Only the one still denied is asked for again; granted, no dialog follows.
        ShadowDialog.reset();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Collections.singletonList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(again).getLastRequestedPermission().requestedPermissions));
        // With this last one granted all three are held, and no dialog appears.
        answerPermissions(again, Manifest.permission.READ_PHONE_STATE);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        start();
        // One ACTION_DOWN event is dispatched each time; only the time between dispatches differs.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Too late (the screen reads the wall clock): the second press only warns again.
        ShadowToast.reset();
        // 2100 ms is just over the two seconds the test name allows, so this press starts a new
        // window.
        Thread.sleep(2100);
        activity.dispatchKeyEvent(back);
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The reset makes the final assertNull show that the third press, within the window of the
        // second, gives no toast but starts the launcher's home intent.
        ShadowToast.reset();
        activity.dispatchKeyEvent(back);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdatePrompt() throws Exception {
        // Set before start() as the check runs on create; with the dot dropped "2.0" becomes 20,
        // above versionCode 1.
        TestServer.get().setVersion("2.0");
        start();
        // The check answers asynchronously, so the test waits for the prompt instead of asserting
        // right after start.
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("是否升级到2.0版本？", shadowOf(prompt).getTitle().toString());
        assertEquals("修复已知问题，提升稳定性", shadowOf(prompt).getMessage().toString());
        assertEquals("更新", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // 更新 downloads the package from the server and hands it to the installer.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued, so the wait does not consume it and
        // getNextStartedActivity below can take it.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(activity).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data points at the downloaded file, whose bytes are the package the
        // server serves for 2.0.
        assertEquals("agent 2.0", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theParserComparesTheVersionWithoutDotsToTheVersionCode() {
        CustomUpdateParser parser = new CustomUpdateParser();
        // The app is versionCode 1: "1" and "0.1" are not newer, "1.0" is (10).
        assertFalse(parser.parseJson("{\"code\":\"200\",\"data\":{\"version\":\"1\"}}").isHasUpdate());
        // Dropping the dot turns "0.1" into 01, which is 1, equal to the versionCode and so not
        // newer.
        assertFalse(parser.parseJson("{\"code\":\"200\",\"data\":{\"version\":\"0.1\"}}").isHasUpdate());
        UpdateEntity newer = parser.parseJson("{\"code\":\"200\",\"data\":{\"version\":\"2.1.0\",\"force_update\":1,"
                + "\"download_url\":\"http://h/a.apk\",\"update_content\":\"新\"}}");
        assertTrue(newer.isHasUpdate());
        assertTrue(newer.isForce());
        // "2.1.0" without dots is 210; force_update 1 is read as a forced update.
        assertEquals(210, newer.getVersionCode());
        assertEquals("http://h/a.apk", newer.getDownloadUrl());
        // A refused answer, no version or a version that is not a number: no update.
        assertFalse(parser.parseJson("{\"code\":\"400\",\"msg\":\"未知的应用类型\",\"data\":null}").isHasUpdate());
        assertFalse(parser.parseJson("{\"code\":\"200\",\"data\":{\"version\":\"\"}}").isHasUpdate());
        // An empty version and a non-numeric one each give no update rather than an exception.
        assertFalse(parser.parseJson("{\"code\":\"200\",\"data\":{\"version\":\"2.x\"}}").isHasUpdate());
    }
}
