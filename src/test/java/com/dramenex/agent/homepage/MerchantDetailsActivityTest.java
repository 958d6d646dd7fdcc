/*
 * Robolectric tests for MerchantDetailsActivity, each opened by a merchant id as the "agent_id"
 * extra against a fresh TestServer logged in as the admin. `open` waits until the adapter holds
 * the expected number of stores, and `row` lays out the list so a row's views can be read and
 * clicked. Server-side effects are checked on freshly opened activities: trading restriction, the
 * re-sign SMS and the stored profile link. The profile link's target screen is read with
 * `started`, and the data handed over through a sticky StoreDataEvent is read with `sticky`.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.utils.SPManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * A merchant's stores (MerchantDetailsActivity, MerchantDetailsListAdapter rows): status, reject
 * reason and copied ids; the trading restriction of agent 1; the store's onboarding data
 * opened by channel and quick income; the re-sign link.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
    }

    /** The details of a merchant, once its stores are in. */
    static Activity open(String merchantId, int stores) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class).putExtra("agent_id", merchantId);
        Activity a = Robolectric.buildActivity(MerchantDetailsActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == stores);
        return a;
    }

    /** A store row, laid out in full. */
    static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Pending adapter updates are run first so the rows are bound before layout.
        ShadowLooper.idleMainLooper();
        // The list gets an exact 1080x20000 size so that every row of these short fixture lists is
        // laid out. Otherwise findViewByPosition could return null for a row outside the viewport.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The screen the tap started, once the profile answer arrived. */
    private static Intent started(Activity a) throws InterruptedException {
        // The one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // consumes each start, so this captured value is the only copy.
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static StoreDeatilsBean.DataBean sticky() {
        // The activity posts the store's data as a sticky StoreDataEvent before starting the next
        // screen, and this reads it back.
        return EventBus.getDefault().getStickyEvent(StoreDataEvent.class).getDataBean();
    }

    private static String clip(Activity a) {
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsEachStoresStatusTheRejectReasonAndCopiesIds() throws Exception {
        // Merchant 1 has two stores: row 0 is approved and row 1 is rejected.
        Activity a = open("1", 2);
        View approved = row(a, 0);
        assertEquals("鲜丰水果店", text(approved, R.id.tv_name));
        assertEquals("盛速版", text(approved, R.id.tv_channel_type));
        assertEquals("小微商户", text(approved, R.id.tv_merchant_type));
        assertEquals("已通过", text(approved, R.id.tv_status));
        assertEquals("已创建", text(approved, R.id.tv_sign_status));
        assertEquals("查看资料", text(approved, R.id.tv_information));
        assertEquals("38", text(approved, R.id.tv_rate));
        assertEquals("YS8800001", text(approved, R.id.tv_ys_merc_id));
        assertEquals("FL20240001", text(approved, R.id.tv_yinsheng_sys_flowId));
        assertFalse(shown(approved, R.id.tv_reason));
        assertFalse(shown(approved, R.id.tv_wechat_merchant_layout));

        View rejected = row(a, 1);
        assertEquals("已驳回", text(rejected, R.id.tv_status));
        assertEquals("修改资料", text(rejected, R.id.tv_information));
        assertEquals("审核反馈：门头照不清晰，请重新上传", text(rejected, R.id.tv_feedback));
        assertFalse(shown(rejected, R.id.tv_ys_merc_layout));
        // The reason link opens a dialog with the bare reason, without the "审核反馈：" prefix the row
        // shows. Its positive button closes it.
        rejected.findViewById(R.id.tv_reason).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("门头照不清晰，请重新上传", ((TextView) dialog.findViewById(R.id.cd_message)).getText().toString());
        dialog.findViewById(R.id.cd_positive).performClick();
        assertFalse(dialog.isShowing());

        approved.findViewById(R.id.tv_ys_merc_id_copy).performClick();
        assertEquals("YS8800001", clip(a));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Tapping the store number copies the store number, which is not otherwise asserted on
        // screen.
        approved.findViewById(R.id.tv_store_no).performClick();
        assertEquals("MD202401010001", clip(a));

        // A YP (宝畅版) store shows its yb_ numbers in the merchant-number slots, without official accounts.
        Activity yp = open("2", 2);
        View store = row(yp, 0);
        assertEquals("宝畅版", text(store, R.id.tv_channel_type));
        assertEquals("YB10001", text(store, R.id.tv_ys_merc_id));
        assertEquals("AP20001", text(store, R.id.tv_yinsheng_sys_flowId));
        assertEquals("WX30001", text(store, R.id.tv_wechat_merchant_number));
        assertFalse(shown(store, R.id.tv_wechat_official_layout));
        store.findViewById(R.id.tv_ali_merchant_number_copy).performClick();
        assertEquals("ALI40001", clip(yp));
        // The shown number is the one copied.
        store.findViewById(R.id.tv_ys_merc_id).performClick();
        assertEquals("YB10001", clip(yp));
    }

    @Test
    public void agentOneRestrictsAndLiftsTradingShownAfterAReload() throws Exception {
        Activity a = open("1", 2);
        View store = row(a, 0);
        assertTrue(shown(store, R.id.ll_store_status));
        assertEquals("限制交易：未限制", text(store, R.id.tv_store_status));
        // The switch toggles the restriction through the server. The row is re-laid out on each
        // poll because the label changes only after the answer is rendered.
        store.findViewById(R.id.switchview).performClick();
        TestServer.idleUntil(() -> "限制交易：已限制".equals(text(row(a, 0), R.id.tv_store_status)));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // A fresh activity proves the server kept the restriction for store 0 only. The switch
        // then lifts it, and a third open confirms the lift persisted.
        Activity again = open("1", 2);
        assertEquals("限制交易：已限制", text(row(again, 0), R.id.tv_store_status));
        assertEquals("限制交易：未限制", text(row(again, 1), R.id.tv_store_status));
        row(again, 0).findViewById(R.id.switchview).performClick();
        TestServer.idleUntil(() -> "限制交易：未限制".equals(text(row(again, 0), R.id.tv_store_status)));
        assertEquals("限制交易：未限制", text(row(open("1", 2), 0), R.id.tv_store_status));
    }

    @Test
    public void onlyAgentOneGetsTheTradingSwitchAndTheRateEntry() throws Exception {
        // For the admin, the approved store of merchant 1 shows both the trading switch and the
        // rate entry (tv_set_huabei).
        View mine = row(open("1", 2), 0);
        assertTrue(shown(mine, R.id.ll_store_status));
        assertTrue(shown(mine, R.id.tv_set_huabei));
        // Not approved, or a face-payment store: no rate entry even for agent 1.
        assertFalse(shown(row(open("1", 2), 1), R.id.tv_set_huabei));
        assertFalse(shown(row(open("6", 1), 0), R.id.tv_set_huabei));

        // Logging in as AGENT2 switches the account. Merchant 3's approved store then shows
        // neither control.
        TestServer.login(TestServer.AGENT2, TestServer.PASSWORD);
        View sub = row(open("3", 1), 0);
        assertEquals("已通过", text(sub, R.id.tv_status));
        assertFalse(shown(sub, R.id.ll_store_status));
        assertFalse(shown(sub, R.id.tv_set_huabei));
    }

    @Test
    public void profileLinkOpensTheScreenForTheStoresChannelWithItsData() throws Exception {
        Activity a = open("1", 2);
        // The rejected store's link opens StoreDataActivity editable (isShow "1"). The store's
        // data is in the sticky event and production version 1 is stored in SPManager.
        row(a, 1).findViewById(R.id.tv_information).performClick();
        Intent next = started(a);
        assertEquals(StoreDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isShow"));
        assertEquals("MD202401010002", sticky().getStore_no());
        assertEquals("文二路58号", sticky().getAddress());
        assertEquals(1, SPManager.getInstance().getProductionVersion());

        // A second tap within a second is dropped; after it the approved store opens read-only.
        row(a, 0).findViewById(R.id.tv_information).performClick();
        // The second tap comes right after the first and starts nothing. Only after a second on
        // the main looper does the next tap get through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        row(a, 0).findViewById(R.id.tv_information).performClick();
        next = started(a);
        assertEquals(StoreDataActivity.class.getName(), next.getComponent().getClassName());
        // The approved store opens the same screen read-only (isShow "0") with its own store
        // number.
        assertEquals("0", next.getStringExtra("isShow"));
        assertEquals("MD202401010001", sticky().getStore_no());

        // Each later tap waits a second first, so the one-second guard does not drop it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Merchant 6 is a face-payment store. Its link opens StoreBasicQueryFaceActivity and
        // stores production version 5.
        Activity face = open("6", 1);
        row(face, 0).findViewById(R.id.tv_information).performClick();
        assertEquals(StoreBasicQueryFaceActivity.class.getName(), started(face).getComponent().getClassName());
        assertEquals("钱进", sticky().getLegal_name());
        assertEquals(5, SPManager.getInstance().getProductionVersion());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Merchant 2's second store is a quick-income store and opens EBankStoreDataActivity.
        Activity quick = open("2", 2);
        row(quick, 1).findViewById(R.id.tv_information).performClick();
        assertEquals(EBankStoreDataActivity.class.getName(), started(quick).getComponent().getClassName());
        assertEquals("MD202401010008", sticky().getStore_no());
    }

    @Test
    public void reSignLinkSendsTheSigningSmsAgain() throws Exception {
        Activity a = open("2", 2);
        // Only the store whose signing link has expired offers re-sign.
        assertFalse(shown(row(a, 0), R.id.tv_re_sign));
        View store = row(a, 1);
        assertEquals("正在审核", text(store, R.id.tv_status));
        assertEquals("已过期", text(store, R.id.tv_sign_status));
        assertEquals("审核反馈：签约链接已过期，已转人工处理", text(store, R.id.tv_feedback));
        assertTrue(shown(store, R.id.tv_re_sign));

        store.findViewById(R.id.tv_re_sign).performClick();
        TestServer.idleUntil(() -> "签约短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After the resend, the server records the store as 待签署, visible on a reopened activity.
        assertEquals("待签署", text(row(open("2", 2), 1), R.id.tv_sign_status));
    }
}
