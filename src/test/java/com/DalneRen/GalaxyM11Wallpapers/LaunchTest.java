/*
 * Checks the splash on Robolectric's paused main looper. Nothing starts after 900 ms, MainActivity
 * starts with the fade-in once a full second has passed, and pressing back on the splash does not
 * finish it.
 */
package com.DalneRen.GalaxyM11Wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;
import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.SplashScreenActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheMainScreenAfterOneSecondAndBackStays() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Advances the looper clock by 900 ms and runs only the tasks due by then, so the delayed
        // launch has not run.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The clock now stands at 1000 ms, when the splash's posted task becomes due.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The fade-in set by SplashRunnable through TransitionHelper is the pending enter
        // animation.
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());

        splash.onBackPressed();
        // Back is ignored on the splash, so the activity keeps running until it hands over.
        assertFalse(splash.isFinishing());
    }
}
