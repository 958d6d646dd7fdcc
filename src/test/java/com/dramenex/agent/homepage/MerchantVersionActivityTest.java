/*
 * Drives the product-choice screen against a freshly reset test server. The list loads four
 * products, and tapping a row stores a product version in SPManager. Depending on the row, the tap
 * either shows the merchant-type dialog or starts an onboarding screen directly. Each check
 * clicks, idles the main looper, and then reads the next started activity from the Robolectric
 * shadow of the activity that started it.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.dialog.ChooseIntoTypeDialog;
import com.dramenex.agent.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Choosing the product version and the merchant type before onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantVersionActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resetting before logging in means each test sees the same seeded products and stored
        // version, whatever an earlier test changed.
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    /**
     * Products arrive from the server after setup, so the wait on the adapter count must come
     * before the rows are read by index.
     */
    private static RecyclerView listOf(MerchantVersionActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return StoreSteps.laidOut(list);
    }

    @Test
    public void homeAddMerchantListsProductsAndTypeDialogOpensTheSteps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test treats non-empty rate data in SPManager as the sign that home has loaded, and
        // only then taps add-merchant.
        TestServer.idleUntil(() -> !SPManager.getInstance().getRate().isEmpty());
        main.findViewById(R.id.ll_add_merchant).performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantVersionActivity.class.getName(), next.getComponent().getClassName());

        // Building the product screen from the captured intent gives it exactly the extras that
        // home put in.
        MerchantVersionActivity activity = Robolectric.buildActivity(MerchantVersionActivity.class, next).setup().get();
        RecyclerView list = listOf(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("盛速版", StoreSteps.text(first, R.id.tv_title));
        assertEquals("商户限额：单笔5万，单日20万", StoreSteps.text(first, R.id.tv_content));

        // For the first row the tap stores version 1 and shows the type dialog instead of starting
        // an activity.
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, SPManager.getInstance().getProductionVersion());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof ChooseIntoTypeDialog);
        // Choosing ll_type3 becomes the string extra "3" on the step screen's intent, compared as
        // text rather than as an integer.
        dialog.getDialog().findViewById(R.id.ll_type3).performClick();
        ShadowLooper.idleMainLooper();
        Intent steps = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDataActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals("3", steps.getStringExtra("type"));
    }

    @Test
    public void eachProductOpensItsOwnOnboarding() throws Exception {
        MerchantVersionActivity activity = Robolectric.buildActivity(MerchantVersionActivity.class).setup().get();
        RecyclerView list = listOf(activity);
        // 智能版 takes only small merchants: the steps open at once with type 1.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Row index 1 stores version 2, so row index and stored version are not the same number.
        assertEquals(2, SPManager.getInstance().getProductionVersion());
        Intent steps = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDataActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals("1", steps.getStringExtra("type"));
        // 刷脸版 has its own form.
        list.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        // The face row skips the type dialog and opens StoreBasicFaceActivity directly.
        assertEquals(StoreBasicFaceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The code link shows the product's extension code.
        list.getChildAt(2).findViewById(R.id.tv_code).performClick();
        ShadowLooper.idleMainLooper();
        Intent code = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewExtensionCodeActivity.class.getName(), code.getComponent().getClassName());
        // The channel extra is a string, here "3" for row index 2.
        assertEquals("3", code.getStringExtra("channel_type"));
        // Cancelling the type dialog opens nothing.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // The earlier intents were already consumed at their reads, so null here means the cancel
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
