package b.r;

import android.content.Intent;
import android.net.Uri;

import com.DalneRen.GalaxyM11Wallpapers.AppController.AppController;
import com.DalneRen.GalaxyM11Wallpapers.R;

import java.util.Arrays;
import java.util.List;

/**
 * The bundled wallpapers, and the choosers that hand one to other apps.
 */
public class Wallpapers {

    /**
     * A fixed-size list backed by an array: add or remove throws UnsupportedOperationException.
     */
    private static final List<Integer> WALLPAPERS = Arrays.asList(
            R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3,
            R.drawable.wallpaper4, R.drawable.wallpaper5, R.drawable.wallpaper6);

    /**
     * Returns the wallpapers as drawable ids, in their order.
     */
    public static List<Integer> all() {
        // The grid and the pager index into this list by position, so its order decides which page
        // a tap opens.
        return WALLPAPERS;
    }

    /**
     * Starts a chooser for the Intent action named by action ("ACTION_SEND" or
     * "ACTION_ATTACH_DATA") carrying the image resId of packageName.
     */
    public static void startChooser(String action, String packageName, int resId) {
        Uri uri = Uri.parse("android.resource://" + packageName + "/" + resId);
        Intent intent;
        // Any action other than "ACTION_SEND" becomes ACTION_ATTACH_DATA. A null action throws
        // NullPointerException here.
        if (action.equals("ACTION_SEND")) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(uri, "image/*");
        }
        // Started from the application context, so the chooser needs a task of its own.
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppController.getInstance().startActivity(chooser);
    }
}
