/*
 * Tests AddAgentActivity against the replacement server, with Robolectric's native graphics. setUp
 * reseeds, logs in as the admin, whose screen shows the channel row, and grants storage; the
 * second test logs in again as the second agent before building the screen. pickPhoto goes through
 * the photo sheet and hands the activity a PictureSelector result for a file under
 * stubs/server/samples, and tap idles after each click. The full test reads the SMS code back from
 * the server, commits, opens the settlement rules and then logs in as the new agent to check its
 * record.
 */
package com.dramenex.agent.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dramenex.agent.R;
import com.dramenex.agent.TestServer;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.server.ReplacementServer;
import com.dramenex.agent.utils.SPManager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Adding a sub-agent with an SMS code, the ID card read from a photo, the channel switch of
 * user 1 and the commit, which opens the settlement rules of the new agent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddAgentActivityTest {
    /**
     * The mobile the first test registers the new agent under and then logs in with.
     */
    private static final String MOBILE = "13900000011";
    /**
     * The freshly reset server from setUp; the first test reads the sent SMS code from it.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.login(TestServer.ADMIN, TestServer.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** Taps a view and idles, so that ButterKnife's debouncing lets the next tap through. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a sample image through the album choice of the photo sheet, as PictureSelector returns it. */
    private static void pickPhoto(AddAgentActivity a, int scanIcon, String sample) {
        // Opens the photo sheet dialog; its album entry then starts the picker for a result.
        tap(a, scanIcon);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pictrue_album).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        // Resolved against the working directory of the test run.
        String path = new File("stubs/server/samples/" + sample).getAbsolutePath();
        // Path and compress path are the same sample, flagged as compressed, so the activity finds
        // the file whichever path it reads.
        media.setPath(path);
        media.setCompressPath(path);
        media.setCompressed(true);
        // Answering the recorded intent delivers the result to the activity as the picker would.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void addsAgentWithRecognisedIdCardAndOpensItsSettlementRules() throws Exception {
        AddAgentActivity a = Robolectric.buildActivity(AddAgentActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_channel_type).getVisibility());

        type(a, R.id.edit_name, "新星服务商");
        pickPhoto(a, R.id.iv_sao_miao_id, "id_face.png");
        // Recognition answers asynchronously; the fields are read only after the success toast.
        TestServer.idleUntil(() -> "识别成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("330106199001011234", text(a, R.id.edit_id_card));
        assertEquals("刘洋", text(a, R.id.edit_id_name));

        type(a, R.id.edit_mobile, MOBILE);
        tap(a, R.id.tv_send_code);
        TestServer.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server recorded for this mobile, so the commit's code check passes.
        type(a, R.id.edit_code, server.lastSmsCode(MOBILE));
        type(a, R.id.edit_pwd, "654321");
        type(a, R.id.edit_pwd2, "654321");
        // Turning the switch on is what makes the new agent channel 2, checked after the login
        // below.
        tap(a, R.id.switchview);
        tap(a, R.id.tv_commit);

        // The activity finishes once the commit succeeds; its next started intent then carries the
        // new agent's id.
        TestServer.idleUntil(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettlementRulesActivity.class.getName(), next.getComponent().getClassName());
        String agentId = next.getStringExtra("agent_id");
        // The rules page shows the new agent's rates: copied from mine.
        SettlementRulesActivity rules = Robolectric.buildActivity(SettlementRulesActivity.class, next).setup().get();
        TestServer.idleUntil(() -> ((EditText) rules.findViewById(R.id.edit_waiver_value)).getText().toString().equals("0.20"));

        // The new agent logs in with its password: it sits under me, on channel 2.
        TestServer.login(MOBILE, "654321");
        UserInfoBean.DataBean me = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class).getData();
        assertEquals(agentId, String.valueOf(me.getId()));
        assertEquals("新星服务商", me.getName());
        assertEquals(2, me.getChannel_type());
    }

    @Test
    public void anotherPictureIsNotRecognisedAndOthersHaveNoChannelRow() throws Exception {
        // A second login after setUp's: the cached user info is now agent 2's, which hides the
        // channel row.
        TestServer.login(TestServer.AGENT2, TestServer.PASSWORD);
        AddAgentActivity a = Robolectric.buildActivity(AddAgentActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.ll_channel_type).getVisibility());
        // The bank card sample through the name scan icon fails recognition and leaves both fields
        // empty.
        pickPhoto(a, R.id.iv_sao_miao_name, "bank_card.png");
        TestServer.idleUntil(() -> "识别失败，请输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.edit_id_name));
        assertEquals("", text(a, R.id.edit_id_card));
    }

    @Test
    public void commitStopsAtTheFirstEmptyFieldAndAtDifferentPasswords() {
        AddAgentActivity a = Robolectric.buildActivity(AddAgentActivity.class).setup().get();
        // Each field in form order, the value typed into it and the toast shown while it is empty.
        Object[][] steps = {
                {R.id.edit_name, "新星服务商", "请输入服务商名称"}, {R.id.edit_id_name, "刘洋", "请输入服务商姓名"},
                {R.id.edit_id_card, "330106199001011234", "请输入服务商身份证号"}, {R.id.edit_mobile, MOBILE, "请输入服务商登录手机号"},
                {R.id.edit_code, "123456", "请输入验证码"}, {R.id.edit_pwd, "654321", "请输入密码"}, {R.id.edit_pwd2, "654320", "请确认密码"}};
        // Each round commits with the current field still empty, checks its toast, then fills it,
        // so the next commit stops at the following field.
        for (Object[] step : steps) {
            tap(a, R.id.tv_commit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            type(a, (Integer) step[0], (String) step[1]);
        }
        // The confirmation was typed as 654320 against 654321, so the last commit fails on the
        // mismatch.
        tap(a, R.id.tv_commit);
        assertEquals("密码不一致！", ShadowToast.getTextOfLatestToast());
        // The failing check starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
