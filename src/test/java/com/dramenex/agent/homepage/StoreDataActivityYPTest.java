/*
 * Runs the YP onboarding of StoreDataActivity under Robolectric. It is reached either from
 * MainActivity through MerchantVersionActivity and the merchant type dialog, or directly after
 * production version 3 is stored in SPManager. Private helpers build the common moves on top of
 * StoreSteps and TestServer: tapping and idling, catching the next toast, choosing an address,
 * confirming the map, searching a bank and reading a store-list row. The tests cover a micro store
 * submitted for review and an enterprise store refused until its account permit number is entered.
 * They also cover the order in which submit reports missing fields, the address dialog's way back
 * to the cities, and a draft saved, reopened and saved again.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.click;
import static com.dramenex.agent.homepage.StoreSteps.dialog;
import static com.dramenex.agent.homepage.StoreSteps.pickPhoto;
import static com.dramenex.agent.homepage.StoreSteps.row;
import static com.dramenex.agent.homepage.StoreSteps.step;
import static com.dramenex.agent.homepage.StoreSteps.text;
import static com.dramenex.agent.homepage.StoreSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Onboarding a store with the YP (宝畅版) steps of StoreDataActivity, submitted or saved
 * as a draft on the server and shown in the merchant's store list.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDataActivityYPTest {

    @Before
    public void setUp() throws Exception {
        // Tests that skip the product list store production version 3 themselves after this.
        StoreSteps.loggedInAtHome();
    }

    /** Home, 添加商户, the 宝畅版 row and a merchant type row of ChooseIntoTypeDialog: the steps. */
    private static ActivityController<StoreDataActivity> fromProductList(int typeRow) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_add_merchant).performClick();
        MerchantVersionActivity versions = Robolectric.buildActivity(MerchantVersionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = versions.findViewById(R.id.recyclerView);
        // A RecyclerView creates child rows only once it is measured and laid out, so each poll
        // lays the list out at 1080 px wide. The wait ends when four rows exist.
        TestServer.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() == 4;
        });
        // The third row (index 2) must store production version 3 before the type dialog, found by
        // the tag "dialog", is used.
        tap(list.getChildAt(2));
        assertEquals(3, SPManager.getInstance().getProductionVersion());
        DialogFragment intoType = (DialogFragment) versions.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(intoType.getDialog().findViewById(typeRow));
        // Tapping a type row starts StoreDataActivity, and its intent is passed to
        // StoreSteps.open.
        return StoreSteps.open(shadowOf(versions).getNextStartedActivity());
    }

    /**
     * Clicks the view and then drains the main looper, so the pages, dialogs and toasts the click
     * posted exist before the caller asserts.
     */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a button and returns the toast it gives (waiting for one when the server answers). */
    private static String toastOf(View button) throws Exception {
        // Clearing the record first makes the wait end only on a toast from this tap. Otherwise an
        // earlier toast would end it at once.
        ShadowToast.reset();
        tap(button);
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Province, city and district in YPAddressDialog. */
    private static void address(StoreBasicYPFragment basic) throws Exception {
        // All three rows are chosen on the same dialog, and each choice replaces the list with the
        // next level.
        click(basic, R.id.ll_select_address);
        row(dialog(basic), R.id.rv_address, "浙江省");
        row(dialog(basic), R.id.rv_address, "杭州市");
        row(dialog(basic), R.id.rv_address, "西湖区");
    }

    /** The detail address and the map's centre confirmed on ChooseLocationActivity. */
    private static void locate(StoreBasicYPFragment basic) {
        type(basic, R.id.edit_address, "西湖");
        click(basic, R.id.ll_select_location);
        // The map intent is taken from the shadow of the fragment's host activity, because the
        // fragment started it.
        ChooseLocationActivity map = Robolectric.buildActivity(ChooseLocationActivity.class,
                shadowOf(basic.requireActivity()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The title bar's right button confirms the map's centre. The location row refuses to open
        // until the detail address above is typed.
        tap(map.findViewById(R.id.atb_right));
    }

    /** The bank of the settlement step, searched by name in YPBankDepositDialog. */
    private static void bank(StoreInfoYPFragment info, String search, String bank) throws Exception {
        click(info, R.id.ll_bank_name);
        DialogFragment d = dialog(info);
        ((TextView) d.getDialog().findViewById(R.id.edit_bank_search)).setText(search);
        tap(d.getDialog().findViewById(R.id.tv_bank_search));
        row(d, R.id.rv_address, bank);
    }

    /** The store's row in the store list of its merchant (found by name). */
    private static String[] listed(String merchant) throws Exception {
        View store = StoreSteps.firstStoreRow(StoreSteps.merchantId(merchant));
        // Returns the channel type, merchant type and status of the merchant's first store row, in
        // that order. Callers read them as indexes 0, 1 and 2.
        return new String[]{label(store, R.id.tv_channel_type), label(store, R.id.tv_merchant_type), label(store, R.id.tv_status)};
    }

    private static String label(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void microStoreFromTheProductListIsSubmittedForReview() throws Exception {
        StoreDataActivity activity = fromProductList(R.id.ll_type1).get();
        // The first type row builds three pages: basic, settlement and upload.
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        StoreBasicYPFragment basic = step(activity, StoreBasicYPFragment.class);
        assertEquals("宝畅版", text(basic, R.id.tv_channel_type));
        pickPhoto(basic, R.id.iv_corporate_id_avatar, "id_face.png", "识别成功");
        assertEquals("刘洋", text(basic, R.id.edit_legal_name));
        assertEquals("330106199001011234", text(basic, R.id.edit_id_number));
        type(basic, R.id.edit_legal_mobile, "13900000021");
        type(basic, R.id.edit_store_name, "宝畅小店");
        type(basic, R.id.edit_mobile, "13900000021");
        type(basic, R.id.edit_login_pwd, "654321");
        address(basic);
        assertEquals("浙江省 杭州市 西湖区", text(basic, R.id.tv_select_address));
        locate(basic);
        assertEquals("30.259324,120.130203", text(basic, R.id.tv_location));

        tap(activity.tv_commit);
        StoreInfoYPFragment info = step(activity, StoreInfoYPFragment.class);
        // The holder comes from the basic step; a micro store only has the legal person's account.
        assertEquals("刘洋", text(info, R.id.edit_bank_username));
        assertEquals("13900000021", text(info, R.id.edit_bank_mobile));
        assertEquals("法人账户", text(info, R.id.tv_account_type));
        // The settlement time is already set, and the test never chooses it.
        assertEquals("D1：第二天到", text(info, R.id.tv_into_time));
        type(info, R.id.edit_rate, "45");
        // A partial name narrows the search before the row is chosen.
        bank(info, "工商", "中国工商银行");
        assertEquals("中国工商银行", text(info, R.id.tv_bank_name));
        pickPhoto(info, R.id.iv_bank_card_scan_y, "bank_card.png", "识别成功");
        assertEquals("6222021234567890123", text(info, R.id.edit_bank_num));

        tap(activity.tv_commit);
        // Two commits reach the last page, where the label turns into the submit text.
        assertEquals("提交审核（3/3）", activity.tv_commit.getText().toString());
        StoreUpDataYPFragment upload = step(activity, StoreUpDataYPFragment.class);
        pickPhoto(upload, R.id.ic_prcture_1, "licence.png", R.id.iv_pic_delete1);
        pickPhoto(upload, R.id.ic_prcture_2, "permit.png", R.id.iv_pic_delete2);
        // toastOf waits for the server's answer. The activity finishes only after that answer.
        assertEquals("提交成功，请等待审核", toastOf(activity.tv_commit));
        TestServer.idleUntil(activity::isFinishing);

        String[] row = listed("宝畅小店");
        assertEquals("宝畅版", row[0]);
        assertEquals("小微商户", row[1]);
        assertEquals("等待审核", row[2]);
        // Reopened, the account shows its holder and its bank.
        StoreInfoYPFragment shown = step(StoreSteps.reopen("宝畅小店").get(), StoreInfoYPFragment.class);
        assertEquals("刘洋", text(shown, R.id.edit_bank_username));
        assertEquals("中国工商银行", text(shown, R.id.tv_bank_name));
    }

    @Test
    public void enterpriseStoreNeedsTheAccountPermitNumberOfItsCorporateAccount() throws Exception {
        StoreDataActivity activity = fromProductList(R.id.ll_type3).get();
        // The enterprise type row builds four pages, including the company step, and the basic
        // step shows that type already chosen.
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        StoreBasicYPFragment basic = step(activity, StoreBasicYPFragment.class);
        assertEquals("企业", text(basic, R.id.tv_gs_info));
        type(basic, R.id.edit_legal_name, "吴刚");
        type(basic, R.id.edit_id_number, "330106198505051234");
        type(basic, R.id.edit_email, "wg@example.com");
        type(basic, R.id.edit_store_name, "星光二店");
        type(basic, R.id.edit_mobile, "13900000023");
        type(basic, R.id.edit_login_pwd, "654321");
        // The industry number: a category, then one of its sub-industries.
        click(basic, R.id.ll_merchant_industry_number);
        row(dialog(basic), R.id.rv_industry, "零售");
        row(dialog(basic), R.id.rv_industry, "便利店");
        assertEquals("便利店", text(basic, R.id.tv_merchant_industry_number));
        address(basic);
        locate(basic);

        tap(activity.tv_commit);
        StoreCompanyYPFragment company = step(activity, StoreCompanyYPFragment.class);
        assertEquals(View.VISIBLE, company.getView().findViewById(R.id.ll_reg_capital).getVisibility());
        // One licence scan fills the number, the name and both validity dates.
        pickPhoto(company, R.id.iv_license_info_scan, "licence.png", "识别成功");
        assertEquals("91330106MA2B3C4D5E", text(company, R.id.edit_license_no));
        assertEquals("杭州星光科技有限公司", text(company, R.id.edit_license_name));
        assertEquals("2019-03-15", text(company, R.id.tv_start_time));
        assertEquals("2039-03-14", text(company, R.id.tv_end_time));
        type(company, R.id.edit_reg_capital, "100");

        tap(activity.tv_commit);
        StoreInfoYPFragment info = step(activity, StoreInfoYPFragment.class);
        // The enterprise store gets a corporate account. The account type row below is hidden, and
        // the permit row appears, whose photo is picked later.
        assertEquals("对公账号", text(info, R.id.tv_account_type));
        assertEquals(View.GONE, info.getView().findViewById(R.id.ll_acount_type_bottom).getVisibility());
        assertEquals(View.VISIBLE, info.getView().findViewById(R.id.rl_account_opening_permit).getVisibility());
        type(info, R.id.edit_rate, "45");
        bank(info, "", "中国工商银行");
        type(info, R.id.edit_bank_username, "杭州星光科技有限公司");
        type(info, R.id.edit_bank_num, "1202021109000123456");
        pickPhoto(info, R.id.iv_account_opening_permit, "permit.png", R.id.iv_pic_delete5);

        tap(activity.tv_commit);
        StoreUpDataYPFragment upload = step(activity, StoreUpDataYPFragment.class);
        // The third photo slot is shown for this type, and the first refused submit below shows
        // that it is required.
        assertEquals(View.VISIBLE, upload.getView().findViewById(R.id.ll3).getVisibility());
        pickPhoto(upload, R.id.ic_prcture_1, "licence.png", R.id.iv_pic_delete1);
        pickPhoto(upload, R.id.ic_prcture_2, "permit.png", R.id.iv_pic_delete2);
        assertEquals("请上传手持营业执照在经营场所照片", toastOf(activity.tv_commit));
        pickPhoto(upload, R.id.ic_prcture_3, "id_face.png", R.id.iv_pic_delete3);
        // Once every photo is present, submit stops on the permit number, which belongs to the
        // settlement step, so the activity stays open.
        assertEquals("请输入开户许可证编号", toastOf(activity.tv_commit));
        assertFalse(activity.isFinishing());

        // The number is typed on page three, and the test then moves forward to the upload step,
        // so it is kept when page three is left.
        tap(activity.findViewById(R.id.ll_merchant_into3));
        type(info, R.id.etAccountPermisNo, "J3310000123401");
        tap(activity.findViewById(R.id.ll_merchant_into4));
        // The step's own button submits what the steps saved when they were left.
        assertEquals("提交成功，请等待审核", toastOf(upload.getView().findViewById(R.id.tv_commit)));
        TestServer.idleUntil(activity::isFinishing);
        String[] row = listed("星光二店");
        assertEquals("宝畅版", row[0]);
        assertEquals("企业", row[1]);
        assertEquals("等待审核", row[2]);
    }

    @Test
    public void submitAsksForWhatIsMissingInTheCodesOrder() throws Exception {
        // Storing version 3 directly makes the activity build the YP steps without going through
        // the product list.
        SPManager.getInstance().saveProductionVersion(3);
        StoreDataActivity activity = StoreSteps.open(StoreSteps.ofType("1")).get();
        StoreBasicYPFragment basic = step(activity, StoreBasicYPFragment.class);
        // Jumping to the last page with an empty form makes each submit report the first field
        // still missing.
        tap(activity.findViewById(R.id.ll_merchant_into4));
        assertEquals("提交审核（3/3）", activity.tv_commit.getText().toString());
        assertEquals("请输入联系人姓名", toastOf(activity.tv_commit));

        type(basic, R.id.edit_legal_name, "刘洋");
        type(basic, R.id.edit_id_number, "330106199001011234");
        type(basic, R.id.edit_mobile, "13900000021");
        type(basic, R.id.edit_login_pwd, "654321");
        type(basic, R.id.edit_store_name, "宝");
        // A one-character store name is refused for its length before the address is checked.
        assertEquals("门店名称请输入字数大于等于2", toastOf(activity.tv_commit));
        type(basic, R.id.edit_store_name, "宝畅小店");
        assertEquals("请选择省市县区", toastOf(activity.tv_commit));
        // The map needs the district and the detail address first.
        assertEquals("请选择省市县区", toastOf(basic.getView().findViewById(R.id.ll_select_location)));
        address(basic);
        assertEquals("请输入详细地址", toastOf(basic.getView().findViewById(R.id.ll_select_location)));
        type(basic, R.id.edit_address, "西湖");
        // With the region and detail address set, the next thing submit asks for is the map
        // position.
        assertEquals("请选择位置", toastOf(activity.tv_commit));
        locate(basic);
        assertEquals("请输入法人电话", toastOf(activity.tv_commit));
        type(basic, R.id.edit_legal_mobile, "13900000021");
        // Once the basic step is complete, submit asks for the settlement step's rate, then the
        // bank and the card number.
        assertEquals("请输入费率", toastOf(activity.tv_commit));
        StoreInfoYPFragment info = step(activity, StoreInfoYPFragment.class);
        type(info, R.id.edit_rate, "45");
        assertEquals("请选择开户行名称", toastOf(activity.tv_commit));
        bank(info, "", "招商银行");
        assertEquals("请输入银行卡号", toastOf(activity.tv_commit));
        type(info, R.id.edit_bank_num, "6225880123456789");
        // The first upload check is the shop-front photo, which goes in the first slot.
        assertEquals("请上传门店门头照", toastOf(activity.tv_commit));
        // The server checks the rate against my own (0.38 %: at least 38).
        StoreUpDataYPFragment upload = step(activity, StoreUpDataYPFragment.class);
        pickPhoto(upload, R.id.ic_prcture_1, "licence.png", R.id.iv_pic_delete1);
        pickPhoto(upload, R.id.ic_prcture_2, "permit.png", R.id.iv_pic_delete2);
        // The rate is lowered only after everything else is valid, so the refusal comes from the
        // server's range check.
        type(info, R.id.edit_rate, "30");
        assertEquals("费率需在38～60之间", toastOf(activity.tv_commit));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addressDialogGoesBackToTheCitiesOfTheProvince() throws Exception {
        SPManager.getInstance().saveProductionVersion(3);
        StoreBasicYPFragment basic = step(StoreSteps.open(StoreSteps.ofType("1")).get(), StoreBasicYPFragment.class);
        click(basic, R.id.ll_select_address);
        DialogFragment d = dialog(basic);
        // Tapping the city tab before a province is chosen only shows a toast.
        assertEquals("请选择省", toastOf(d.getDialog().findViewById(R.id.ll_city)));
        row(d, R.id.rv_address, "浙江省");
        row(d, R.id.rv_address, "宁波市");
        // After a province and a city are chosen, the city tab goes back to that province's
        // cities. The new city and district replace the earlier city in the final text.
        tap(d.getDialog().findViewById(R.id.ll_city));
        row(d, R.id.rv_address, "杭州市");
        row(d, R.id.rv_address, "滨江区");
        assertEquals("浙江省 杭州市 滨江区", text(basic, R.id.tv_select_address));
    }

    @Test
    public void draftIsSavedAndReopensFromTheStoreList() throws Exception {
        // Type "2" with version 3 builds the YP steps including the company step, which is looked
        // up below.
        SPManager.getInstance().saveProductionVersion(3);
        ActivityController<StoreDataActivity> first = StoreSteps.open(StoreSteps.ofType("2"));
        StoreDataActivity activity = first.get();
        StoreBasicYPFragment basic = step(activity, StoreBasicYPFragment.class);
        type(basic, R.id.edit_store_name, "宝畅水果");
        type(basic, R.id.edit_legal_name, "孙丽");
        type(basic, R.id.edit_mobile, "13900000022");
        type(basic, R.id.edit_email, "sl@example.com");
        // The industry row takes one level. The industry-number row takes a category and then one
        // of its sub-industries.
        click(basic, R.id.ll_industry_layout);
        row(dialog(basic), R.id.rv_industry, "零售");
        assertEquals("零售", text(basic, R.id.tv_industry_type));
        click(basic, R.id.ll_merchant_industry_number);
        row(dialog(basic), R.id.rv_industry, "零售");
        row(dialog(basic), R.id.rv_industry, "水果店");
        address(basic);
        locate(basic);
        // The pages are reached with step() without committing, so the draft holds whatever each
        // page has when it is saved.
        StoreCompanyYPFragment company = step(activity, StoreCompanyYPFragment.class);
        pickPhoto(company, R.id.iv_license_info_scan, "licence.png", "识别成功");
        StoreInfoYPFragment info = step(activity, StoreInfoYPFragment.class);
        // This switches the account type. The holder is never typed, yet after reopening it reads
        // as the name scanned from the licence.
        tap(info.getView().findViewById(R.id.tv_account_there));
        bank(info, "招商", "招商银行");
        // Saving finishes the activity after the server answers. The controller is destroyed so
        // that the reopened activity starts fresh.
        assertEquals("保存成功", toastOf(activity.tv_save));
        TestServer.idleUntil(activity::isFinishing);
        first.pause().stop().destroy();

        String[] row = listed("宝畅水果");
        assertEquals("宝畅版", row[0]);
        assertEquals("待提交资料", row[2]);
        StoreDataActivity again = StoreSteps.reopen("宝畅水果").get();
        // The production version is still 3 after reopening, so the YP fragments are looked up
        // below.
        assertEquals(3, SPManager.getInstance().getProductionVersion());
        basic = step(again, StoreBasicYPFragment.class);
        assertEquals("宝畅水果", text(basic, R.id.edit_store_name));
        assertEquals("sl@example.com", text(basic, R.id.edit_email));
        assertEquals("水果店", text(basic, R.id.tv_merchant_industry_number));
        assertEquals("浙江省 杭州市 西湖区", text(basic, R.id.tv_select_address));
        StoreCompanyYPFragment company2 = step(again, StoreCompanyYPFragment.class);
        assertEquals("91330106MA2B3C4D5E", text(company2, R.id.edit_license_no));
        info = step(again, StoreInfoYPFragment.class);
        assertEquals("对公账号", text(info, R.id.tv_account_type));
        assertEquals("招商银行", text(info, R.id.tv_bank_name));
        assertEquals("杭州星光科技有限公司", text(info, R.id.edit_bank_username));
        assertEquals("D1：第二天到", text(info, R.id.tv_into_time));
        // A reopened YP draft also hides the upload step's own commit button.
        assertEquals(View.GONE, step(again, StoreUpDataYPFragment.class).getView().findViewById(R.id.tv_commit).getVisibility());

        // Saved again: the same store changes.
        type(basic, R.id.edit_store_name, "宝畅水果（二店）");
        assertEquals("保存成功", toastOf(again.tv_save));
        TestServer.idleUntil(again::isFinishing);
        // The merchant is still found under the first name, and its store row shows the new name,
        // so the save changed the existing store.
        assertNotNull(StoreSteps.merchantId("宝畅水果"));
        assertEquals("宝畅水果（二店）", label(StoreSteps.firstStoreRow(StoreSteps.merchantId("宝畅水果")), R.id.tv_name));
    }
}
