/*
 * Opens the extension-code screen from the Mine tab for a given login, and checks what it shows
 * for two agents. Each test checks the channel label, the default-rate text and the invite link in
 * the QR image; the first also checks the invite title and the save toast. The QR image is decoded
 * with the helper from HelpDetailsActivityTest, and each test starts on a fresh server.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.mine.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My extension QR code from Mine, with its channel label and default-rate text, saved to the
 * gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the test server before each test.
        TestServer.fresh();
    }

    @After
    public void tearDown() {
        MineFragmentTest.closeAll();
    }

    /** Opens 推广码 from Mine and waits for the channel label. */
    private static ExtensionCodeActivity open(String mobile) throws Exception {
        MainActivity main = MineFragmentTest.openMine(mobile);
        main.findViewById(R.id.ll_extension_code).performClick();
        // The intent the tile started is used to build the code screen directly.
        ExtensionCodeActivity code = Robolectric.buildActivity(ExtensionCodeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The channel label fills from a server answer, so while it is empty the data has not
        // arrived.
        TestServer.idleUntil(() -> text(code, R.id.tv_channel_type).length() > 0);
        return code;
    }

    private static String text(ExtensionCodeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myCodeWithChannelAndRateIsSaved() throws Exception {
        ExtensionCodeActivity code = open(TestServer.ADMIN);
        assertEquals("星辰支付 邀请您", text(code, R.id.tv_name));
        assertEquals("盛速版", text(code, R.id.tv_channel_type));
        assertTrue(text(code, R.id.tv_fl).endsWith("默认费率为0.36%"));
        // The drawn bitmap itself is decoded, and only the end of the link is compared: invite=1
        // for this login.
        assertTrue(HelpDetailsActivityTest.qrText(code.findViewById(R.id.iv_extension_code)).endsWith("register?invite=1"));

        code.findViewById(R.id.tv_commit).performClick();
        // The save is checked only by its toast, read straight after the click with no idling.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelTwoShowsTheSmartVersionRate() throws Exception {
        ExtensionCodeActivity code = open(TestServer.AGENT2);
        assertEquals("智能版", text(code, R.id.tv_channel_type));
        assertTrue(text(code, R.id.tv_fl).endsWith("默认费率为0.5%"));
        // This login's invite link ends in invite=2, next to the other channel label and the 0.5%
        // rate.
        assertTrue(HelpDetailsActivityTest.qrText((ImageView) code.findViewById(R.id.iv_extension_code)).endsWith("register?invite=2"));
    }
}
