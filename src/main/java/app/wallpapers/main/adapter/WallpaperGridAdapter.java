/*
 * Feeds a grid one image cell per drawable id in the list, reusing the cells that the grid
 * recycles. getItem returns the drawable id and getItemId returns the position, so an item id only
 * stays tied to a wallpaper while the list order holds.
 */
package app.wallpapers.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One grid cell per wallpaper, showing its image.
 */
public class WallpaperGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<Integer> wallpapers;

    public WallpaperGridAdapter(Context context, List<Integer> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Integer getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is either null or a cell this adapter made earlier, and this adapter only
        // returns ImageViews, so the cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 200 dp converted to pixels: at a density of 3.0 the cell is 600 px tall.
            int height = (int) (200 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        }
        // Runs for both new and recycled cells, so a reused cell never keeps the previous
        // wallpaper.
        imageView.setImageResource(wallpapers.get(position));
        return imageView;
    }
}
