/*
 * Robolectric tests that drive MachinesInfoActivity against TestServer, which setUp resets and
 * logs into as the admin before each test. `open` passes a device id as the "id" extra and waits
 * until the device number is shown, so every assertion sees the loaded details. Activation goes
 * through `startScan`, which taps the scan link, confirms the prompt and captures the QRActivity
 * start. A result built by `scanned` is then fed back to the activity with `receiveResult`. The
 * other tests check which controls each device type offers, the collection-code dialog and its
 * save, and copying the activation code.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.MachinesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.dialog.CollectCodeDialog;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * A device's details, activation by the merchant's scanned payment code, the cloud
 * speaker test, the collection QR code, copying the activation code.
 */
@RunWith(RobolectricTestRunner.class)
public class MachinesInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    /**
     * Runs the activity through setup, then polls until tv_number is non-empty, because the number
     * only appears once the detail answer has been shown.
     */
    static MachinesInfoActivity open(String id) throws Exception {
        MachinesInfoActivity activity = Robolectric.buildActivity(MachinesInfoActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TestServer.idleUntil(() -> text(activity, R.id.tv_number).length() > 0);
        return activity;
    }

    /** Taps 扫码激活, confirms the prompt and returns the scan that was started. */
    static Intent startScan(MachinesInfoActivity activity) {
        activity.findViewById(R.id.tv_scan).performClick();
        // The click only posts the prompt, so the main looper is drained before getLatestDialog
        // reads it.
        ShadowLooper.idleMainLooper();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请扫商家的【微信付款码】或【支付宝付款码】进行激活", text(prompt.getWindow().getDecorView(), R.id.cd_message));
        prompt.findViewById(R.id.cd_positive).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming must close the prompt before the scanner starts.
        assertFalse(prompt.isShowing());
        // getNextStartedActivityForResult consumes the recorded start. The returned intent is the
        // one receiveResult later needs to route a scan result back to this activity.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QRActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    /**
     * Builds a result intent in the shape the zxing scanner returns: the scanned text under
     * Intents.Scan.RESULT and the format QR_CODE.
     */
    static Intent scanned(String code) {
        return new Intent().putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
    }

    @Test
    public void scanningThePaymentCodeActivatesTheDevice() throws Exception {
        // Device 7 is an unactivated code-card speaker with an activation amount of 99.00 and a
        // return of 50.00. Because it still needs activation, the scan link is offered.
        MachinesInfoActivity activity = open("7");
        assertEquals("码牌音响", text(activity, R.id.tv_type));
        assertEquals("MY30001", text(activity, R.id.tv_number));
        assertEquals("鲜丰水果店", text(activity, R.id.tv_store_name));
        assertEquals("需要激活", text(activity, R.id.tv_jihuo_type));
        assertEquals("未激活", text(activity, R.id.tv_jihuo_status));
        assertEquals("99.00元", text(activity, R.id.tv_jihuo_money));
        assertEquals("50.00元", text(activity, R.id.tv_return_money));
        assertEquals("未使用", text(activity, R.id.tv_used_time));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_scan).getVisibility());

        Intent scan = startScan(activity);
        // An 18-digit numeric code is accepted as a payment code and sent for activation.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, scanned("134567890123456789"));
        // The status changes only after the server answers. The test then expects a success toast,
        // the used state with a real time, and the scan link hidden.
        TestServer.idleUntil(() -> text(activity, R.id.tv_jihuo_status).equals("已激活"));
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已使用", text(activity, R.id.tv_current_status));
        assertFalse(text(activity, R.id.tv_used_time).equals("未使用"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_scan).getVisibility());
    }

    @Test
    public void cancelledOrWrongScansDoNotActivate() throws Exception {
        MachinesInfoActivity activity = open("7");
        Intent scan = startScan(activity);
        // A cancelled scan only produces a toast and sends no request.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_CANCELED, new Intent());
        assertEquals("扫描取消", ShadowToast.getTextOfLatestToast());

        // A QR code of a web address is not a payment code: nothing is sent.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, scanned("https://qr.example/pay/1"));
        assertEquals("请扫描付款码", ShadowToast.getTextOfLatestToast());
        // No loading dialog was opened, so the latest dialog is still the confirmed prompt, which
        // has no loadingText view.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.loadingText));

        // Digits, but too short for a payment code: the server refuses and the progress closes.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, scanned("12345"));
        // A numeric code opens the progress dialog before the request is sent. The server then
        // refuses it and the dialog closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("激活中.....", text(progress.getWindow().getDecorView(), R.id.loadingText));
        TestServer.idleUntil(() -> !progress.isShowing());
        assertEquals("付款码无效，请重新扫描", ShadowToast.getTextOfLatestToast());
        // The looper is advanced two seconds so that anything posted after the failure has run
        // before the status is checked. The status must stay 未激活.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("未激活", text(activity, R.id.tv_jihuo_status));
    }

    @Test
    public void cloudSpeakerTestIsPushed() throws Exception {
        // Device 5 is a cloud speaker. Its push link asks the server for a test push and waits for
        // the success toast.
        MachinesInfoActivity activity = open("5");
        assertEquals("云音响", text(activity, R.id.tv_type));
        activity.findViewById(R.id.tv_push).performClick();
        TestServer.idleUntil(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void whatIsOfferedFollowsTypeAndActivation() throws Exception {
        // A code card without activation: no speaker test, no activation block, no QR code.
        MachinesInfoActivity card = open("1");
        // Device 1 is a code card without activation. Each activation, push, QR and
        // activation-code control is hidden.
        assertEquals("码牌", text(card, R.id.tv_type));
        assertEquals(View.GONE, card.findViewById(R.id.tv_push).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_jihuo_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_look_code).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_scan).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_jhm_code).getVisibility());

        // Already activated: the block shows it and no scan is offered.
        MachinesInfoActivity active = open("12");
        // Device 12 is already activated, so the QR link is shown but the scan link is not.
        assertEquals("已激活", text(active, R.id.tv_jihuo_status));
        assertEquals(View.GONE, active.findViewById(R.id.tv_scan).getVisibility());
        assertEquals(View.VISIBLE, active.findViewById(R.id.tv_look_code).getVisibility());
    }

    @Test
    public void collectionCodeIsShownAndSaved() throws Exception {
        // Device 8 is a collection code. Its QR link shows a CollectCodeDialog under the fragment
        // tag "dialog".
        MachinesInfoActivity activity = open("8");
        assertEquals("收款码", text(activity, R.id.tv_type));
        activity.findViewById(R.id.tv_look_code).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof CollectCodeDialog);
        View card = dialog.getDialog().getWindow().getDecorView();
        assertEquals("SN:40001", text(card, R.id.tv_sn_code));
        // A non-null drawable shows that the QR image was rendered into the card.
        assertNotNull(((ImageView) card.findViewById(R.id.iv_photo)).getDrawable());

        card.findViewById(R.id.tv_save).performClick();
        assertEquals("保存相册成功", ShadowToast.getTextOfLatestToast());
        // Saving writes a .JPEG into the external storage root. After the single save exactly one
        // non-empty file is expected there.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".JPEG"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void activationCodeIsCopied() throws Exception {
        MachinesInfoActivity activity = open("9");
        assertEquals("刷脸激活码", text(activity, R.id.tv_type));
        // A device with no store shows "-" as the store name.
        assertEquals("-", text(activity, R.id.tv_store_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_jhm_code).getVisibility());
        assertEquals("JH8F3K2M", text(activity, R.id.tv_number_jhm));

        // The copy link puts the activation code on the system clipboard as the first clip item.
        activity.findViewById(R.id.tv_number_jhm_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JH8F3K2M", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
