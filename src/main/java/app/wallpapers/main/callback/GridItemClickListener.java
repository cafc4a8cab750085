package app.wallpapers.main.callback;

import android.view.View;
import android.widget.AdapterView;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;

/**
 * A tapped wallpaper opens full screen, after the first interstitial when one is loaded.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity activity;

    public GridItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before any ad shows, because openFullScreen may run later from the dismissal
        // callback.
        activity.position = position;
        if (MainActivity.firstInterstitialAd != null && MainActivity.firstInterstitialAd.isAdLoaded()) {
            // FirstInterstitialListener opens the wallpaper once the ad is dismissed.
            MainActivity.firstInterstitialAd.show();
        } else {
            // With no ad, or one not loaded yet, the wallpaper opens at once, so a tap is never
            // lost.
            activity.openFullScreen();
        }
    }
}
