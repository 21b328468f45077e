/*
 * Robolectric test that serves two styles from a mock server and checks MainActivity's title and
 * the list in its first fragment. It then taps the second row and checks that the started
 * DetailActivity intent carries that style's id.
 */
package com.telvato.cartoon.ui.main;

import android.content.Intent;
import android.widget.ListView;

import com.telvato.cartoon.Api;
import com.telvato.cartoon.ui.home.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsStylesAndOpensDetailWithTheTappedId() throws Exception {
        MockWebServer server = Api.start("{\"code\":\"200\",\"content\":["
                + "{\"id\":\"1\",\"coloum\":\"Q版漫画\",\"price\":\"99.00\"},"
                + "{\"id\":\"2\",\"coloum\":\"写实漫画\",\"price\":\"199.00\"}]}");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("漫画定制", activity.getSupportActionBar().getTitle());
        // The first fragment's root view is cast straight to a ListView, so this breaks if that
        // fragment's root becomes anything else.
        final ListView list = (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // Polls until both served rows have reached the adapter.
        Api.await(() -> list.getAdapter().getCount() == 2);
        assertTrue(server.takeRequest().getRequestLine().contains("/home/ceshi/get_order_type"));
        // The adapter's item is a row's coloum text, not the whole row.
        assertEquals("写实漫画", list.getAdapter().getItem(1));

        // Position 1 is the second row, whose served id "2" is what the intent extra must carry.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        server.shutdown();
    }
}
