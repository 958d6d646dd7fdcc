package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.server.ReplacementServer;
import com.dramenex.agent.utils.SPManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * J32-J36: onboarding a store with the YP (宝畅版) steps of StoreDataActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDataActivityYPTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Home, 添加商户, the 宝畅版 row and the merchant type: the steps for a new store of this type
     * ("1" 小微, "2" 个体, "3" 企业).
     */
    private static StoreDataActivity open(String type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> !SPManager.getInstance().getRate().isEmpty());
        main.findViewById(R.id.ll_add_merchant).performClick();
        MerchantVersionActivity versions = Robolectric.buildActivity(MerchantVersionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = versions.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> {
            layout(list);
            return list.getChildCount() == 4;
        });
        tap(list.getChildAt(2));
        assertEquals(3, SPManager.getInstance().getProductionVersion());
        DialogFragment intoType = (DialogFragment) versions.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(intoType.getDialog().findViewById(type.equals("1") ? R.id.ll_type1 : type.equals("2") ? R.id.ll_type2 : R.id.ll_type3));
        Intent next = shadowOf(versions).getNextStartedActivity();
        StoreDataActivity a = Robolectric.buildActivity(StoreDataActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(StoreDataActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Fragment f, int id) {
        tap(f.getView().findViewById(id));
    }

    /** Picks a sample image through the album choice of the photo sheet, as PictureSelector returns it. */
    private static void pickPhoto(Fragment f, int id, String sample) {
        tap(f, id);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pictrue_album));
        Activity a = f.getActivity();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        while (picker.requestCode < 0) picker = shadowOf(a).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        String path = new File("stubs/server/samples/" + sample).getAbsolutePath();
        media.setPath(path);
        media.setRealPath(path);
        media.setCompressPath(path);
        media.setCompressed(true);
        ShadowToast.reset();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Waits for the rows of the list in the dialog shown by this step, then taps the row with this text. */
    private static void pickRow(Fragment f, int listId, String name) throws Exception {
        DialogFragment d = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("dialog");
        RecyclerView list = d.getDialog().findViewById(listId);
        TestServer.idleUntil(() -> {
            layout(list);
            return row(list, name) != null;
        });
        tap(row(list, name));
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static void toast(String text) throws Exception {
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void microStoreIsSubmittedAndListed() throws Exception {
        StoreDataActivity a = open("1");
        StoreBasicYPFragment basic = step(a, StoreBasicYPFragment.class);
        assertEquals("宝畅版", text(basic, R.id.tv_channel_type));
        pickPhoto(basic, R.id.iv_corporate_id_avatar, "id_face.png");
        toast("识别成功");
        assertEquals("刘洋", text(basic, R.id.edit_legal_name));
        assertEquals("330106199001011234", text(basic, R.id.edit_id_number));
        type(basic, R.id.edit_legal_mobile, "13900000021");
        type(basic, R.id.edit_store_name, "宝畅小店");
        type(basic, R.id.edit_mobile, "13900000021");
        type(basic, R.id.edit_login_pwd, "654321");
        tap(basic, R.id.ll_select_address);
        pickRow(basic, R.id.rv_address, "浙江省");
        pickRow(basic, R.id.rv_address, "杭州市");
        pickRow(basic, R.id.rv_address, "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(basic, R.id.tv_select_address));
        type(basic, R.id.edit_address, "西湖");
        tap(basic, R.id.ll_select_location);
        ChooseLocationActivity map = Robolectric.buildActivity(ChooseLocationActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        map.findViewById(R.id.atb_right).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("LOC " + text(basic, R.id.tv_location));

        tap(a.findViewById(R.id.tv_commit));
        StoreInfoYPFragment info = step(a, StoreInfoYPFragment.class);
        System.out.println("INFO " + text(info, R.id.edit_bank_username) + "/" + text(info, R.id.edit_bank_mobile) + "/" + text(info, R.id.edit_bank_idNumber));
        System.out.println("BASIC " + SPManager.getInstance().getStoreBasic());
        type(info, R.id.edit_rate, "45");
        tap(info, R.id.ll_bank_name);
        pickRow(info, R.id.rv_address, "中国工商银行");
        System.out.println("BANK " + text(info, R.id.tv_bank_name));
        pickPhoto(info, R.id.iv_bank_card_scan_y, "bank_card.png");
        TestServer.idleUntil(() -> !text(info, R.id.edit_bank_num).isEmpty());
        System.out.println("CARD " + text(info, R.id.edit_bank_num));

        tap(a.findViewById(R.id.tv_commit));
        StoreUpDataYPFragment upload = step(a, StoreUpDataYPFragment.class);
        pickPhoto(upload, R.id.ic_prcture_1, "licence.png");
        TestServer.idleUntil(() -> upload.getView().findViewById(R.id.iv_pic_delete1).getVisibility() == View.VISIBLE);
        pickPhoto(upload, R.id.ic_prcture_2, "permit.png");
        TestServer.idleUntil(() -> upload.getView().findViewById(R.id.iv_pic_delete2).getVisibility() == View.VISIBLE);
        System.out.println("BTN " + ((TextView) a.findViewById(R.id.tv_commit)).getText());
        tap(a.findViewById(R.id.tv_commit));
        toast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
    }
}
