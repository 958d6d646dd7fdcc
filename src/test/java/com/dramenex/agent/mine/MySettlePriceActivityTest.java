/*
 * Checks that MySettlePriceActivity, opened from the Mine tab of an AGENT2 login, shows each
 * settlement rate with its unit. The rate types show percentages, the debit card cap shows yuan
 * and one type shows yuan per transaction. The screen is built from the intent the row click
 * started, and the test waits until the first field ends with a percent sign, because the values
 * arrive from the server after setup.
 */
package com.dramenex.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My settlement prices per rule type, with the unit of each type.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettlePriceActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
    }

    @After
    public void tearDown() {
        // Reuses MineFragmentTest's closeAll to destroy the MainActivity that openMine opened.
        MineFragmentTest.closeAll();
    }

    @Test
    public void showsMyRatesWithTheirUnits() throws Exception {
        MainActivity main = MineFragmentTest.openMine(TestServer.AGENT2);
        main.findViewById(R.id.ll_my_settle_price).performClick();
        MySettlePriceActivity prices = Robolectric.buildActivity(MySettlePriceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waiting on the first field is enough because all the values are asserted as filled once
        // it shows its unit.
        TestServer.idleUntil(() -> text(prices, R.id.edit_waiver_value).endsWith("%"));

        assertEquals("0.25%", text(prices, R.id.edit_waiver_value));
        assertEquals("0.33%", text(prices, R.id.edit_wechat_alipay_value));
        assertEquals("0.52%", text(prices, R.id.edit_debit_card_value));
        assertEquals("22元", text(prices, R.id.edit_debit_card_cap_value));
        assertEquals("0.40%", text(prices, R.id.edit_huabei_value));
        assertEquals("1.20元/笔", text(prices, R.id.edit_kjmd_value));
    }

    private static String text(MySettlePriceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
