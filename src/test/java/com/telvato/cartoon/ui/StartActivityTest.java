/*
 * Checks which screen StartActivity opens: WelComeActivity when nothing is stored under "first",
 * and MainActivity once "first" is set.
 */
package com.telvato.cartoon.ui;

import com.telvato.cartoon.Api;
import com.telvato.cartoon.ui.main.MainActivity;
import com.telvato.cartoon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartOpensWelcome() throws Exception {
        assertEquals(WelComeActivity.class.getName(), next());
    }

    @Test
    public void laterStartOpensMain() throws Exception {
        SPUtils.getInstance().put("first", "1");
        assertEquals(MainActivity.class.getName(), next());
    }

    /**
     * Starts StartActivity, waits on the main looper until it finishes, and returns the class name
     * of the activity it started last.
     */
    private String next() throws Exception {
        final StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        Api.await(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
