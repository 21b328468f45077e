/*
 * Robolectric tests of FindController's request helpers against a mock server. The listener set in
 * setUp records each reply as its id, a space and the body in found. Each test enqueues a reply,
 * calls one helper, and waits until found grows. It then inspects the recorded request, the
 * loading dialog or the toast. The mock server answers in enqueue order, so each enqueue must come
 * before the call it serves.
 */
package com.telvato.cartoon.utils;

import android.app.Dialog;

import com.telvato.cartoon.Api;
import com.telvato.cartoon.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindControllerTest {

    private static final String URL = "http://api.example/home/ceshi/x";
    private MockWebServer server;
    private FindController controller;
    /**
     * Entries are compared by position, so they must arrive in call order.
     */
    private final List<String> found = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Api.start();
        // The controller is built on a started LoginActivity, the context its loading dialog shows
        // on.
        controller = new FindController(Robolectric.setupActivity(LoginActivity.class));
        controller.setFragmentListener((response, id) -> found.add(id + " " + response));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void baseShowsLoadingAndHandsBodyWithId() throws Exception {
        server.enqueue(new MockResponse().setBody("one"));
        controller.base(Collections.singletonMap("a", "b"), URL, 4);
        // Read right after the call, so the dialog must already be showing before any reply
        // arrives.
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Api.await(() -> found.size() == 1);
        assertEquals("4 one", found.get(0));
        // The dialog is dismissed by the time the reply has been handed to the listener.
        assertFalse(loading.isShowing());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The one-entry map becomes the url-encoded form body a=b.
        assertEquals("a=b", request.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("two"));
        controller.baseNo(null, URL, 5);
        // The latest dialog is still the first one, so baseNo showed no new dialog.
        assertTrue(loading == ShadowDialog.getLatestDialog());
        Api.await(() -> found.size() == 2);
        assertEquals("5 two", found.get(1));
    }

    @Test
    public void timedRequestsSendTimeAsHeaderAndParam() throws Exception {
        server.enqueue(new MockResponse().setBody("one"));
        controller.baseNoDialog(null, URL, 1);
        Api.await(() -> found.size() == 1);
        RecordedRequest plain = server.takeRequest();
        // The time header and the time form field carry the same value; with null params, time is
        // the body's only field.
        assertEquals("time=" + plain.getHeader("time"), plain.getBody().readUtf8());
        // Nothing in this test has shown a dialog, so baseNoDialog showed none.
        assertNull(ShadowDialog.getLatestDialog());

        // Only a gets content; b is empty and serves just as a second file name.
        File a = File.createTempFile("aaa", ".png");
        File b = File.createTempFile("bbb", ".png");
        Files.write(a.toPath(), "AAA".getBytes());
        server.enqueue(new MockResponse().setBody("two"));
        controller.baseFile(Collections.singletonMap("uid", "7"), URL, a, "pic", 2);
        Api.await(() -> found.size() == 2);
        RecordedRequest file = server.takeRequest();
        String body = file.getBody().readUtf8();
        assertTrue(file.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(body.contains("name=\"pic\"; filename=\"" + a.getName() + "\"") && body.contains("AAA"));
        // In a multipart body each value sits between a blank line and a CRLF, so these find uid's
        // 7 and a time field matching the header.
        assertTrue(body.contains("\r\n\r\n7\r\n") && body.contains("\r\n\r\n" + file.getHeader("time") + "\r\n"));

        server.enqueue(new MockResponse().setBody("three"));
        controller.baseFileList(null, URL, Arrays.asList(a, b), "pics", 3);
        Api.await(() -> found.size() == 3);
        String list = server.takeRequest().getBody().readUtf8();
        assertTrue(list.contains(a.getName()) && list.contains(b.getName()));
        // Each id passed as the last argument comes back with its reply, in call order.
        assertEquals(Arrays.asList("1 one", "2 two", "3 three"), found);
    }

    @Test
    public void failureToastsTheErrorAndHandsNothing() throws Exception {
        // A 500 status with a body counts as a failure.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        controller.base(null, URL, 1);
        final Dialog loading = ShadowDialog.getLatestDialog();
        // Waits on the toast instead of the listener, which must not be called.
        Api.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text begins with the status code, HTTP 500.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 500"));
        assertFalse(loading.isShowing());
        assertTrue(found.isEmpty());
    }
}
