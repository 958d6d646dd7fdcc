/*
 * Reaches each outcome of ResponseObserver by sending real requests through RetrofitHelper, either
 * signed through requests or unsigned through request, and recording which callback ran. A 200
 * answer reaches onSuccessful, and 300 reaches onReLogin and posts a ReLoginEvent on the default
 * EventBus. Other codes and a bad sign reach onFailure with the server's message, while an unknown
 * path and a non-JSON body map to local failure codes. Tests wait with TestServer.idleUntil until
 * the recorder holds a callback; the body test calls onNext directly and needs no wait.
 */
package com.dramenex.agent.retorfit_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dramenex.agent.TestServer;
import com.dramenex.agent.appconst.MethodType;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.event.ReLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * ResponseObserver's branches, each reached through RetrofitHelper against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseObserverTest {

    /** Records which callback ran, with its message and code. */
    static class Recorder extends ResponseObserver<BaseResponseBean> {
        /**
         * Null until the first callback runs; await polls this field.
         */
        String callback;
        String msg;
        String code;

        @Override
        public void onSuccessful(BaseResponseBean result, String msg) {
            record("success", msg, result.getCode());
        }

        @Override
        public void onFailure(BaseResponseBean result, String msg, String code) {
            record("failure", msg, code);
        }

        @Override
        public void onReLogin(BaseResponseBean result, String msg) {
            // super runs the base relogin handling, which the unknown-token test sees as the
            // posted ReLoginEvent.
            super.onReLogin(result, msg);
            record("relogin", msg, result.getCode());
        }

        /**
         * Only the first call is kept, so a later callback cannot overwrite what the test asserts.
         */
        private void record(String callback, String msg, String code) {
            if (this.callback == null) {
                this.callback = callback;
                this.msg = msg;
                this.code = code;
            }
        }
    }

    /**
     * Set by the subscriber below, which receives events only while this instance is registered,
     * as it is in the unknown-token test alone.
     */
    private ReLoginEvent reLogin;

    @Subscribe
    public void onReLogin(ReLoginEvent event) {
        reLogin = event;
    }

    @Before
    public void setUp() throws Exception {
        // No login happens in this class, so the Mine request below goes out without a valid
        // token.
        TestServer.get();
    }

    private Recorder await(Recorder recorder) throws InterruptedException {
        TestServer.idleUntil(() -> recorder.callback != null);
        return recorder;
    }

    @Test
    public void code200ReachesOnSuccessful() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13900000011");
        map.put("type", "0");
        // signed=true sends through requests, the path the server accepts for this call.
        Recorder recorder = await(send("index.php/agent/Login/sendVerifyCode", map, true));
        assertEquals("success", recorder.callback);
        assertEquals("200", recorder.code);
    }

    @Test
    public void unknownTokenAnswers300AndPostsReLogin() throws Exception {
        // Registered only for this test and unregistered in finally, so a failing assert cannot
        // leave the instance subscribed.
        EventBus.getDefault().register(this);
        try {
            Recorder recorder = await(send("index.php/agent/Mine/index", new HashMap<>(), false));
            assertEquals("relogin", recorder.callback);
            assertEquals("300", recorder.code);
            // The event arrives separately from the callback, so it is awaited after the callback
            // checks.
            TestServer.idleUntil(() -> reLogin != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void otherCodeReachesOnFailureWithServerMessage() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13800000001");
        map.put("password", "wrong-password");
        map.put("device_id", "test-device");
        Recorder recorder = await(send("index.php/agent/Login/loginByPwd", map, true));
        assertEquals("failure", recorder.callback);
        assertEquals("账号或密码错误", recorder.msg);
        assertEquals("400", recorder.code);
    }

    @Test
    public void badSignIsRefused() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13900000012");
        map.put("type", "0");
        // A sign put in by hand on an unsigned request is refused with the sign error message.
        map.put("sign", "0000");
        Recorder recorder = await(send("index.php/agent/Login/sendVerifyCode", map, false));
        assertEquals("failure", recorder.callback);
        assertEquals("签名错误", recorder.msg);
    }

    @Test
    public void unparsableBodyIsDataError() {
        Recorder recorder = new Recorder();
        // onNext is called directly with an HTML body; parsing fails and the observer reports 4402
        // synchronously.
        recorder.onNext(ResponseBody.create(MediaType.parse("text/html"), "<html>not json</html>"));
        assertEquals("failure", recorder.callback);
        assertEquals("数据异常", recorder.msg);
        assertEquals("4402", recorder.code);
    }

    @Test
    public void transportErrorIsMappedByMessage() throws Exception {
        // An unknown path fails before any answer body is read and maps to 4401; reLogin stays
        // null because this test never registers.
        Recorder recorder = await(send("index.php/agent/NoSuch/path", new HashMap<>(), false));
        assertEquals("failure", recorder.callback);
        assertEquals("服务器请求错误", recorder.msg);
        assertEquals("4401", recorder.code);
        assertNull(reLogin);
    }

    /**
     * signed picks requests over request; both take the same method, url, map and observer.
     */
    private Recorder send(String url, Map<String, Object> map, boolean signed) {
        Recorder recorder = new Recorder();
        if (signed) {
            RetrofitHelper.getInstance().requests(MethodType.POST, url, map, recorder);
        } else {
            RetrofitHelper.getInstance().request(MethodType.POST, url, map, recorder);
        }
        return recorder;
    }
}
