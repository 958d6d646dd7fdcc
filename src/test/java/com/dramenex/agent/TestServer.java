package com.dramenex.agent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.LoginBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.login.model.LoginModelImpl;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.retorfit_manager.RetrofitHelper;
import com.dramenex.agent.server.ReplacementServer;
import com.dramenex.agent.utils.FastClickUtils;
import com.dramenex.agent.utils.SPManager;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The replacement server for the tests: started once, with the app's addresses pointed at it.
 */
public final class TestServer {
    /** Seeded agents (password 123456): 1 is the admin with a bank card, 2 has none. */
    public static final String ADMIN = "13800000001";
    public static final String AGENT2 = "13800000002";
    public static final String PASSWORD = "123456";

    private static ReplacementServer server;

    private TestServer() {
    }

    /**
     * The server of this Robolectric sandbox (each sandbox has its own statics). The addresses are
     * set on every call, since they are one per JVM and another sandbox may have set its own.
     */
    public static synchronized ReplacementServer get() throws Exception {
        if (server == null) {
            server = new ReplacementServer().start(0);
        }
        System.setProperty("agent.base.url", server.url());
        System.setProperty("agent.update.url", server.url() + "index/Index/clientVersion");
        return server;
    }

    /**
     * The server with its state seeded afresh. Also clears what outlives a test in this JVM: the
     * screens of earlier tests on the default EventBus, ButterKnife's debounce (re-enabled by a
     * main looper message that a test's end drops) and FastClickUtils' last click (the test clock
     * starts again at every test) and PictureSelector's last open (it ignores one within 800 ms of
     * wall time).
     */
    public static ReplacementServer fresh() throws Exception {
        get();
        awaitCalls();
        server.reset();
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        setStatic(FastClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        return server;
    }

    /**
     * Lets the calls of an earlier test end first: after the reset they would come back "expired"
     * and log this test out.
     */
    private static void awaitCalls() throws Exception {
        Field field = RetrofitHelper.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) field.get(RetrofitHelper.getInstance())).callFactory()).dispatcher();
        idleUntil(() -> calls.runningCallsCount() == 0);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Logs in through the server as LoginActivity does: the password login with the push device id,
     * then the user info, both cached.
     */
    public static void login(String mobile, String password) throws Exception {
        get();
        AtomicBoolean done = new AtomicBoolean();
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        new LoginModelImpl().requestLoginByPwd(mobile, password, deviceId, new DataCallBack<LoginBean>() {
            @Override
            public void onSuccessful(LoginBean data) {
                SPManager.getInstance().saveToken(data.getData().getAccess_token());
                new MineModelImpl().requestMine(new DataCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccessful(UserInfoBean info) {
                        SPManager.getInstance().saveUserInfoJson(new Gson().toJson(info));
                        done.set(true);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        throw new AssertionError(msg);
                    }
                });
            }

            @Override
            public void onFailed(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        idleUntil(done::get);
    }

    /** Runs the main looper until the condition holds: an HTTP answer arrives on the main thread. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
