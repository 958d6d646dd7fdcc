/*
 * Opens a sub-agent's speaker cashback screen from the admin's agent list. It checks the prefilled
 * value against the admin's own reference, saves a lower value, and reopens to see it. It also
 * checks that a value above the reference is refused and that committing an empty field leaves the
 * saved value unchanged. open() builds a new activity from the kept intent each time.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A sub-agent's speaker cashback (rule 19), prefilled beside my own, saved and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerAwardActivityTest {
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        intent = AgentListActivityTest.settingsOf("李娜服务商", R.id.tv_speaker_award);
        assertEquals(SpeakerAwardActivity.class.getName(), intent.getComponent().getClassName());
    }

    private SpeakerAwardActivity open() throws InterruptedException {
        SpeakerAwardActivity a = Robolectric.buildActivity(SpeakerAwardActivity.class, intent).setup().get();
        // The wait covers both the prefilled value and the label's "参考" reference, since either
        // may still be empty when the other is filled.
        TestServer.idleUntil(() -> cashback(a).length() > 0 && text(a, R.id.tv_small_money).contains("参考"));
        return a;
    }

    private static String text(SpeakerAwardActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the editable cashback field, which is the value that gets saved.
     */
    private static String cashback(SpeakerAwardActivity a) {
        return text(a, R.id.edit_small_money);
    }

    /**
     * Sets the cashback and commits; the idle lets a locally raised toast post before it is read.
     */
    private static void commit(SpeakerAwardActivity a, String value) {
        ((EditText) a.findViewById(R.id.edit_small_money)).setText(value);
        a.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cashbackIsPrefilledSavedAndShownAgain() throws Exception {
        SpeakerAwardActivity a = open();
        // 15 is prefilled for the sub-agent, against a reference of 20 in the label.
        assertEquals("15", cashback(a));
        assertEquals("返现金额(参考20元)", text(a, R.id.tv_small_money));

        // 18 is under the reference of 20, so it is accepted.
        commit(a, "18");
        TestServer.idleUntil(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("18", cashback(open()));
    }

    @Test
    public void aCashbackAboveMineIsRefusedAndAnEmptyOneKeepsTheOld() throws Exception {
        SpeakerAwardActivity a = open();
        // 20.5 exceeds 20 by a fraction and is still refused; the message names the limit 20.
        commit(a, "20.5");
        TestServer.idleUntil(() -> "云音响返现不能高于您的云音响返现（20）".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // An empty value still commits and finishes the screen.
        commit(a, "");
        TestServer.idleUntil(a::isFinishing);
        // Reopening shows 15, the seeded value, so the empty commit saved nothing.
        assertEquals("15", cashback(open()));
    }
}
