package app.wallpapers.main.callback;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;
import com.facebook.ads.Ad;

/**
 * The ad shown before a wallpaper opens: its dismissal opens the wallpaper that was tapped.
 */
public class FirstInterstitialListener extends LoggingInterstitialListener {

    public FirstInterstitialListener(MainActivity activity) {
        super(activity);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // activity.position was set when the user tapped, so the tapped wallpaper opens once the
        // ad closes.
        activity.openFullScreen();
    }
}
