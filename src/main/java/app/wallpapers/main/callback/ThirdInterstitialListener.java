package app.wallpapers.main.callback;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;

/**
 * The ad that the full-screen viewer shows on every third save: its callbacks only log.
 */
public class ThirdInterstitialListener extends LoggingInterstitialListener {

    /**
     * Only logs. The viewer decides when this ad is shown.
     */
    public ThirdInterstitialListener(MainActivity activity) {
        super(activity);
    }
}
