package app.wallpapers.main.callback;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;

/**
 * The ad that the full-screen viewer shows after a wallpaper is set: its callbacks only log.
 */
public class SecondInterstitialListener extends LoggingInterstitialListener {

    /**
     * Adds nothing to the base class, which logs each callback under this class name.
     */
    public SecondInterstitialListener(MainActivity activity) {
        super(activity);
    }
}
