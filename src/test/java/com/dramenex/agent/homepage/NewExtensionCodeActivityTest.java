/*
 * Follows the code link of the second product on the product list into the extension-code screen.
 * It checks that the channel travels as a string extra and ends up in the QR payload, then taps
 * save and reads the toast.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A product's extension QR code, from the code link of the product choice.
 */
@RunWith(RobolectricTestRunner.class)
public class NewExtensionCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    @Test
    public void productCodeCarriesItsChannelAndIsSaved() throws Exception {
        MerchantVersionActivity versions = Robolectric.buildActivity(MerchantVersionActivity.class).setup().get();
        RecyclerView list = versions.findViewById(R.id.recyclerView);
        // More than one child is enough, since only row index 1 is used.
        TestServer.idleUntil(() -> list.getChildCount() > 1);
        // The second product is 智能版 (channel 2).
        assertEquals("智能版", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(1).findViewById(R.id.tv_code).performClick();
        Intent next = shadowOf(versions).getNextStartedActivity();
        // Row index 1 carries channel "2", one more than its index.
        assertEquals("2", next.getStringExtra("channel_type"));

        NewExtensionCodeActivity code = Robolectric.buildActivity(NewExtensionCodeActivity.class, next).setup().get();
        ImageView qr = code.findViewById(R.id.iv_extension_code);
        // The QR image is set only after an asynchronous load, so the test waits for a non-null
        // drawable before reading it.
        TestServer.idleUntil(() -> qr.getDrawable() != null);
        assertEquals("星辰支付 邀请您", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());
        // Only the end of the payload is compared, so the part before "register" is not checked
        // here.
        assertTrue(HelpDetailsActivityTest.qrText(qr).endsWith("register?invite=1&channel_type=2"));

        code.findViewById(R.id.tv_commit).performClick();
        // The save toast is read immediately after the click, without waiting on the server.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
