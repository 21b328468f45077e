/*
 * Drives LoginActivity under Robolectric against a MockWebServer that the app reaches as its HTTP
 * proxy, through Api.start. Each test types into the phone and code fields and clicks the buttons.
 * Replies are queued just before the click that needs them, and the recorded requests are read
 * back in the order they were sent. Checks cover the SMS and login request bodies, the toasts for
 * empty fields or a refused login, and what ends up in SPUtils. Robolectric gives each test a
 * fresh application, so stored values start empty.
 */
package com.telvato.cartoon.ui;

import android.app.Activity;
import android.widget.EditText;

import com.telvato.cartoon.Api;
import com.telvato.cartoon.R;
import com.telvato.cartoon.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private MockWebServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // Api.start with no replies, so each test queues its own and the refused-login test can
        // also count that none were sent.
        server = Api.start();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginStoresUserAndReturnsOk() throws Exception {
        type(R.id.edit_name, "13800000000");
        // The SMS reply must be queued before the click, because the request goes out as soon as
        // yzm is pressed.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
        activity.findViewById(R.id.yzm).performClick();
        // The wait ends when the latest dialog, the one opened for the SMS request, has closed,
        // meaning the reply was handled.
        Api.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecordedRequest sms = server.takeRequest();
        assertTrue(sms.getRequestLine().contains("/home/ceshi/sendsms"));
        // The SMS request body carries only the typed phone number.
        assertEquals("tel=13800000000", sms.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody(
                "{\"code\":\"200\",\"message\":\"ok\",\"content\":{\"uid\":\"7\",\"key\":\"k7\"}}"));
        type(R.id.edit_pass, "1234");
        activity.findViewById(R.id.bt_login).performClick();
        Api.await(() -> activity.isFinishing());
        RecordedRequest login = server.takeRequest();
        assertTrue(login.getRequestLine().contains("/home/ceshi/login"));
        // The two form fields are accepted in either order.
        assertTrue(login.getBody().readUtf8().matches("(tel=13800000000&code=1234|code=1234&tel=13800000000)"));
        // A successful login ends with RESULT_OK for the caller, then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SPUtils sp = SPUtils.getInstance();
        assertEquals("7", sp.getString("uid"));
        assertEquals("k7", sp.getString("key"));
        // The phone number is stored under tellPhone next to the uid and key from the reply.
        assertEquals("13800000000", sp.getString("tellPhone"));
    }

    @Test
    public void emptyPhoneOrCodeToastsWithoutRequest() {
        activity.findViewById(R.id.yzm).performClick();
        // The phone check comes first, so both buttons give the same toast while the phone is
        // empty.
        assertEquals("手机号不为空", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("手机号不为空", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_name, "13800000000");
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // None of the empty-field cases reach the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedLoginToastsMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"400\",\"message\":\"验证码错误\"}"));
        type(R.id.edit_name, "13800000000");
        type(R.id.edit_pass, "0000");
        activity.findViewById(R.id.bt_login).performClick();
        // With code "400" the reply's message text is toasted as it is.
        Api.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // "" is SPUtils' default, so it shows no uid was stored.
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
