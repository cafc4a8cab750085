/*
 * Robolectric tests of the main screen: the wallpaper grid, the ads, app sharing and the rate
 * prompt. Each launch() builds a fresh MainActivity, and within one test these launches accumulate
 * toward the prompt: the third one shows it. The prompt's choices persist in the
 * "android_rate_pref_file" preferences, which the Later test edits to move time forward.
 */
package com.DalneRen.GalaxyM11Wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.FullScreenActivity;
import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;
import com.facebook.ads.AudienceNetworkAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rating.dialog.core.RateHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshRateHelper() {
        // The static helper would otherwise carry one test's rate settings into the next.
        RateHelper.instance = null;
    }

    private MainActivity launch() {
        // setupActivity creates, starts and resumes a new activity, so each call counts as one app
        // launch.
        return Robolectric.setupActivity(MainActivity.class);
    }

    private int dialogsShown() {
        // Counts every dialog shown so far in this test, which is how the prompt's appearances are
        // measured.
        return ShadowDialog.getShownDialogs().size();
    }

    private void answerThirdLaunchPrompt(int button) {
        launch();
        launch();
        launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the click posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridHoldsEveryWallpaperAndATapOpensItThroughTheFirstAd() {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.gvMain);
        assertEquals(b.r.Wallpapers.all().size(), grid.getAdapter().getCount());
        // The first ad is loaded by launch time, so the tap below goes through it.
        assertTrue(MainActivity.firstInterstitialAd.isAdLoaded());

        // Taps the cell at position 2 with id 2; the viewer must open at that same position.
        grid.performItemClick(null, 2, 2);
        // Showing consumes the loaded ad, so it is no longer loaded.
        assertFalse(MainActivity.firstInterstitialAd.isAdLoaded());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("Position", -1));
    }

    @Test
    public void adsAreStartedAndTheBannerShows() {
        MainActivity main = launch();
        assertTrue(AudienceNetworkAds.isInitialized(main));
        assertTrue(MainActivity.secondInterstitialAd.isAdLoaded());
        assertTrue(MainActivity.thirdInterstitialAd.isAdLoaded());
        assertEquals(View.VISIBLE, main.findViewById(R.id.native_banner_ad_container).getVisibility());
        assertEquals(main.nativeBannerAd.getAdvertiserName(),
                ((TextView) main.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void shareTheAppAndBackLeaves() {
        MainActivity main = launch();
        main.findViewById(R.id.fbShareApp).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the store link's "id=" parameter and the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void promptAppearsOnTheThirdLaunchOnly() {
        launch();
        launch();
        // Two launches do not reach the launch threshold, so no dialog is shown.
        assertEquals(0, dialogsShown());
        launch();
        // The third launch shows exactly one dialog.
        assertEquals(1, dialogsShown());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateOpensTheStoreAndStopsAsking() {
        answerThirdLaunchPrompt(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened for this app's own package.
        assertTrue(store.getDataString().endsWith("id=" + app.getPackageName()));
        int shown = dialogsShown();
        launch();
        // Rate also wrote the never-show-again flag, so a later launch adds no dialog.
        assertEquals(shown, dialogsShown());
    }

    @Test
    public void noStopsAsking() {
        answerThirdLaunchPrompt(DialogInterface.BUTTON_NEGATIVE);
        int shown = dialogsShown();
        launch();
        assertEquals(shown, dialogsShown());
    }

    @Test
    public void laterAsksAgainOnceTheIntervalHasPassed() {
        answerThirdLaunchPrompt(DialogInterface.BUTTON_NEUTRAL);
        int shown = dialogsShown();
        launch();
        // Straight after Later, the remind interval has not yet passed.
        assertEquals(shown, dialogsShown());

        SharedPreferences prefs = app.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
        long remindedAt = prefs.getLong("android_rate_remind_interval", 0L);
        // Moves the stored reminder time back one day (86,400,000 ms), so an interval of one day
        // or less has now passed and the next launch shows the prompt again.
        prefs.edit().putLong("android_rate_remind_interval", remindedAt - 24L * 60 * 60 * 1000).apply();
        launch();
        assertEquals(shown + 1, dialogsShown());
    }
}
