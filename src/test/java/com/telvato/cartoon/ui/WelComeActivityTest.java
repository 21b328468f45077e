/*
 * Walks the welcome pager under Robolectric. The action bar is hidden, there are three pages, and
 * a tap on the third page's view does nothing until the pager has been moved to that page. After
 * that, the tap stores "1" under "first", opens MainActivity and finishes.
 */
package com.telvato.cartoon.ui;

import android.support.v4.view.ViewPager;

import com.telvato.cartoon.R;
import com.telvato.cartoon.ui.main.MainActivity;
import com.telvato.cartoon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    @Test
    public void tapOnThirdPageAfterTheFirstStoresFirstAndOpensMain() {
        WelComeActivity activity = Robolectric.setupActivity(WelComeActivity.class);
        assertFalse(activity.getSupportActionBar().isShowing());
        ViewPager pager = activity.findViewById(R.id.whatsnew_viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        // The pager is still on the first page here, so the tap on the third page's view must not
        // start anything.
        activity.views.get(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving through page two to page three is what makes the same tap count below.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        activity.views.get(2).performClick();
        assertEquals("1", SPUtils.getInstance().getString("first"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
