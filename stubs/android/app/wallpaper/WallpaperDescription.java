package android.app.wallpaper;

/**
 * Stand-in for the SDK 36 class that Robolectric 4.18.1's WallpaperManager shadow refers to; without
 * it WallpaperManager can't load on SDK 35. It is empty: nothing here uses it.
 */
public final class WallpaperDescription {
}
