/*
 * Drives the quick-income store form end to end on the shared test server. The merchant details
 * screen is built for the merchant found by name, and the store's row is found in its list by
 * store number. The row's profile link starts an intent, and the form activity is built from that
 * intent. Fields are found by matching each row's label text. The first test rejects the store on
 * the server, edits and saves the form, then rebuilds the details screen and the form to read back
 * the status and values. The second test checks the empty-name toast, and the server's refusal
 * when the rejection step is left out.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * A quick-income store's data, changed on its form, saved on the server and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class EBankStoreDataActivityTest {
    /**
     * Store number the row lookup matches on; the first test also passes it to the server to
     * reject this store.
     */
    private static final String STORE = "MD202401010008";
    /**
     * Server handle taken after login; only the first test uses it, to change the store's state
     * before any screen reads it.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // The session is set up before the server handle is taken, and every screen the tests
        // build runs under it.
        StoreSteps.loggedInAtHome();
        server = TestServer.get();
    }

    /** The quick-income store's row in its merchant's store list. */
    private static View storeRow() throws Exception {
        // The merchant is looked up by its name, and its id travels to the details screen in the
        // agent_id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class)
                .putExtra("agent_id", StoreSteps.merchantId("好运来便利店"));
        MerchantDetailsActivity details = Robolectric.buildActivity(MerchantDetailsActivity.class, intent).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // One-element array, because the lambda below can only write through an effectively final
        // reference.
        View[] row = new View[1];
        TestServer.idleUntil(() -> {
            // Each poll measures and lays out the list, 1080 px wide and at most 8000 px tall, so
            // that rows bound since the last poll become children it can scan.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            // Every attached row is checked and a later match overwrites an earlier one; the poll
            // ends once any row shows the store number.
            for (int i = 0; i < list.getChildCount(); i++)
                if (STORE.equals(text(list.getChildAt(i), R.id.tv_store_no))) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the row's profile link and opens the form it starts. */
    private static ActivityController<EBankStoreDataActivity> open(View row) throws Exception {
        // The row belongs to the details activity, so its context is cast to Activity to read the
        // intent that the click started.
        row.findViewById(R.id.tv_information).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first started intent, and polling stops as
        // soon as one exists.
        TestServer.idleUntil(() -> (next[0] = shadowOf((Activity) row.getContext()).getNextStartedActivity()) != null);
        // Fails here if the link opened some other screen, before a form is built from the wrong
        // intent.
        assertEquals(EBankStoreDataActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(EBankStoreDataActivity.class, next[0]).setup();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The form's field with this label. */
    private static EditText field(Activity a, String label) {
        // Each child of ll_form pairs a tv_label with an edit_value, so matching on the label does
        // not depend on row order.
        ViewGroup form = a.findViewById(R.id.ll_form);
        for (int i = 0; i < form.getChildCount(); i++)
            if (label.equals(text(form.getChildAt(i), R.id.tv_label))) return form.getChildAt(i).findViewById(R.id.edit_value);
        // A missing label fails the test at once, instead of returning null to the caller.
        throw new AssertionError("no field " + label);
    }

    private static void save(Activity a) {
        // Toasts are cleared first, so the assertion after a save reads only what that save
        // produced.
        ShadowToast.reset();
        a.findViewById(R.id.tv_commit).performClick();
        // Runs pending main-looper work once; where the save needs a server answer, the tests wait
        // again afterwards.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rejectedStoreIsChangedSavedAndReadBack() throws Exception {
        // The store is rejected with a reason before its row is read, so the list shows the
        // rejected status.
        server.reject(STORE, "银行卡号有误");
        View row = storeRow();
        assertEquals("已驳回", text(row, R.id.tv_status));
        ActivityController<EBankStoreDataActivity> c = open(row);
        // Recreated, as on rotation, the form keeps its store and each field its own text.
        c.recreate();
        // After recreate, get() returns the new instance; the field checks below prove the store
        // and texts came through.
        EBankStoreDataActivity a = c.get();
        assertEquals("好运来便利店（东门店）", field(a, "商户名称").getText().toString());
        assertEquals("6225880123456789", field(a, "银行卡号").getText().toString());
        // Two fields are changed, and the legal-person name is left alone; the later check on it
        // shows that untouched values survive the save.
        field(a, "银行卡号").setText("6225880199998888");
        field(a, "详细地址").setText("东三环中路16号");
        save(a);
        // A successful save finishes the form, so waiting for isFinishing also covers the server
        // round trip before the toast is read.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The form is torn down so that the next storeRow builds a new details screen, which reads
        // the updated status.
        c.pause().stop().destroy();

        // Runs main-looper work posted for up to one second, before the list is read again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row = storeRow();
        assertEquals("等待审核", text(row, R.id.tv_status));
        // This form is built from the new row, so its values come from the server and not from the
        // destroyed form.
        a = open(row).get();
        assertEquals("6225880199998888", field(a, "银行卡号").getText().toString());
        assertEquals("东三环中路16号", field(a, "详细地址").getText().toString());
        assertEquals("孙丽", field(a, "法人姓名").getText().toString());
    }

    @Test
    public void storeNameIsNeededAndAStoreUnderReviewCannotBeChanged() throws Exception {
        // No rejection in this test, so the store keeps the status the server gives it at start.
        EBankStoreDataActivity a = open(storeRow()).get();
        // The empty name is refused without waiting on the server: the toast is asserted after a
        // single looper idle.
        field(a, "商户名称").setText("");
        save(a);
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        field(a, "商户名称").setText("好运来便利店（东门店）");
        save(a);
        // This save needs the server's answer; save cleared the toasts, so null still means no
        // answer yet.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("门店正在审核或已通过，不能修改", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the form open, unlike the successful save in the other test.
        assertFalse(a.isFinishing());
    }
}
