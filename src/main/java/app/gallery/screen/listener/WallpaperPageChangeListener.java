package app.gallery.screen.listener;

import androidx.viewpager.widget.ViewPager;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.FullScreenActivity;

/**
 * The selected page becomes the viewer's position, so its buttons act on the wallpaper on screen.
 */
public class WallpaperPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final FullScreenActivity activity;

    public WallpaperPageChangeListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Updated on each page change, so share, set and save act on the wallpaper now shown.
        activity.position = position;
    }
}
