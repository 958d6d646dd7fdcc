/*
 * Follows a face-payment store from its merchant's store list into StoreBasicQueryFaceActivity. It
 * checks the stored fields that are shown, that the password field stays empty and the fields are
 * not focusable, and that destroying the screen clears the sticky StoreDataEvent on the default
 * EventBus. Server answers come from TestServer, which is polled until the click on the list row
 * has started the next activity.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.event.StoreDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A face-payment store's data, opened read-only from its merchant's store list.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBasicQueryFaceActivityTest {

    @Before
    public void setUp() throws Exception {
        StoreSteps.loggedInAtHome();
    }

    /**
     * Looks a view up by id on the activity and returns its text. It fails with a
     * ClassCastException if the view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storeListShowsTheFaceStoresDataReadOnly() throws Exception {
        View row = StoreSteps.firstStoreRow(StoreSteps.merchantId("刷脸体验店"));
        assertEquals("刷脸版", ((TextView) row.findViewById(R.id.tv_channel_type)).getText().toString());
        assertEquals("查看资料", ((TextView) row.findViewById(R.id.tv_information)).getText().toString());
        row.findViewById(R.id.tv_information).performClick();
        // getNextStartedActivity hands each intent out only once, so the lambda stores it in a
        // one-element array: a lambda can only capture effectively final locals. The wait ends on
        // the first non-null intent.
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf((Activity) row.getContext()).getNextStartedActivity()) != null);
        assertEquals(StoreBasicQueryFaceActivity.class.getName(), next[0].getComponent().getClassName());

        // setup() takes the activity through create, start and resume with the list's intent, so
        // the fields are filled before they are read.
        ActivityController<StoreBasicQueryFaceActivity> c = Robolectric.buildActivity(StoreBasicQueryFaceActivity.class, next[0]).setup();
        StoreBasicQueryFaceActivity a = c.get();
        assertEquals("钱进", text(a, R.id.edit_legal_name));
        assertEquals("110101199505056789", text(a, R.id.edit_id_number));
        assertEquals("6228480012345678", text(a, R.id.edit_bank_num));
        assertEquals("13900000006", text(a, R.id.edit_bank_mobile));
        assertEquals("刷脸体验店", text(a, R.id.edit_merchant_name));
        assertEquals("13900000006", text(a, R.id.edit_contact_mobile));
        // The password is never shown, and nothing can be typed.
        assertEquals("", text(a, R.id.edit_password));
        assertFalse(a.findViewById(R.id.edit_legal_name).isFocusable());

        // Leaving the screen drops the store, so the next onboarding starts empty.
        c.pause().stop().destroy();
        assertNull(EventBus.getDefault().getStickyEvent(StoreDataEvent.class));
    }
}
