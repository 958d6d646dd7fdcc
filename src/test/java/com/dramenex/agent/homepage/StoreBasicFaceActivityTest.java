/*
 * Walks face-payment onboarding from home through the product list into StoreBasicFaceActivity.
 * ID-card and bank-card fields are filled by handing sample images back as the photo picker's
 * result and waiting for the recognition toast. One test denies the camera permission to see it
 * requested, then submits and finds the store pending in the store list. The other commits with
 * fields missing one at a time to trace the order of local checks, then meets the server's refusal
 * of a login mobile already in use.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.utils.SPManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Onboarding a face-payment (刷脸版) store, its ID card and bank card read from photos.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBasicFaceActivityTest {

    @Before
    public void setUp() throws Exception {
        StoreSteps.loggedInAtHome();
    }

    /** Home, 添加商户 and the 刷脸版 row. */
    private static StoreBasicFaceActivity fromProductList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_add_merchant).performClick();
        MerchantVersionActivity versions = Robolectric.buildActivity(MerchantVersionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = versions.findViewById(R.id.recyclerView);
        // Measuring at 1080 wide and at most 8000 high, then laying out, is repeated on each poll,
        // because rows only become child views after the server answers and a layout pass runs.
        TestServer.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() == 4;
        });
        // Row index 3, the face product, stores version 5 and starts the face screen directly,
        // with no type dialog.
        list.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, SPManager.getInstance().getProductionVersion());
        return Robolectric.buildActivity(StoreBasicFaceActivity.class, shadowOf(versions).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void commit(Activity a) {
        // Clearing the toast record makes a later read reflect only this commit; until a toast
        // appears the read gives null.
        ShadowToast.reset();
        a.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a photo slot and returns the photo sheet it opens. */
    private static Dialog sheet(Activity a, int slot) throws Exception {
        // DoubleUtils keeps the last click time in a static field, so a slot tap soon after
        // another could be ignored; zeroing it lets consecutive taps in one test register.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        a.findViewById(slot).performClick();
        ShadowLooper.idleMainLooper();
        // The tapped slot's sheet is taken to be the latest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a photo slot, chooses the album and returns the sample as the picker's result; waits for the recognition. */
    private static void pickPhoto(Activity a, int slot, String sample) throws Exception {
        // The album choice starts the picker for a result, which is answered below rather than
        // shown.
        sheet(a, slot).findViewById(R.id.tv_select_pictrue_album).performClick();
        ShadowLooper.idleMainLooper();
        LocalMedia media = new LocalMedia();
        // Path and compressed path both point at the same sample file, so whichever one the screen
        // reads, it gets that image.
        String path = StoreSteps.sample(sample).getPath();
        media.setPath(path);
        media.setCompressPath(path);
        // Resetting here means the wait below ends on this photo's recognition toast, not an
        // earlier one.
        ShadowToast.reset();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Recognition finishes asynchronously after the result, so fields are read only once its
        // toast appears.
        TestServer.idleUntil(() -> "识别成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void faceStoreWithRecognisedCardsIsSubmittedAndListed() throws Exception {
        StoreBasicFaceActivity a = fromProductList();
        // Without the camera permission, the camera choice asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // The camera choice is taken from the first slot's sheet; with the permission denied, it
        // requests the permission instead of opening a camera.
        sheet(a, R.id.iv_corporate_id_avatar).findViewById(R.id.tv_select_pictrue_camera).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // The same slot then gets its photo from the album, which needs no camera permission.
        pickPhoto(a, R.id.iv_corporate_id_avatar, "id_face.png");
        assertEquals("刘洋", text(a, R.id.edit_legal_name));
        assertEquals("330106199001011234", text(a, R.id.edit_id_number));
        pickPhoto(a, R.id.iv_corporate_bank_card, "bank_card.png");
        assertEquals("6222021234567890123", text(a, R.id.edit_bank_num));
        // A recognised bank photo shows its delete button in the slot.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_pic_delete2).getVisibility());
        type(a, R.id.edit_bank_mobile, "13900000031");
        type(a, R.id.edit_merchant_name, "刷脸二号店");
        type(a, R.id.edit_contact_mobile, "13900000031");
        type(a, R.id.edit_password, "654321");
        commit(a);
        // The submission answers asynchronously, so the toast is read after the screen finishes.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // The new store is looked up by its name and must show the face channel and the pending
        // status.
        View store = StoreSteps.firstStoreRow(StoreSteps.merchantId("刷脸二号店"));
        assertEquals("刷脸版", ((TextView) store.findViewById(R.id.tv_channel_type)).getText().toString());
        assertEquals("等待审核", ((TextView) store.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void eachEmptyFieldIsAskedForInOrderAndTheServerChecksTheRest() throws Exception {
        StoreBasicFaceActivity a = fromProductList();
        // With every field empty, the first check is for the legal name.
        commit(a);
        assertEquals("请输入法人姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_legal_name, "刘洋");
        type(a, R.id.edit_id_number, "330106199001011234");
        // With the name and ID number filled, the next missing field asked for is the bank number.
        commit(a);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_bank_num, "6222021234567890123");
        type(a, R.id.edit_bank_mobile, "13900000031");
        type(a, R.id.edit_merchant_name, "刷脸二号店");
        // With the bank fields and merchant name filled, the login mobile is asked for next.
        commit(a);
        assertEquals("请输入商户登录手机号", ShadowToast.getTextOfLatestToast());
        // A login mobile that already has a merchant is refused by the server; the screen stays.
        type(a, R.id.edit_contact_mobile, "13900000006");
        // The password is still empty, so its local check fires before any server call.
        commit(a);
        assertEquals("请输入商户登录初始密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_password, "654321");
        commit(a);
        // The server's refusal arrives asynchronously, and the reset in commit keeps the toast
        // null until it does.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号已注册商户", ShadowToast.getTextOfLatestToast());
        // The refused mobile leaves the screen open for correction.
        assertFalse(a.isFinishing());
        // A mobile with no merchant yet passes the server, and the screen finishes.
        type(a, R.id.edit_contact_mobile, "13900000031");
        commit(a);
        TestServer.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
    }
}
