/*
 * Tests the rate-change screen that a store row on the merchant details screen opens. openRate
 * taps the row's rate link, reads the intent that the details activity recorded, and builds
 * StoreSpeedRateActivity from it. commit types a rate, taps submit and idles the looper, and
 * server replies are awaited with TestServer.idleUntil. The list opened with "1" needs an uploaded
 * photo before a change, while the one opened with "2" hides the photo slot and has rates checked
 * by the server. A successful change finishes the screen, and a fresh details screen shows the new
 * rate.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.MerchantDetailsActivityTest.open;
import static com.dramenex.agent.homepage.MerchantDetailsActivityTest.row;
import static com.dramenex.agent.homepage.MerchantDetailsActivityTest.shown;
import static com.dramenex.agent.homepage.MerchantDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * An approved store's rate changed from its row (StoreSpeedRateActivity) and read back by the
 * next open; other channels need a rate-change photo, the YP channel does not.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSpeedRateActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test resets the server and logs in again before any screen opens.
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    /** The rate screen as the row's "修改费率" opens it. */
    private static StoreSpeedRateActivity openRate(Activity details, int position) {
        // Robolectric does not start the next activity; the tap only records its intent, which is
        // read back here.
        row(details, position).findViewById(R.id.tv_set_huabei).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity(StoreSpeedRateActivity.class, intent).setup().get();
    }

    private static void commit(Activity a, String rate) {
        ((EditText) a.findViewById(R.id.edit_rate)).setText(rate);
        a.findViewById(R.id.tv_commit).performClick();
        // Idling runs only the click's own handling; replies from the server still need idleUntil
        // afterwards.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void changesTheRateWithAPhotoAndTheNextOpenShowsIt() throws Exception {
        StoreSpeedRateActivity a = openRate(open("1", 2), 0);
        // The first row of the "1" list starts at 38 and shows the photo section.
        assertEquals("38", text(a.getWindow().getDecorView(), R.id.tv_rate));
        assertTrue(shown(a.getWindow().getDecorView(), R.id.ll_pic));
        commit(a, "45");
        // Without a photo the submit stops with a toast asking for the rate-change photo.
        assertEquals("请上传费率变更照片", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.iv_pic).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        String path = new File("stubs/server/samples/licence.png").getAbsolutePath();
        // Both the path and the compress path point to the sample, and it is marked compressed, so
        // whichever path the screen reads resolves to the file.
        media.setPath(path);
        media.setCompressPath(path);
        media.setCompressed(true);
        // Delivers the picker's result as RESULT_OK with the one sample, as if the user chose it.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload's loading dialog closes when the server answered.
        Dialog uploading = ShadowDialog.getLatestDialog();
        // The dialog is captured before idling, because a later dialog would replace
        // getLatestDialog.
        TestServer.idleUntil(() -> !uploading.isShowing());

        commit(a, "45");
        // Success finishes the screen, so waiting for isFinishing waits for the server's answer.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A new details screen reloads its rows, which shows the server kept 45 rather than only
        // the closed screen.
        Activity details = open("1", 2);
        assertEquals("45", text(row(details, 0), R.id.tv_rate));
        assertEquals("45", text(openRate(details, 0).getWindow().getDecorView(), R.id.tv_rate));
    }

    @Test
    public void anEmptyRateIsRefused() throws Exception {
        StoreSpeedRateActivity a = openRate(open("1", 2), 0);
        commit(a, "");
        assertEquals("请输入费率", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aYpStoreNeedsNoPhotoAndTheServerKeepsTheRateInRange() throws Exception {
        StoreSpeedRateActivity a = openRate(open("2", 2), 0);
        assertEquals("40", text(a.getWindow().getDecorView(), R.id.tv_rate));
        // This row starts at 40 and has no photo section, so the submit goes straight to the
        // server.
        assertFalse(shown(a.getWindow().getDecorView(), R.id.ll_pic));

        commit(a, "20");
        // The range toast comes from the server's answer, so the test waits for it instead of
        // idling once.
        TestServer.idleUntil(() -> "费率需在38～60之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        commit(a, "50");
        TestServer.idleUntil(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The saved 50 lies inside the 38 to 60 range, and the list reopened with "2" shows it.
        assertEquals("50", text(row(open("2", 2), 0), R.id.tv_rate));
    }
}
