package com.dramenex.agent.homepage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.MerchantBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.SPManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the onboarding tests do on the screens: log in, open the steps, pick photos, pickers and
 * dialog rows as a user would.
 */
final class StoreSteps {
    private StoreSteps() {
    }

    /** Fresh server, logged in as the admin, MainActivity started (it caches my rate), photo permissions granted. */
    static void loggedInAtHome() throws Exception {
        // The bus outlives a test in the sandbox: every test starts with an empty one, as the app does.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.idleUntil(() -> !SPManager.getInstance().getRate().isEmpty());
    }

    static ActivityController<StoreDataActivity> open(Intent intent) {
        ActivityController<StoreDataActivity> c = Robolectric.buildActivity(StoreDataActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    static Intent ofType(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), StoreDataActivity.class).putExtra("type", type);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T step(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static File sample(String name) {
        return new File("stubs/server/samples/" + name).getAbsoluteFile();
    }

    /** Taps a photo slot, chooses the album and returns the sample as the picker's result; waits for this toast. */
    static void pickPhoto(Fragment f, int slot, String sample, String toast) throws Exception {
        pickPhoto(f, slot, sample, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The same, waiting until the slot's delete icon shows. */
    static void pickPhoto(Fragment f, int slot, String sample, int deleteIcon) throws Exception {
        pickPhoto(f, slot, sample, () -> f.getView().findViewById(deleteIcon).getVisibility() == View.VISIBLE);
    }

    private static void pickPhoto(Fragment f, int slot, String sample, BooleanSupplier done) throws Exception {
        // PictureSelector ignores a second open within 800 ms of wall time; no person picks that fast.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(f, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pictrue_album).performClick();
        ShadowLooper.idleMainLooper();
        Activity host = f.requireActivity();
        // The latest start (this list gives the newest first) is the picker.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        String path = sample(sample).getPath();
        media.setPath(path);
        media.setRealPath(path);
        media.setCompressPath(path);
        ShadowToast.reset();
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        TestServer.idleUntil(done);
    }

    /** Confirms the shown picker (PickerView stand-in) at this row. */
    static void pick(int row) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) find(d, v -> v instanceof WheelView)).setCurrentItem(row);
        find(d, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out on a tall screen, so every row has its view. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Taps the row with this text in a dialog fragment's list, once its answer has come. */
    static void row(DialogFragment dialog, int listId, String text) throws Exception {
        RecyclerView list = dialog.getDialog().findViewById(listId);
        View[] hit = new View[1];
        TestServer.idleUntil(() -> (hit[0] = find(laidOut(list), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) != null);
        View v = hit[0];
        while (v.getParent() != list) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The id of my merchant with this name, as the merchant list gives it. */
    static String merchantId(String name) throws Exception {
        String[] id = new String[1];
        new HomePageModelImpl().requestMerchantIndex(1, 0, name, new DataCallBack<MerchantBean>() {
            @Override
            public void onSuccessful(MerchantBean data) {
                id[0] = data.getData().getItemList().get(0).getId();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        TestServer.idleUntil(() -> id[0] != null);
        return id[0];
    }

    /** The merchant's details screen (its store list) with the first store row laid out. */
    static View firstStoreRow(String merchantId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class).putExtra("agent_id", merchantId);
        RecyclerView list = Robolectric.buildActivity(MerchantDetailsActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return laidOut(list).getChildAt(0);
    }

    /** The steps of the merchant's first store as its row's 查看资料/修改资料 link opens them (past the photo picker's start). */
    static ActivityController<StoreDataActivity> reopen(String merchant) throws Exception {
        View store = firstStoreRow(merchantId(merchant));
        store.findViewById(R.id.tv_information).performClick();
        Intent[] reopen = new Intent[1];
        TestServer.idleUntil(() -> {
            Intent next = shadowOf((Activity) store.getContext()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(StoreDataActivity.class.getName())) reopen[0] = next;
            return reopen[0] != null;
        });
        return open(reopen[0]);
    }

    /** The first view, depth first, that matches. */
    static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), match);
            if (hit != null) return hit;
        }
        return null;
    }

    static DialogFragment dialog(Fragment f) {
        return (DialogFragment) f.getChildFragmentManager().findFragmentByTag("dialog");
    }
}
