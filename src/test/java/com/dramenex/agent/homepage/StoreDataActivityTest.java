/*
 * Drives the standard onboarding of StoreDataActivity under Robolectric, from the basic step
 * through the company, settlement and upload steps and the sign pad to the server and the
 * merchant's store list. The tests also check that the page count and the commit label follow the
 * merchant type, and that a branch gets three pages. They check that an empty form is refused
 * locally, and that a draft saved on the server reopens, survives recreation and is changed in
 * place. After each click that posts work, the main looper is idled or TestServer.idleUntil waits
 * for the result.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The standard onboarding steps, through to the server and the merchant's store list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreDataActivityTest {

    @Before
    public void setUp() throws Exception {
        loggedInAtHome();
    }

    @Test
    public void individualStoreSubmittedThroughAllStepsIsUnderReview() throws Exception {
        StoreDataActivity activity = open(ofType("2")).get();
        StoreBasicFragment basic = step(activity, StoreBasicFragment.class);
        // Scanning the front of the ID fills the legal name, and scanning the back fills the end
        // of validity, as the asserts after each scan show.
        pickPhoto(basic, R.id.iv_corporate_id_avatar, "id_face.png", "识别成功");
        assertEquals("刘洋", text(basic, R.id.edit_legal_name));
        pickPhoto(basic, R.id.iv_corporate_id_emblem, "id_back.png", "识别成功");
        assertEquals("2038-01-01", text(basic, R.id.tv_end_time));
        type(basic, R.id.edit_store_name, "星光便利店");
        type(basic, R.id.edit_legal_mobile, "13912345678");
        type(basic, R.id.edit_email, "xg@example.com");
        type(basic, R.id.edit_mobile, "13912345678");
        type(basic, R.id.edit_login_pwd, "123456");
        click(basic, R.id.ll_crp_profession);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_crp_profession_7).performClick();
        // The industry row and the industry-number row use the same dialog list. The second choice
        // is checked on the number row.
        click(basic, R.id.ll_industry_layout);
        row(dialog(basic), R.id.rv_industry, "超市、便利店");
        click(basic, R.id.ll_merchant_industry_number);
        row(dialog(basic), R.id.rv_industry, "超市、便利店");
        assertEquals("超市、便利店", text(basic, R.id.tv_merchant_industry_number));
        click(basic, R.id.ll_select_address);
        for (String r : new String[]{"浙江省", "杭州市", "西湖区"}) row(dialog(basic), R.id.rv_address, r);
        assertEquals("浙江省 杭州市 西湖区", text(basic, R.id.tv_select_address));
        type(basic, R.id.edit_address, "龙井路1号");
        click(basic, R.id.ll_select_location);
        Intent map = shadowOf(activity).getNextStartedActivity();
        ChooseLocationActivity location = Robolectric.buildActivity(ChooseLocationActivity.class, map).setup().get();
        // Each idleMainLooper call runs the work posted by the step before it, so the position is
        // read only after the map's confirm has reached the fragment.
        ShadowLooper.idleMainLooper();
        location.findViewById(R.id.atb_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("30.242865,120.148408", text(basic, R.id.tv_location));

        // Each commit moves the pager one page on. Idling lets the next fragment be in place
        // before step() looks it up.
        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        StoreCompanyFragment company = step(activity, StoreCompanyFragment.class);
        pickPhoto(company, R.id.iv_license_info_scan, "licence.png", "识别成功");
        assertEquals("杭州星光科技有限公司", text(company, R.id.edit_license_name));

        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        StoreInfoFragment info = step(activity, StoreInfoFragment.class);
        assertEquals("38～60", ((android.widget.EditText) info.getView().findViewById(R.id.edit_rate)).getHint().toString());
        // The hint gives the allowed range, and 20 is below its floor. This makes the first submit
        // fail on the server.
        type(info, R.id.edit_rate, "20");
        click(info, R.id.ll_industry);
        pick(1);
        click(info, R.id.ll_bank_name);
        // One list walks five levels in turn: province, city, district, bank and branch.
        for (String r : new String[]{"浙江省", "杭州市", "西湖区", "中国工商银行", "中国工商银行杭州西湖支行"}) row(dialog(info), R.id.rv_address, r);
        pickPhoto(info, R.id.iv_bank_card_scan_y, "bank_card.png", "识别成功");
        click(info, R.id.ll_into_time);
        pick(0);
        assertEquals("刘洋", text(info, R.id.edit_bank_username));

        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        StoreUpDataFragment up = step(activity, StoreUpDataFragment.class);
        // This pickPhoto form takes the id of the delete icon that should appear, instead of a
        // toast text.
        pickPhoto(up, R.id.ic_prcture_1, "permit.png", R.id.iv_pic_delete1);
        pickPhoto(up, R.id.ic_prcture_2, "licence.png", R.id.iv_pic_delete2);
        pickPhoto(up, R.id.ic_prcture_3, "bank_card.png", R.id.iv_pic_delete3);
        click(up, R.id.tv_sign);
        PenActivity pen = Robolectric.buildActivity(PenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View pad = ((android.view.ViewGroup) pen.findViewById(R.id.fl_sign)).getChildAt(0);
        // Down, move and up events share one timestamp and draw a single stroke, so the pad has a
        // signature to submit.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 60, 0));
        pen.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(pen::isFinishing);

        // A rate below my own (38, the hint's floor) is refused by the server: the steps stay open.
        assertEquals("提交审核（4/4）", activity.tv_commit.getText().toString());
        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        // The server's refusal is awaited until the latest dialog is no longer showing. After that
        // the activity must still be open.
        TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!activity.isFinishing());
        // The test goes back to page three to raise the rate to 40 and then jumps forward to the
        // last page. The store list later shows 40.
        activity.ll_merchant_into3.performClick();
        ShadowLooper.idleMainLooper();
        type(info, R.id.edit_rate, "40");
        activity.ll_merchant_into4.performClick();
        ShadowLooper.idleMainLooper();
        // The toast record is reset so that the asserted toast comes from this submit.
        ShadowToast.reset();
        activity.tv_commit.performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        View store = firstStoreRow(merchantId("星光便利店"));
        assertEquals("等待审核", text(store, R.id.tv_status));
        assertEquals("40", text(store, R.id.tv_rate));
        // Reopened, the settlement step shows the stored holder of the legal person's account.
        info = step(reopen("星光便利店").get(), StoreInfoFragment.class);
        assertEquals("刘洋", text(info, R.id.edit_bank_username));
        assertEquals("330106199001011234", text(info, R.id.edit_bank_idNumber));
    }

    @Test
    public void stepsFollowTheMerchantType() {
        StoreDataActivity company = open(ofType("3")).get();
        // Type "3" builds four pages and type "1" builds three. The label counts from one, so
        // index 1 reads 2/4.
        assertEquals(4, company.viewPager.getAdapter().getCount());
        assertEquals("下一步（1/4）", company.tv_commit.getText().toString());
        company.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, company.viewPager.getCurrentItem());
        assertEquals("下一步（2/4）", company.tv_commit.getText().toString());
        assertEquals(View.VISIBLE, step(company, StoreCompanyFragment.class).getView().findViewById(R.id.ll_reg_capital).getVisibility());
        // This jumps straight to the last page, index 3, without passing the pages in between.
        company.ll_merchant_into4.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, company.viewPager.getCurrentItem());
        assertEquals("提交审核（4/4）", company.tv_commit.getText().toString());
        // find walks the indicator's views for the tab with the settlement text and clicks it,
        // which moves the pager to index 2.
        find(company.magicIndicator, v -> v instanceof TextView && "结算账户".contentEquals(((TextView) v).getText())).performClick();
        assertEquals(2, company.viewPager.getCurrentItem());

        StoreDataActivity small = open(ofType("1")).get();
        assertEquals(3, small.viewPager.getAdapter().getCount());
        // With three pages the second tab is hidden and the last page is index 2.
        assertEquals(View.GONE, small.ll_merchant_into2.getVisibility());
        small.ll_merchant_into4.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, small.viewPager.getCurrentItem());
        assertEquals("提交审核（3/3）", small.tv_commit.getText().toString());

        // A branch of a merchant: three steps, the merchant's type can be changed, the store is a branch.
        Intent branch = ofType("3").putExtra("merchant_id", "1");
        StoreDataActivity added = open(branch).get();
        assertEquals("新增分店", text(added, R.id.atb_title));
        assertEquals(3, added.viewPager.getAdapter().getCount());
        assertEquals("分店", text(step(added, StoreInfoFragment.class), R.id.tv_manage_type));
        StoreBasicFragment basic = step(added, StoreBasicFragment.class);
        click(basic, R.id.ll_gs_layout);
        pick(2);
        assertEquals("企业", text(basic, R.id.tv_gs_info));
    }

    @Test
    public void submittingAnEmptyFormAsksForTheStoreName() {
        StoreDataActivity activity = open(ofType("1")).get();
        // Submitting from the last page with nothing filled in must stop on the first required
        // field without closing the activity.
        activity.ll_merchant_into4.performClick();
        ShadowLooper.idleMainLooper();
        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void draftSavedOnTheServerReopensFromTheStoreList() throws Exception {
        ActivityController<StoreDataActivity> first = open(ofType("1"));
        StoreDataActivity activity = first.get();
        StoreBasicFragment basic = step(activity, StoreBasicFragment.class);
        type(basic, R.id.edit_store_name, "晨光早餐铺");
        type(basic, R.id.edit_legal_name, "周丽");
        type(basic, R.id.edit_mobile, "13712345678");
        // Saving finishes the activity once the server answers. The controller is then destroyed,
        // so the reopened activity starts from the list.
        activity.tv_save.performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        first.pause().stop().destroy();

        View store = firstStoreRow(merchantId("晨光早餐铺"));
        assertEquals("待提交资料", text(store, R.id.tv_status));
        ActivityController<StoreDataActivity> reopened = reopen("晨光早餐铺");
        // Recreated, as on rotation, the steps keep the stored store.
        reopened.recreate();
        StoreDataActivity again = reopened.get();
        basic = step(again, StoreBasicFragment.class);
        assertEquals("晨光早餐铺", text(basic, R.id.edit_store_name));
        assertEquals("周丽", text(basic, R.id.edit_legal_name));
        // A reopened draft hides the upload step's own commit button.
        assertEquals(View.GONE, step(again, StoreUpDataFragment.class).getView().findViewById(R.id.tv_commit).getVisibility());

        // Saved again: the same store changes.
        type(basic, R.id.edit_store_name, "晨光早餐铺（二店）");
        again.tv_save.performClick();
        TestServer.idleUntil(again::isFinishing);
        // The row is still found under the merchant of the old name, and it now shows the new
        // name.
        store = firstStoreRow(merchantId("晨光早餐铺"));
        assertEquals("晨光早餐铺（二店）", text(store, R.id.tv_name));
    }
}
