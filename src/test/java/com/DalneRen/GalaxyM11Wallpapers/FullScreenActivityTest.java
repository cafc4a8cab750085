/*
 * Robolectric tests of the full-screen viewer. Each test opens FullScreenActivity at a position,
 * taps its buttons and checks the started intents, the wallpaper manager, the toasts and the media
 * store inserts. The helpers read the application's shadow, so every chooserTarget call consumes
 * one started activity.
 */
package com.DalneRen.GalaxyM11Wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.wallpapers.main.callback.ThirdInterstitialListener;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.FullScreenActivity;
import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The interstitials are static on MainActivity and outlive a test; clearing them means only a
     * test that loads one has an ad to show.
     */
    @Before
    public void noAdsLoaded() {
        MainActivity.secondInterstitialAd = null;
        MainActivity.thirdInterstitialAd = null;
    }

    private FullScreenActivity open(String key, int position) {
        // key is the extra's name, so a name other than "Position" tests the fallback.
        Intent intent = new Intent(app, FullScreenActivity.class).putExtra(key, position);
        // setup() runs create, start and resume, so the buttons are laid out and clickable.
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    private void tap(FullScreenActivity viewer, int id) {
        viewer.findViewById(id).performClick();
    }

    private String toastText() {
        // Reads the toast's text through the R.id.text view inside its view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private List<ShadowContentResolver.InsertStatement> inserts() {
        // Every insert into the app's content resolver, in order; each saved image adds one.
        return shadowOf(app.getContentResolver()).getInsertStatements();
    }

    private Intent chooserTarget() {
        // Read from the application, because the chooser is started through the application
        // context; each call consumes the next started activity.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real request as its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private Uri image(int position) {
        // Builds the same resource uri as Wallpapers.startChooser: package name, then the drawable
        // id at that position.
        return Uri.parse("android.resource://" + app.getPackageName() + "/" + b.r.Wallpapers.all().get(position));
    }

    @Test
    public void opensAtPositionAndASwipeMovesTheButtons() {
        FullScreenActivity viewer = open("Position", 2);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        // Stands in for a swipe: the page change must move the viewer's position, so sharing now
        // acts on wallpaper 4, not 2.
        pager.setCurrentItem(4);
        tap(viewer, R.id.fbShareImage);
        assertEquals(image(4), chooserTarget().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aMissingPositionOpensTheFirstWallpaper() {
        // The position is stored under another key, so the viewer falls back to the first page.
        FullScreenActivity viewer = open("Other", 3);
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void setAsWallpaperSetsLockAndHomeScreensThenToasts() {
        FullScreenActivity viewer = open("Position", 1);
        tap(viewer, R.id.fbSetAsWallpaper);
        WallpaperManager manager = WallpaperManager.getInstance(app);
        assertTrue(manager.hasResourceWallpaper(b.r.Wallpapers.all().get(1)));
        // A positive id for both the lock and the system flag shows that both screens received the
        // wallpaper.
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0);
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        assertEquals("Wallpaper is Applied Successfully", toastText());
    }

    /**
     * Replaces setResource so every wallpaper set throws, driving the viewer's failure path.
     */
    @Implements(WallpaperManager.class)
    public static class FailingWallpaperManager {
        @Implementation
        protected int setResource(int resid, int which) throws IOException {
            throw new IOException("No space left on device");
        }
    }

    @Test
    @Config(shadows = FailingWallpaperManager.class)
    public void aFailedSetIsNotToldAsApplied() {
        tap(open("Position", 1), R.id.fbSetAsWallpaper);
        // The failure toast must replace the success message, not follow it.
        assertEquals("Couldn't set the wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndSetAsStartChoosersWithTheImage() {
        FullScreenActivity viewer = open("Position", 3);
        tap(viewer, R.id.fbShareImage);
        Intent send = chooserTarget();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(image(3), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The share chooser was already consumed above, so this reads the set-as chooser.
        tap(viewer, R.id.fbSetImaageOption);
        Intent attach = chooserTarget();
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(image(3), attach.getData());
    }

    @Test
    public void savesAreNumberedAndEveryThirdShowsTheThirdAd() {
        // Granted up front, so each save runs at once with no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity.thirdInterstitialAd = new InterstitialAd(app, "third");
        // The listener's callbacks only log, so its null activity is never read.
        MainActivity.thirdInterstitialAd.loadAd(MainActivity.thirdInterstitialAd.buildLoadAdConfig()
                .withAdListener(new ThirdInterstitialListener(null)).build());
        FullScreenActivity viewer = open("Position", 0);
        tap(viewer, R.id.fbdownloadwallpaper);
        tap(viewer, R.id.fbdownloadwallpaper);
        // Saved names append the running count: "GalaxyM11Wallpapers0" for the first save, then
        // "GalaxyM11Wallpapers1".
        assertEquals("GalaxyM11Wallpapers0", inserts().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("GalaxyM11Wallpapers1", inserts().get(1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals(app.getString(R.string.WallDownload), toastText());
        // Two saves are not enough: the third ad is still loaded and unshown.
        assertTrue(MainActivity.thirdInterstitialAd.isAdLoaded());

        tap(viewer, R.id.fbdownloadwallpaper);
        // The third save shows the ad, which is then no longer loaded, and the save counter starts
        // over at 0.
        assertFalse(MainActivity.thirdInterstitialAd.isAdLoaded());
        assertEquals(0, viewer.interstitialCounter);
    }

    @Test
    public void withoutPermissionTheAnswerSavesOrRefuses() {
        FullScreenActivity viewer = open("Position", 0);
        tap(viewer, R.id.fbdownloadwallpaper);
        // Without the permission, a save requests it with request code 1 and writes nothing yet.
        assertEquals(1, shadowOf(viewer).getLastRequestedPermission().requestCode);
        assertTrue(inserts().isEmpty());

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The answer is delivered directly, as the system would after the dialog.
        viewer.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.PermissionNotGranted), toastText());
        assertTrue(inserts().isEmpty());

        viewer.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.PermissionGranted), toastText());
        // The save that follows a grant uses the bare name with no count appended.
        assertEquals("GalaxyM11Wallpapers", inserts().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    public void backReturnsToTheMainScreen() {
        FullScreenActivity viewer = open("Position", 0);
        viewer.onBackPressed();
        // Back opens MainActivity with the fade-in and finishes the viewer.
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadowOf(viewer).getPendingTransitionEnterAnimationResourceId());
        assertTrue(viewer.isFinishing());
    }
}
