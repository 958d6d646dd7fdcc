/*
 * Checks the Wi-Fi QR generator reached from the help centre, and provides qrText, which reads the
 * text back from a drawn QR bitmap. The first test goes from the main screen to the help centre to
 * the detail screen, building each activity from the intent its tile started. It then fills both
 * fields and decodes the image. The second test builds the detail screen alone and checks that
 * each empty field is refused. The main activity is kept in a field so that tearDown can pause,
 * stop and destroy it.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The help centre opens the Wi-Fi QR generator, which checks its fields and draws the code.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpDetailsActivityTest {
    /**
     * Set only by the walk-through test; it stays null in the other, which tearDown checks.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    @After
    public void tearDown() {
        // Runs the work left on the looper before the main activity is torn down.
        ShadowLooper.idleMainLooper();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** The text of the QR code an image view shows. */
    static String qrText(ImageView view) throws Exception {
        // The view must hold a BitmapDrawable; any other drawable fails this cast.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel in row-major order; getPixels fills it with a stride equal to the
        // width, so a 300×300 bitmap gives 90000 entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // ZXing turns the ARGB pixels into luminance, binarizes them and decodes; an image with no
        // readable code makes decode throw, and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void helpCentreDrawsTheWifiCode() throws Exception {
        // The three permissions are granted before MainActivity is built, as HomePageFragmentTest
        // also does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_event_6).performClick();
        ShadowLooper.idleMainLooper();
        // Each screen is built from the intent the previous screen's tile started.
        HelpCenterActivity centre = Robolectric.buildActivity(HelpCenterActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.ll_help_1).performClick();
        ShadowLooper.idleMainLooper();
        HelpDetailsActivity details = Robolectric.buildActivity(HelpDetailsActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();

        ((EditText) details.findViewById(R.id.tv_wifi_account)).setText("home");
        ((EditText) details.findViewById(R.id.tv_wifi_pwd)).setText("abc123");
        // With both fields filled, the image is checked straight after the click, with no idling.
        details.findViewById(R.id.tv_commit).performClick();
        ImageView code = details.findViewById(R.id.iv_erweima);
        assertEquals(View.VISIBLE, code.getVisibility());
        // Standard Wi-Fi QR payload: the type follows T:, the network name S: and the password P:,
        // each ending in a semicolon.
        assertEquals("WIFI:T:WPA;S:home;P:abc123;", qrText(code));
    }

    @Test
    public void emptyNameAndPasswordAreRefused() {
        // Built with no intent, since only the form's checks are exercised.
        HelpDetailsActivity details = Robolectric.buildActivity(HelpDetailsActivity.class).setup().get();
        details.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入WiFi账号", ShadowToast.getTextOfLatestToast());
        // Lets the first toast's pending work run before the second click.
        ShadowLooper.idleMainLooper();
        ((EditText) details.findViewById(R.id.tv_wifi_account)).setText("home");
        details.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入WiFi密码", ShadowToast.getTextOfLatestToast());
        // Neither refusal drew a code: the image view still has no drawable.
        assertNull(((ImageView) details.findViewById(R.id.iv_erweima)).getDrawable());
    }
}
