package com.telvato.cartoon;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a local server that the app reaches as its HTTP proxy, answering the given replies
 * in turn, and a wait that runs the main looper.
 */
public class Api {

    public static MockWebServer start(String... replies) throws Exception {
        MockWebServer server = new MockWebServer();
        for (String reply : replies) {
            server.enqueue(new MockResponse().setBody(reply));
        }
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
