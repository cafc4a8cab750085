/*
 * Gives every interstitial callback a log line; subclasses add behaviour by overriding a callback
 * and calling super first, and reach the main screen through the shared activity field.
 */
package app.wallpapers.main.callback;

import android.util.Log;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Logs each callback of a main-screen interstitial under the subclass's own tag.
 */
public abstract class LoggingInterstitialListener implements InterstitialAdListener {

    /**
     * An instance field, so getClass() resolves to the concrete subclass: a
     * FirstInterstitialListener logs under "FirstInterstitialListener".
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Read only by subclasses; FullScreenActivityTest builds a listener with null here, which
     * works because these base callbacks never touch it.
     */
    protected final MainActivity activity;

    protected LoggingInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(TAG, "Interstitial loaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(TAG, "Interstitial failed: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d(TAG, "Interstitial displayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d(TAG, "Interstitial dismissed");
    }
}
