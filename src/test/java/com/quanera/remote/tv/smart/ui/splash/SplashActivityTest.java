/*
 * Tests the splash screen's timed hand-off: afterSplash builds SplashActivity, may finish it
 * early, moves the main looper on 3000 ms so that its delayed start can run, and returns the
 * intent it started, or null.
 */
package com.quanera.remote.tv.smart.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanera.remote.tv.smart.ui.language.LanguageActivity;
import com.quanera.remote.tv.smart.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Intent afterSplash(boolean finishedEarly) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (finishedEarly) {
            splash.finish();
        }
        // Delayed tasks run only once the looper clock reaches them; these 3000 ms are taken to
        // cover the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensLanguageAndRunsAfterMainOpenMain() {
        Intent first = afterSplash(false);
        assertEquals(LanguageActivity.class.getName(), first.getComponent().getClassName());
        // Main stores that the app has been opened
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The full lifecycle runs to destroy before the second splash, so what Main stored is in
        // place when the splash reads it.
        main.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), afterSplash(false).getComponent().getClassName());
    }

    @Test
    public void aSplashFinishedBeforeItsDelayOpensNothing() {
        assertNull(afterSplash(true));
    }
}
