/*
 * Checks the basic onboarding step's own behaviour: the map row is refused until a region and a
 * detail address are given, the start and end date pickers work, the long-term validity switch
 * applies, a new store keeps its merchant type, and the step's own button leaves a draft in
 * SPManager. Each test opens StoreDataActivity for a type and works on the StoreBasicFragment
 * inside it.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.SPManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * The basic step's own rules (the whole step runs in StoreDataActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreBasicFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the same logged-in home state.
        loggedInAtHome();
    }

    @Test
    public void mapNeedsTheRegionAndTheAddressFirst() throws Exception {
        StoreDataActivity activity = open(ofType("1")).get();
        StoreBasicFragment basic = step(activity, StoreBasicFragment.class);
        click(basic, R.id.ll_select_location);
        assertEquals("请选择省市县区", ShadowToast.getTextOfLatestToast());
        click(basic, R.id.ll_select_address);
        // Province, city and district are chosen one after another from the same dialog list. The
        // detail address is still empty, so the next click on the map row is refused for that
        // reason instead.
        for (String r : new String[]{"浙江省", "杭州市", "西湖区"}) row(dialog(basic), R.id.rv_address, r);
        click(basic, R.id.ll_select_location);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Neither refused click may start the map screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validityDatesTypeAndDraft() throws Exception {
        StoreDataActivity activity = open(ofType("2")).get();
        StoreBasicFragment basic = step(activity, StoreBasicFragment.class);
        // The front's picture is not a back side: nothing is filled in.
        pickPhoto(basic, R.id.iv_corporate_id_emblem, "id_face.png", "识别失败，请输入");
        assertEquals("", text(basic, R.id.tv_start_time));
        click(basic, R.id.ll_start_time);
        // The expected text is today's date as formatted by DateTimeUtil, so the picker's first
        // choice must be the current day.
        pick(0);
        assertEquals(DateTimeUtil.format(new Date()), text(basic, R.id.tv_start_time));
        // Long-term validity hides the end date and ends in 2099.
        click(basic, R.id.switchview);
        assertEquals(View.GONE, basic.getView().findViewById(R.id.ll_end_time).getVisibility());
        assertEquals("2099-12-31", text(basic, R.id.tv_end_time));
        // A new store keeps the type chosen before the steps.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(basic, R.id.ll_gs_layout);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, basic.getView().findViewById(R.id.ll_pwd_layout).getVisibility());

        // The step's own button moves on; the page left keeps its draft (type 2 is merchant type 1).
        type(basic, R.id.edit_store_name, "星光便利店");
        click(basic, R.id.tv_commit);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The draft is read back from SPManager as JSON. Its latitude is the literal text "null"
        // because no location was ever chosen.
        StoreDataBasic draft = new Gson().fromJson(SPManager.getInstance().getStoreBasic(), StoreDataBasic.class);
        assertEquals("星光便利店", draft.getMerchant_name());
        assertEquals("1", draft.getMerchant_type());
        assertTrue(draft.isLongTime());
        assertEquals("null", draft.getLat());
    }
}
