package com.dramenex.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.login.RegisterUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The service agreement and the privacy policy open in the web view with their page address.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    /** Opens the agreement screen that a tap on the link starts; asserts its title and loaded page. */
    private static void opens(Intent intent, String title, String url) {
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.atb_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Idles the looper so ButterKnife takes clicks again in the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void linksOnLoginAndRegisterLoadTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_pos_protocol).performClick();
        opens(shadowOf(login).getNextStartedActivity(), "服务协议",
                "https://pay-portal.example/index.php/index/Page/serviceAgreement");

        RegisterUserActivity register = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
        register.findViewById(R.id.tv_privacy_policy).performClick();
        opens(shadowOf(register).getNextStartedActivity(), "隐私政策",
                "https://pay-portal.example/index.php/index/Page/yinsixieyi");
    }

    @Test
    public void anUnknownTypeLoadsNothing() {
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent().putExtra("type", 5)).setup().get();
        assertEquals(null, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
