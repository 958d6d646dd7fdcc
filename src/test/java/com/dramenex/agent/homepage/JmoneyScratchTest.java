package com.dramenex.agent.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JmoneyScratchTest {
    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    static void dump(Activity a) throws Exception {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        System.out.println("==== " + a.getClass().getSimpleName());
        print(a.getWindow().getDecorView(), 0);
    }

    static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try { line.append(" #").append(view.getResources().getResourceEntryName(view.getId())); } catch (RuntimeException ignored) { }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1);
    }

    @Test
    public void screens() throws Exception {
        Activity m = Robolectric.buildActivity(com.dramenex.agent.a_main.MainActivity.class).setup().get();
        dump(m);
        m.findViewById(com.dramenex.agent.R.id.ll_event_4).performClick();
        System.out.println("NEXT " + org.robolectric.Shadows.shadowOf(m).getNextStartedActivity());
        m.findViewById(com.dramenex.agent.R.id.tv_withdraw).performClick();
        dump(m);
    }
}
