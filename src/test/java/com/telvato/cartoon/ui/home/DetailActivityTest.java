/*
 * Runs DetailActivity for style id "2" against a MockWebServer queue. setUp serves a two-style
 * list and waits until the total is shown. Each test reads views and toasts after waiting on the
 * main looper. The tests cover price display and recalculation, the order of checks before paying,
 * the multipart pay request, and how each Alipay status reaches the user. PayTask.answer sets the
 * status the next payment reports.
 */
package com.telvato.cartoon.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telvato.cartoon.Api;
import com.telvato.cartoon.R;
import com.telvato.cartoon.ui.LoginActivity;
import com.telvato.cartoon.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private MockWebServer server;
    private DetailActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        // The first queued reply is the style list DetailActivity requests as soon as it starts.
        server = Api.start("{\"code\":\"200\",\"content\":["
                + "{\"id\":\"1\",\"coloum\":\"Q版漫画\",\"price\":\"99.00\",\"ini_price\":\"199.00\"},"
                + "{\"id\":\"2\",\"coloum\":\"写实漫画\",\"price\":\"150.00\",\"ini_price\":\"300.00\"}]}");
        activity = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        shadow = shadowOf(activity);
        // p1 only gets text once the styles reply is handled, so an empty p1 means the screen is
        // not ready yet.
        Api.await(() -> text(R.id.p1).length() > 0);
        // Taking the style request off the record here means later takeRequest calls return the
        // pay request.
        server.takeRequest();
    }

    @After
    public void tearDown() throws Exception {
        // "4000" falls to the default branch of AlipayUtil.onResult, ERROR_PAY, which is what the
        // pay test expects from its first payment.
        PayTask.answer("4000");
        server.shutdown();
    }

    @Test
    public void showsStylesPriceWithInsuranceAndTheNote() throws Exception {
        assertEquals("漫画订单", activity.getSupportActionBar().getTitle());
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The style matching the intent's id "2" is at position 1 and is drawn black; the others
        // are text_gray.
        assertEquals(activity.getColor(R.color.black), style(list, 1).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.text_gray), style(list, 0).getCurrentTextColor());
        // 150.00 for style 2 plus 5 for the checked insurance gives 155.0.
        assertEquals("总计：￥155.0", text(R.id.p1));
        // p2 shows the chosen style's ini_price, struck through.
        assertEquals("￥300.00", text(R.id.p2));
        TextView p2 = activity.findViewById(R.id.p2);
        assertTrue((p2.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The finish date shown is today plus two days, formatted as yyyy-MM-dd.
        Calendar finish = Calendar.getInstance();
        finish.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals("完成时间：" + new SimpleDateFormat("yyyy-MM-dd").format(finish.getTime()) + "之前完成", text(R.id.time));

        CheckBox insurance = (CheckBox) ((ViewGroup) activity.findViewById(R.id.ivalert).getParent()).getChildAt(0);
        // Unchecking insurance drops the 5: 155.0 becomes 150.0.
        insurance.setChecked(false);
        assertEquals("总计：￥150.0", text(R.id.p1));

        // Picking style 0 checks insurance again, so the total becomes 99.00 + 5 = 104.0 and p2
        // becomes 199.00.
        style(list, 0).performClick();
        assertEquals(activity.getColor(R.color.black), style(list, 0).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.text_gray), style(list, 1).getCurrentTextColor());
        assertTrue(insurance.isChecked());
        assertEquals("总计：￥104.0", text(R.id.p1));
        assertEquals("￥199.00", text(R.id.p2));

        // ivalert opens a dialog whose message gives the insurance note and its 5.00 price.
        activity.findViewById(R.id.ivalert).performClick();
        TextView note = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("购买后如对设计不满意，可再修改一次。  ￥5.00 ", note.getText().toString());
    }

    @Test
    public void insuranceTappedBeforeTheStylesArriveLeavesTheBasePrice() throws Exception {
        // A second activity is built; the field is reassigned so text() reads from it. Its style
        // request waits until a reply is queued.
        activity = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(false);
        // This reply is queued only after insurance was unchecked, so the styles arrive after the
        // tap, and the total must still leave the 5 out.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"content\":["
                + "{\"id\":\"2\",\"coloum\":\"写实漫画\",\"price\":\"150.00\",\"ini_price\":\"300.00\"}]}"));
        Api.await(() -> text(R.id.p1).length() > 0);
        assertEquals("总计：￥150.0", text(R.id.p1));
    }

    @Test
    public void payAsksLoginThenPictureThenPostsOrderAndOpensItWhenPaid() throws Exception {
        // With no uid stored, pay first opens LoginActivity for a result.
        activity.findViewById(R.id.tv_detail).performClick();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        SPUtils.getInstance().put("uid", "7");
        // Returning RESULT_OK with a uid now stored moves on to the next check: no picture has
        // been picked yet.
        shadow.receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals("请上传需要定制的图片", ShadowToast.getTextOfLatestToast());

        pickPicture();
        // A non-"200" pay reply toasts its errorContent and does not start Alipay.
        server.enqueue(new MockResponse().setBody("{\"code\":\"500\",\"errorContent\":\"样式不存在\"}"));
        activity.findViewById(R.id.tv_detail).performClick();
        Api.await(() -> "样式不存在".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest pay = server.takeRequest();
        assertTrue(pay.getRequestLine().contains("/home/ceshi/pay"));
        assertTrue(pay.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = pay.getBody().readUtf8();
        // The multipart form must carry uid, style id, the 155.0 total, baoxian 5, type 2 and the
        // same time sent in the "time" header.
        String[][] fields = {{"uid", "7"}, {"tid", "2"}, {"price", "155.0"}, {"baoxian", "5"}, {"type", "2"},
                {"time", pay.getHeader("time")}};
        // Each field is matched with its Content-Length line, so a value with extra characters
        // fails the check.
        for (String[] field : fields) {
            assertTrue(field[0], body.contains("name=\"" + field[0] + "\"\r\nContent-Length: " + field[1].length()
                    + "\r\n\r\n" + field[1] + "\r\n"));
        }
        assertTrue(body.contains("name=\"dil_pic\"; filename=\"face.png\""));

        // The first payment ends with "4000", so the failure toast is expected.
        payReply();
        Api.await(() -> "支付错误:支付码支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // With "9000" the activity opens OrderActivity, passing the reply's order_id "9" as
        // orderID, then finishes.
        PayTask.answer("9000");
        payReply();
        Api.await(() -> activity.isFinishing());
        Intent order = shadow.getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9", order.getStringExtra("orderID"));
    }

    @Test
    public void alipayOutcomesToast() throws Exception {
        // Storing uid up front skips the login step, so each click goes straight to the pay
        // request.
        SPUtils.getInstance().put("uid", "7");
        pickPicture();
        // "8000" shows as processing, "6001" as cancelled, "6002" as a network failure, and a null
        // status as a result parse error.
        String[][] outcomes = {{"8000", "支付处理中..."}, {"6001", "支付取消"}, {"6002", "支付失败:网络连接错误"},
                {null, "支付失败:支付结果解析错误"}};
        for (final String[] outcome : outcomes) {
            PayTask.answer(outcome[0]);
            payReply();
            Api.await(() -> outcome[1].equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * Taps ivadd, checks that it asks for content with ACTION_GET_CONTENT, and answers with a
     * small file named face.png in the cache dir; that name is then expected in the dil_pic part.
     */
    private void pickPicture() throws Exception {
        activity.findViewById(R.id.ivadd).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = new File(activity.getCacheDir(), "face.png");
        Files.write(file.toPath(), "\u0089PNG".getBytes("ISO-8859-1"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void payReply() {
        // Clearing toasts first means each wait below needs a toast from this click, not a
        // matching one left by an earlier round.
        ShadowToast.reset();
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"content\":\"out_trade_no=9\",\"order_id\":\"9\"}"));
        activity.findViewById(R.id.tv_detail).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the RecyclerView has bound a holder at that position; each style row's itemView
     * is itself the CheckBox.
     */
    private static CheckBox style(final RecyclerView list, final int position) throws Exception {
        Api.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (CheckBox) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
