/*
 * Supplies a ViewPager with one full-screen, center-cropped ImageView per drawable id in the list.
 * A page's view is built when the pager asks for it and removed when the pager drops it. Page
 * count and images are read from the caller's list on each call.
 */
package app.gallery.screen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One full-screen page per wallpaper, showing its image.
 */
public class WallpaperPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Integer> wallpapers;

    public WallpaperPagerAdapter(Context context, List<Integer> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position runs from 0 to getCount() - 1, and the drawable id at that index is the image
        // shown.
        imageView.setImageResource(wallpapers.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
