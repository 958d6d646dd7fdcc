/*
 * Drives SplashActivity under Robolectric through its start-up branches, which depend on the
 * privacy consent and login cached in SPManager. Each test builds the activity with setup() and
 * advances the main looper clock with ShadowLooper to release posted work. It then checks the next
 * started activity and whether the splash is finishing. The privacy dialog is found by the
 * fragment tag "dialog", and consent shows as a non-empty protocol value in SPManager. Tests that
 * need consent or a login store them before building the activity, because the choice between
 * dialog and delay is already made once setup returns.
 */
package com.dramenex.agent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.dialog.PrivacyDialog;
import com.dramenex.agent.utils.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The first start asks for consent to the privacy terms; with consent the login screen opens,
 * or MainActivity when a login is cached.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingOpensLogin() {
        // setup() runs the activity up to resumed and visible, so the privacy dialog fragment can
        // already be found by its tag.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.getDialog().isShowing());
        // Without consent nothing is scheduled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds of looper time is longer than the 1500 ms delay the other tests rely on, so
        // a null here means no navigation was posted at all.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idleMainLooper() without a duration runs only work that is already due, so finding
        // LoginActivity afterwards shows that agreeing navigates without the start-up delay.
        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();

        // Agreeing stores the consent as a non-empty protocol value.
        assertFalse(SPManager.getInstance().getProtocol().isEmpty());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingLeavesWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog");
        // Disagreeing stores no consent, starts no next screen and still finishes the splash.
        dialog.getDialog().findViewById(R.id.tv_disagree).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(SPManager.getInstance().getProtocol().isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withConsentAndNoTokenLoginOpensAfterTheDelay() {
        // Consent is stored before the activity is built, so setup takes the no-dialog path that
        // the next line asserts.
        SPManager.getInstance().saveProtocol("1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("dialog"));

        // The two steps bracket the delay: nothing has started after 1400 ms, but LoginActivity
        // has after 1600 ms in total, so the delay lies above 1400 and at most 1600 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withACachedLoginMainOpensAfterTheDelay() throws Exception {
        // The login is cached before the splash is built, which makes it choose MainActivity over
        // LoginActivity.
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        SPManager.getInstance().saveProtocol("1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // 1500 ms, the same wait as on the no-token path, is enough for the cached-login branch as
        // well.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
