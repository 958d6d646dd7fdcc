package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.click;
import static com.dramenex.agent.homepage.StoreSteps.dialog;
import static com.dramenex.agent.homepage.StoreSteps.pickPhoto;
import static com.dramenex.agent.homepage.StoreSteps.row;
import static com.dramenex.agent.homepage.StoreSteps.step;
import static com.dramenex.agent.homepage.StoreSteps.text;
import static com.dramenex.agent.homepage.StoreSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J32-J36: onboarding a store with the YP (宝畅版) steps of StoreDataActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDataActivityYPTest {

    @Before
    public void setUp() throws Exception {
        StoreSteps.loggedInAtHome();
    }

    /** Home, 添加商户, the 宝畅版 row and a merchant type row of ChooseIntoTypeDialog: the steps. */
    private static StoreDataActivity fromProductList(int typeRow) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_add_merchant).performClick();
        MerchantVersionActivity versions = Robolectric.buildActivity(MerchantVersionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = versions.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() == 4;
        });
        tap(list.getChildAt(2));
        DialogFragment intoType = (DialogFragment) versions.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(intoType.getDialog().findViewById(typeRow));
        return StoreSteps.open(shadowOf(versions).getNextStartedActivity()).get();
    }

    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void toast(String text) throws Exception {
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Address, detail and the map's centre confirmed on ChooseLocationActivity. */
    private static void locate(StoreBasicYPFragment basic) throws Exception {
        click(basic, R.id.ll_select_address);
        row(dialog(basic), R.id.rv_address, "浙江省");
        row(dialog(basic), R.id.rv_address, "杭州市");
        row(dialog(basic), R.id.rv_address, "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(basic, R.id.tv_select_address));
        type(basic, R.id.edit_address, "西湖");
        click(basic, R.id.ll_select_location);
        ChooseLocationActivity map = Robolectric.buildActivity(ChooseLocationActivity.class,
                shadowOf(basic.requireActivity()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        tap(map.findViewById(R.id.atb_right));
    }

    /** Waits for the store list row's tap to open this screen (after the profile request). */
    private static Intent opened(View row, Class<?> screen) throws Exception {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> {
            Intent i = shadowOf((android.app.Activity) row.getContext()).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void microStoreFromTheProductListIsSubmittedForReview() throws Exception {
        StoreDataActivity activity = fromProductList(R.id.ll_type1);
        assertEquals(3, SPManager.getInstance().getProductionVersion());
        StoreBasicYPFragment basic = step(activity, StoreBasicYPFragment.class);
        assertEquals("宝畅版", text(basic, R.id.tv_channel_type));
        pickPhoto(basic, R.id.iv_corporate_id_avatar, "id_face.png", "识别成功");
        assertEquals("刘洋", text(basic, R.id.edit_legal_name));
        assertEquals("330106199001011234", text(basic, R.id.edit_id_number));
        type(basic, R.id.edit_legal_mobile, "13900000021");
        type(basic, R.id.edit_store_name, "宝畅小店");
        type(basic, R.id.edit_mobile, "13900000021");
        type(basic, R.id.edit_login_pwd, "654321");
        locate(basic);
        System.out.println("LOC " + text(basic, R.id.tv_location));

        tap(activity.tv_commit);
        StoreInfoYPFragment info = step(activity, StoreInfoYPFragment.class);
        System.out.println("INFO " + text(info, R.id.edit_bank_username) + "/" + text(info, R.id.edit_bank_mobile) + "/" + text(info, R.id.edit_bank_idNumber));
        System.out.println("BASIC " + SPManager.getInstance().getStoreBasic());
        type(info, R.id.edit_rate, "45");
        click(info, R.id.ll_bank_name);
        row(dialog(info), R.id.rv_address, "中国工商银行");
        System.out.println("BANK " + text(info, R.id.tv_bank_name));
        pickPhoto(info, R.id.iv_bank_card_scan_y, "bank_card.png", "识别成功");
        System.out.println("CARD " + text(info, R.id.edit_bank_num));

        tap(activity.tv_commit);
        StoreUpDataYPFragment upload = step(activity, StoreUpDataYPFragment.class);
        pickPhoto(upload, R.id.ic_prcture_1, "licence.png", R.id.iv_pic_delete1);
        pickPhoto(upload, R.id.ic_prcture_2, "permit.png", R.id.iv_pic_delete2);
        System.out.println("BTN " + activity.tv_commit.getText());
        tap(activity.tv_commit);
        toast("提交成功，请等待审核");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void draftIsSavedAndReopensFromTheStoreList() throws Exception {
        SPManager.getInstance().saveProductionVersion(3);
        ActivityController<StoreDataActivity> first = StoreSteps.open(StoreSteps.ofType("2"));
        StoreDataActivity activity = first.get();
        StoreBasicYPFragment basic = step(activity, StoreBasicYPFragment.class);
        type(basic, R.id.edit_store_name, "宝畅水果");
        type(basic, R.id.edit_legal_name, "孙丽");
        type(basic, R.id.edit_mobile, "13900000022");
        type(basic, R.id.edit_email, "sl@example.com");
        click(basic, R.id.ll_industry_layout);
        row(dialog(basic), R.id.rv_industry, "零售");
        click(basic, R.id.ll_merchant_industry_number);
        row(dialog(basic), R.id.rv_industry, "零售");
        row(dialog(basic), R.id.rv_industry, "水果店");
        System.out.println("IND " + text(basic, R.id.tv_industry_type) + "/" + text(basic, R.id.tv_merchant_industry_number));
        locate(basic);
        StoreCompanyYPFragment company = step(activity, StoreCompanyYPFragment.class);
        pickPhoto(company, R.id.iv_license_info_scan, "licence.png", "识别成功");
        System.out.println("LIC " + text(company, R.id.edit_license_no) + "/" + text(company, R.id.tv_start_time) + "/" + text(company, R.id.tv_end_time));
        tap(activity.tv_save);
        toast("保存成功");
        assertTrue(activity.isFinishing());
        first.pause().stop().destroy();

        View row = StoreSteps.firstStoreRow(StoreSteps.merchantId("宝畅水果"));
        System.out.println("ROW " + ((android.widget.TextView) row.findViewById(R.id.tv_status)).getText() + "/" + ((android.widget.TextView) row.findViewById(R.id.tv_channel_type)).getText());
        tap(row.findViewById(R.id.tv_information));
        Intent reopen = opened(row, StoreDataActivity.class);
        com.dramenex.agent.event.StoreDataEvent ev = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(com.dramenex.agent.event.StoreDataEvent.class);
        System.out.println("STICKY " + reopen + " " + (ev == null ? null : new com.google.gson.Gson().toJson(ev.getDataBean())));
        StoreDataActivity again = StoreSteps.open(reopen).get();
        StoreBasicYPFragment basic2 = step(again, StoreBasicYPFragment.class);
        System.out.println("RE " + text(basic2, R.id.edit_store_name) + "/" + text(basic2, R.id.tv_merchant_industry_number) + "/" + text(basic2, R.id.tv_select_address) + "/" + text(basic2, R.id.tv_location));
        StoreCompanyYPFragment company2 = step(again, StoreCompanyYPFragment.class);
        System.out.println("RE2 " + text(company2, R.id.edit_license_no) + "/" + text(company2, R.id.tv_start_time));
        StoreInfoYPFragment info2 = step(again, StoreInfoYPFragment.class);
        System.out.println("RE3 " + text(info2, R.id.tv_bank_name) + "/" + text(info2, R.id.tv_into_time) + "/" + text(info2, R.id.tv_account_type)+ "/" + text(info2, R.id.edit_bank_username));
    }
}
