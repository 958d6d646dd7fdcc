package com.dramenex.agent;

import com.dramenex.agent.server.ReplacementServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The replacement server for the tests: started once, with the app's addresses pointed at it.
 */
public final class TestServer {
    private static ReplacementServer server;

    private TestServer() {
    }

    public static synchronized ReplacementServer get() throws Exception {
        if (server == null) {
            server = new ReplacementServer().start(0);
            System.setProperty("agent.base.url", server.url());
            System.setProperty("agent.update.url", server.url() + "index/Index/clientVersion");
        }
        return server;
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
