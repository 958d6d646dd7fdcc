/*
 * Robolectric tests for the store counters of the invite tab, a MerchantListActivity fragment
 * inside MainActivity, and of MerchantListActivity2, which shows the same counters as its own
 * screen. Each test starts from a fresh admin login with storage and phone permissions granted and
 * MainActivity set up. The tests first wait until the all-stores list and the counters are in.
 * Then `tapCard` taps each card and checks that the list holds as many rows as the card's counter
 * and carries the card's title.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The store counters of the invite tab (the MerchantListActivity fragment) and of its activity
 * form MerchantListActivity2, each card listing its stores.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantListActivity2Test {
    /**
     * Built in setUp, so each test starts on the home screen.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        // The permissions are granted before MainActivity is built, so the test does not depend on
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Drains the main looper so work posted during a test runs before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean allStoresListed(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // 8 is the fixture's total store count, the value tv_total_store shows.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == 8;
    }

    /** Taps a card and waits for its list: as many rows as the card counts. */
    private static void tapCard(View root, int card, int count, String title) throws InterruptedException {
        root.findViewById(card).performClick();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The expected row count is read from the card's own counter. The check uses laid-out
        // children, and ll_no_data must be visible only when the count is 0.
        int n = Integer.parseInt(text(root, count));
        TestServer.idleUntil(() -> list.getChildCount() == n
                && root.findViewById(R.id.ll_no_data).getVisibility() == (n == 0 ? View.VISIBLE : View.GONE));
        assertEquals(title, text(root, R.id.tv_list_title));
    }

    @Test
    public void inviteTabCountsStoresAndEachCardListsThem() throws Exception {
        main.findViewById(R.id.ll_invite).performClick();
        View tab = null;
        // The invite tab fragment is found by type among MainActivity's fragments. Its view is
        // copied to root so the lambdas below can use it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantListActivity) tab = f.getView();
        }
        View root = tab;
        // The cards are tapped once the first list (all stores) is in, as a person sees it.
        TestServer.idleUntil(() -> text(root, R.id.tv_total_store).equals("8") && allStoresListed(root));
        assertEquals(View.GONE, root.findViewById(R.id.atb_back).getVisibility());
        assertEquals("1", text(root, R.id.tv_high_quality_store));
        assertEquals("近30天交易额满1000元", text(root, R.id.tv_high_quality_store_remark));
        assertEquals("1", text(root, R.id.tv_normal_quality_store));
        assertEquals("1", text(root, R.id.tv_silent_store));
        // The counters come from the server: 4 new, 3 approved, 4 not approved, 1 waiting for
        // onboarding, 8 in total.
        assertEquals("4", text(root, R.id.tv_new_store));
        assertEquals("3", text(root, R.id.tv_approved));
        assertEquals("4", text(root, R.id.tv_not_approved));
        assertEquals("1", text(root, R.id.tv_waiting_for_income));
        assertEquals("待提交资料", text(root, R.id.tv_waiting_for_income_remark));

        // The cards are tapped in turn, and each reloads the list. The last tap returns to all
        // stores.
        tapCard(root, R.id.ll_root_new_store, R.id.tv_new_store, "新开门店");
        assertEquals("丽人美发", text(((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_name));
        tapCard(root, R.id.ll_root_high_quality_store, R.id.tv_high_quality_store, "优质门店");
        tapCard(root, R.id.ll_root_normal_quality_store, R.id.tv_normal_quality_store, "普通门店");
        tapCard(root, R.id.ll_root_silent_store, R.id.tv_silent_store, "沉默门店");
        tapCard(root, R.id.ll_root_approved, R.id.tv_approved, "审核通过");
        tapCard(root, R.id.ll_root_not_approved, R.id.tv_not_approved, "审核未通过");
        tapCard(root, R.id.ll_waiting_for_income, R.id.tv_waiting_for_income, "待进件");
        tapCard(root, R.id.ll_root_total_store, R.id.tv_total_store, "全部门店");
    }

    @Test
    public void homeStoreCountOpensTheActivityForm() throws Exception {
        // Tapping today's store count on the home screen starts MerchantListActivity2. The
        // recorded intent is built by hand because Robolectric does not launch it.
        main.findViewById(R.id.ll_today_number).performClick();
        MerchantListActivity2 activity = Robolectric.buildActivity(MerchantListActivity2.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.idleUntil(() -> text(root, R.id.tv_waiting_for_income).equals("1") && allStoresListed(root));
        // The activity form shows a back button, which the tab hides.
        assertEquals(View.VISIBLE, root.findViewById(R.id.atb_back).getVisibility());

        tapCard(root, R.id.ll_waiting_for_income, R.id.tv_waiting_for_income, "待进件");
        assertEquals("丽人美发", text(((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_name));

        // Back finishes the activity.
        root.findViewById(R.id.atb_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
