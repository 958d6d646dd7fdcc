/*
 * Drives the settlement step of the store onboarding activity under Robolectric. It checks how the
 * account-type tabs, the merchant type and quick_income extras and the settle-to choice shape that
 * step's fields. Each test opens StoreDataActivity with open(ofType(...)) and reaches the attached
 * step fragments with step(). It fills earlier steps, then taps a step tab and idles the main
 * looper so the later step can read the earlier ones. Saving writes the form to SPManager as JSON,
 * and the tests search that text for a key and value.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dramenex.agent.R;
import com.dramenex.agent.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settlement step's account types and settlement time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreInfoFragmentTest {

    /**
     * Each test needs a reset server, an admin login, MainActivity's cached rate and an emptied
     * default EventBus before any onboarding screen opens.
     */
    @Before
    public void setUp() throws Exception {
        loggedInAtHome();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for a view in the fragment's own layout; it throws a
     * NullPointerException if the fragment has no view or the id is not in it.
     */
    private static int shown(Fragment f, int id) {
        return f.getView().findViewById(id).getVisibility();
    }

    @Test
    public void accountTypesSwapTheHolderAndThePhotos() throws Exception {
        // The basic, company and info steps are all attached at once, so fields typed on one are
        // readable by another before any tab is tapped.
        StoreDataActivity activity = open(ofType("2")).get();
        StoreBasicFragment basic = step(activity, StoreBasicFragment.class);
        StoreInfoFragment info = step(activity, StoreInfoFragment.class);
        // A legal person's account takes the legal person's name, ID and mobile.
        type(basic, R.id.edit_legal_name, "刘洋");
        type(basic, R.id.edit_id_number, "330106199001011234");
        type(basic, R.id.edit_legal_mobile, "13912345678");
        type(step(activity, StoreCompanyFragment.class), R.id.edit_license_name, "杭州星光科技有限公司");
        // Tapping the third step tab carries the legal name and mobile typed on the basic step
        // into the bank holder fields; idling runs the posted work before the reads.
        activity.ll_merchant_into3.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("刘洋", text(info, R.id.edit_bank_username));
        assertEquals("13912345678", text(info, R.id.edit_bank_mobile));
        // The card scan fills the card number; pickPhoto returns only once the success toast is
        // the latest one.
        pickPhoto(info, R.id.iv_bank_card_scan_y, "bank_card.png", "识别成功");
        assertEquals("6222021234567890123", text(info, R.id.edit_bank_num));

        // Another holder: everything is cleared and the holder's ID card is asked for.
        click(info, R.id.tv_account_two);
        assertEquals("", text(info, R.id.edit_bank_username));
        assertEquals("", text(info, R.id.edit_bank_num));
        // The card photo's delete icon hides, so the earlier scan is dropped with the holder's
        // fields.
        assertEquals(View.GONE, shown(info, R.id.iv_pic_delete3));
        assertEquals(View.VISIBLE, shown(info, R.id.rl_person_id_card));
        // For another holder, the name is refilled from the ID card face photo's recognition.
        pickPhoto(info, R.id.iv_no_corporate_id_avatar, "id_face.png", "识别成功");
        assertEquals("刘洋", text(info, R.id.edit_bank_username));
        // The photo step then asks for the non-legal documents too.
        activity.ll_merchant_into4.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, shown(step(activity, StoreUpDataFragment.class), R.id.ll_non_leg));

        // A corporate account shows the account permit instead of the card, named as the licence.
        click(info, R.id.tv_account_there);
        assertEquals(View.GONE, shown(info, R.id.rl_bank_card_scan));
        assertEquals(View.VISIBLE, shown(info, R.id.rl_account_opening_permit));
        // The holder name now equals the licence name typed on the company step, not the person's
        // name.
        assertEquals("杭州星光科技有限公司", text(info, R.id.edit_bank_username));
    }

    @Test
    public void smallMerchantWithOneClickIncomeSettlesNextDay() {
        // Type "1" with quick_income 1 fixes the account to the legal person's and settlement to
        // T1, so both choosers are hidden and the photo step drops its hand-held photo slot.
        StoreDataActivity activity = open(ofType("1").putExtra("quick_income", 1)).get();
        StoreInfoFragment info = step(activity, StoreInfoFragment.class);
        assertEquals(View.GONE, shown(info, R.id.ll_acount_type_bottom));
        assertEquals("法人账户", text(info, R.id.tv_account_type));
        assertEquals(View.GONE, shown(info, R.id.ll_into_time));
        assertEquals("T1：隔天到", text(info, R.id.tv_into_time));
        assertEquals(View.GONE, shown(step(activity, StoreUpDataFragment.class), R.id.ll_hand_photo));
    }

    @Test
    public void companyWithLegalAccountKeepsAReservedAccountFromThePermit() throws Exception {
        StoreDataActivity activity = open(ofType("3")).get();
        activity.ll_merchant_into3.performClick();
        ShadowLooper.idleMainLooper();
        StoreInfoFragment info = step(activity, StoreInfoFragment.class);
        // Type "3" shows the reserved-account section on the settlement step.
        assertEquals(View.VISIBLE, shown(info, R.id.ll_beiyong_info));
        pickPhoto(info, R.id.iv_account_opening_permit22, "permit.png", "识别成功");
        // The permit scan fills the reserved account's number.
        assertEquals("1202021109000123456", text(info, R.id.edit_bank_num22));
        activity.tv_save.performClick();
        ShadowLooper.idleMainLooper();
        // The check is a plain substring search of the saved JSON text, so key order and other
        // fields do not matter.
        assertTrue(SPManager.getInstance().getStoreInfo().contains("\"reservedBalanceAccName\":\"杭州星光科技有限公司\""));
    }

    @Test
    public void branchStoresKeepTheChosenSettleTo() throws Exception {
        // merchantId asks the server for the merchant's id by name; passing it opens the steps for
        // another store of that merchant, where settle-to starts on the current store.
        StoreDataActivity activity = open(ofType("1").putExtra("merchant_id", merchantId("好运来便利店"))).get();
        StoreInfoFragment info = step(activity, StoreInfoFragment.class);
        assertEquals("结算给当前店", text(info, R.id.tv_settle_to));
        click(info, R.id.ll_settle_to);
        // pick(1) moves the wheel to its second row and confirms; the saved JSON then holds
        // settle_to "1", the row's index.
        pick(1);
        activity.tv_save.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SPManager.getInstance().getStoreInfo().contains("\"settle_to\":\"1\""));

        // The same in the YP product's settlement step.
        SPManager.getInstance().saveProductionVersion(3);
        activity = open(ofType("1").putExtra("merchant_id", merchantId("好运来便利店"))).get();
        StoreInfoYPFragment yp = step(activity, StoreInfoYPFragment.class);
        click(yp, R.id.ll_settle_to);
        pick(1);
        activity.tv_save.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SPManager.getInstance().getStoreInfo().contains("\"settle_to\":\"1\""));
    }
}
