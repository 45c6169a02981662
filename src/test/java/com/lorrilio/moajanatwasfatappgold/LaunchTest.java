/*
 * Starts the splash screen and checks the intent it hands to the recipe list; the other test
 * classes reuse launch() and TITLES to get a list screen with real data.
 */
package com.lorrilio.moajanatwasfatappgold;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

// The app's start: the launcher reads the recipes and opens the list.
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Recipe titles in the order the splash screen delivers them. Index i goes with i+1.jpg and
     * i+1.html, and other tests look titles up by that index.
     */
    static final String[] TITLES = {"بيتزا بالخضار", "فطائر السبانخ", "معجنات بالجبن"};

    // Starts SplashActivity and waits for the intent it sends once its background load is done.
    static Intent launch(Activity[] splash) throws InterruptedException {
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 1000 times, 10 ms apart, so about ten seconds at most. The sleep gives the
        // background load time, and idling the main looper runs whatever it posted back, including
        // the start of the next activity.
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash[0]).getNextStartedActivity();
        }
        assertNotNull("SplashActivity started nothing", next);
        return next;
    }

    /**
     * For callers that need only the intent, not the splash activity.
     */
    static Intent launch() throws InterruptedException {
        return launch(new Activity[1]);
    }

    @Test
    public void splashOpensTheRecipeListWithEveryRecipe() throws InterruptedException {
        // A one-element array acts as an out parameter, so the test can check afterwards that the
        // splash finished itself.
        Activity[] splash = new Activity[1];
        Intent next = launch(splash);

        assertEquals(ScrollingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(TITLES), next.getStringArrayListExtra("data"));
        assertArrayEquals(new String[]{"1.jpg", "2.jpg", "3.jpg"}, next.getStringArrayExtra("imgs"));
        assertArrayEquals(new String[]{"1.html", "2.html", "3.html"}, next.getStringArrayExtra("names"));
        assertTrue(splash[0].isFinishing());
    }
}
