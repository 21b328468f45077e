/*
 * Robolectric test that serves one order from a mock server, opens OrderActivity with orderID 9,
 * and checks the posted id, the bar title and each labelled field the screen shows.
 */
package com.telvato.cartoon.ui.home;

import android.content.Intent;
import android.widget.TextView;

import com.telvato.cartoon.Api;
import com.telvato.cartoon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Test
    public void showsTheOrderFinishedTwoDaysAfterCreation() throws Exception {
        // The expected completion text is the day two days after this create_time, so the two
        // values must change together.
        MockWebServer server = Api.start("{\"code\":\"200\",\"content\":{\"type_name\":\"Q版漫画\","
                + "\"price\":\"99.00\",\"baoxian\":\"5\",\"tel\":\"13800000000\",\"create_time\":\"2026-12-30 10:00:00\"}}");
        final OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("orderID", "9")).setup().get();
        // The reply arrives asynchronously, so the test polls until tv2 has text before reading
        // any field.
        Api.await(() -> text(activity, R.id.tv2).length() > 0);
        // The orderID extra is sent as the form field id.
        assertEquals("id=9", server.takeRequest().getBody().readUtf8());
        assertEquals("漫画订单", activity.getSupportActionBar().getTitle());
        assertEquals("漫画样式：Q版漫画", text(activity, R.id.tv1));
        assertEquals("设计费用：99.00", text(activity, R.id.tv5));
        assertEquals("购买保险：5", text(activity, R.id.tv6));
        assertEquals("联系电话：13800000000", text(activity, R.id.tv7));
        assertEquals("完成时间：2027-01-01之前完成", text(activity, R.id.tv2));
        server.shutdown();
    }

    static String text(OrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
