package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.click;
import static com.dramenex.agent.homepage.StoreSteps.dialog;
import static com.dramenex.agent.homepage.StoreSteps.pick;
import static com.dramenex.agent.homepage.StoreSteps.pickPhoto;
import static com.dramenex.agent.homepage.StoreSteps.row;
import static com.dramenex.agent.homepage.StoreSteps.step;
import static com.dramenex.agent.homepage.StoreSteps.text;
import static com.dramenex.agent.homepage.StoreSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;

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
 * J26-J31: the standard onboarding steps, through to the server and the merchant's store list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreDataActivityTest {

    @Before
    public void setUp() throws Exception {
        StoreSteps.loggedInAtHome();
    }

    @Test
    public void individualStoreSubmittedThroughAllStepsIsUnderReview() throws Exception {
        StoreDataActivity activity = StoreSteps.open(StoreSteps.ofType("2")).get();
        StoreBasicFragment basic = step(activity, StoreBasicFragment.class);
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
        click(basic, R.id.ll_industry_layout);
        row(dialog(basic), R.id.rv_industry, "超市、便利店");
        click(basic, R.id.ll_merchant_industry_number);
        row(dialog(basic), R.id.rv_industry, "超市、便利店");
        assertEquals("超市、便利店", text(basic, R.id.tv_merchant_industry_number));
        click(basic, R.id.ll_select_address);
        row(dialog(basic), R.id.rv_address, "浙江省");
        row(dialog(basic), R.id.rv_address, "杭州市");
        row(dialog(basic), R.id.rv_address, "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(basic, R.id.tv_select_address));
        type(basic, R.id.edit_address, "龙井路1号");
        click(basic, R.id.ll_select_location);
        Intent map = shadowOf(activity).getNextStartedActivity();
        ChooseLocationActivity location = Robolectric.buildActivity(ChooseLocationActivity.class, map).setup().get();
        ShadowLooper.idleMainLooper();
        location.findViewById(R.id.atb_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("120.148408,30.242865", text(basic, R.id.tv_location));

        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        StoreCompanyFragment company = step(activity, StoreCompanyFragment.class);
        pickPhoto(company, R.id.iv_license_info_scan, "licence.png", "识别成功");
        assertEquals("杭州星光科技有限公司", text(company, R.id.edit_license_name));

        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        StoreInfoFragment info = step(activity, StoreInfoFragment.class);
        assertEquals("38～60", ((android.widget.EditText) info.getView().findViewById(R.id.edit_rate)).getHint().toString());
        type(info, R.id.edit_rate, "40");
        click(info, R.id.ll_industry);
        pick(1);
        click(info, R.id.ll_bank_name);
        for (String r : new String[]{"浙江省", "杭州市", "西湖区", "中国工商银行", "中国工商银行杭州西湖支行"}) row(dialog(info), R.id.rv_address, r);
        pickPhoto(info, R.id.iv_bank_card_scan_y, "bank_card.png", "识别成功");
        click(info, R.id.ll_into_time);
        pick(0);
        assertEquals("刘洋", text(info, R.id.edit_bank_username));

        activity.tv_commit.performClick();
        ShadowLooper.idleMainLooper();
        StoreUpDataFragment up = step(activity, StoreUpDataFragment.class);
        pickPhoto(up, R.id.ic_prcture_1, "permit.png", "上传成功");
        pickPhoto(up, R.id.ic_prcture_2, "licence.png", "上传成功");
        pickPhoto(up, R.id.ic_prcture_3, "bank_card.png", "上传成功");
        click(up, R.id.tv_sign);
        PenActivity pen = Robolectric.buildActivity(PenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View pad = ((android.view.ViewGroup) pen.findViewById(R.id.fl_sign)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 60, 0));
        pen.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(pen::isFinishing);

        assertEquals("提交审核（4/4）", activity.tv_commit.getText().toString());
        ShadowToast.reset();
        activity.tv_commit.performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }
}
