/*
 * Walks the onboarding submit for merchant type "3" through its checks by filling one missing
 * field at a time. After each fill it asserts which toast the submit shows next. It then opens the
 * photo step's sample and preview. setUp logs in, opens the activity and taps the fourth step tab,
 * and each step fragment is reached with step() and filled through the StoreSteps helpers. The
 * asserted toasts follow the order in which the submit checks the basic, company, settlement and
 * photo steps. Reordering the fills would change which toast appears.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dramenex.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The checks the submit makes, in their order, and the photo slots' samples and previews.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreUpDataFragmentTest {
    /**
     * Opened in setUp and shared by submitSays and both tests.
     */
    private StoreDataActivity activity;

    @Before
    public void setUp() throws Exception {
        loggedInAtHome();
        activity = open(ofType("3")).get();
        // The fourth step tab shows the photo step, whose tv_commit submits every step.
        activity.ll_merchant_into4.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void submitSays(String toast) {
        // Clearing the toast record first means a toast left from an earlier step cannot pass the
        // assertion.
        ShadowToast.reset();
        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitAsksForEachMissingPartInTurn() throws Exception {
        StoreBasicFragment basic = step(activity, StoreBasicFragment.class);
        type(basic, R.id.edit_store_name, "星");
        // A one-character name fails the minimum of two characters.
        submitSays("门店名称请输入字数大于等于2");
        type(basic, R.id.edit_store_name, "星光超市");
        submitSays("请选择法人职业");
        click(basic, R.id.ll_crp_profession);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_crp_profession_2).performClick();
        submitSays("请选择商户行业编号");
        click(basic, R.id.ll_merchant_industry_number);
        // row() waits for the industry list's server answer before tapping the row with this text.
        row(dialog(basic), R.id.rv_industry, "食品零售");
        submitSays("请输入法人电话");
        // These fields are filled together because none of them is the next check asserted here.
        type(basic, R.id.edit_legal_mobile, "13912345678");
        type(basic, R.id.edit_email, "xg@example.com");
        type(basic, R.id.edit_legal_name, "刘洋");
        type(basic, R.id.edit_mobile, "13912345678");
        type(basic, R.id.edit_login_pwd, "123456");
        type(basic, R.id.edit_id_number, "330106199001011234");
        submitSays("请选择联系人身份证开始时间");
        click(basic, R.id.ll_start_time);
        // pick(0) confirms the wheel's first row as the start date.
        pick(0);
        submitSays("请选择联系人身份证结束时间");
        // Toggling the switch satisfies the end-date check without picking a date.
        click(basic, R.id.switchview);
        submitSays("请选择省市县区");
        click(basic, R.id.ll_select_address);
        // Each tapped row loads the next level in the same dialog list, so province, city and
        // district are tapped in order.
        for (String r : new String[]{"浙江省", "杭州市", "滨江区"}) row(dialog(basic), R.id.rv_address, r);
        type(basic, R.id.edit_address, "江南大道1000号");
        submitSays("请选择位置");
        click(basic, R.id.ll_select_location);
        // The map screen is built from the intent the location tap recorded; its right title
        // button confirms the location.
        ChooseLocationActivity map = Robolectric.buildActivity(ChooseLocationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        map.findViewById(R.id.atb_right).performClick();

        StoreCompanyFragment company = step(activity, StoreCompanyFragment.class);
        submitSays("请输入营业执照编号");
        type(company, R.id.edit_license_no, "91330106MA2B3C4D5E");
        type(company, R.id.edit_license_name, "杭州星光科技有限公司");
        type(company, R.id.edit_license_address, "浙江省杭州市滨江区江南大道1000号");
        submitSays("请输入注册资本");
        type(company, R.id.edit_reg_capital, "100");
        submitSays("请输入营业执照开始时间");
        click(company, R.id.ll_start_time);
        pick(0);
        submitSays("请输入营业执照结束时间");
        // As on the basic step, the switch stands in for an end date.
        click(company, R.id.switchview);

        StoreInfoFragment info = step(activity, StoreInfoFragment.class);
        submitSays("请输入费率");
        type(info, R.id.edit_rate, "40");
        submitSays("请选择开户行名称");
        click(info, R.id.ll_bank_name);
        // Region, bank and branch are chosen in turn from one dialog list, each tap loading the
        // next level.
        for (String r : new String[]{"浙江省", "杭州市", "滨江区", "中国建设银行", "中国建设银行杭州滨江支行"}) row(dialog(info), R.id.rv_address, r);
        // Holder, ID and mobile came along from the basic step.
        submitSays("请输入银行卡号");
        type(info, R.id.edit_bank_num, "6217000010012345678");
        submitSays("请上传门店门头照");
        StoreUpDataFragment up = step(activity, StoreUpDataFragment.class);
        // Upload completion is detected by the slot's delete icon showing, not by a toast.
        pickPhoto(up, R.id.ic_prcture_1, "permit.png", R.id.iv_pic_delete1);
        submitSays("请上传门店店内照片");
        pickPhoto(up, R.id.ic_prcture_2, "licence.png", R.id.iv_pic_delete2);
        // Two photos are enough to reach the cashier-photo check, where the walk stops.
        submitSays("请上传门店收银台照");
    }

    @Test
    public void samplesAndPhotosOpenInThePreview() throws Exception {
        StoreUpDataFragment up = step(activity, StoreUpDataFragment.class);
        click(up, R.id.iv_11);
        // The sample thumbnail starts a screen with the type extra "12".
        assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        pickPhoto(up, R.id.ic_prcture_3, "bank_card.png", R.id.iv_pic_delete3);
        // A filled slot opens the preview with type "0" instead of the chooser dialog.
        click(up, R.id.ic_prcture_3);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewPicturesActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("0", preview.getStringExtra("type"));
        PreviewPicturesActivity shown = Robolectric.buildActivity(PreviewPicturesActivity.class, preview).setup().get();
        assertEquals("图片预览", text(shown, R.id.atb_title));
        // Deleted, the slot asks for a photo again.
        click(up, R.id.iv_pic_delete3);
        click(up, R.id.ic_prcture_3);
        // The chooser dialog's album option is shown again, so the slot is empty.
        assertEquals("从相册选择", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pictrue_album)).getText().toString());
    }
}
