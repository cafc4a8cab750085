/*
 * A full-screen ViewPager of wallpaper resource ids from Wallpapers.all() opens at the page given
 * by the "Position" extra. Four floating buttons act on that index: one sets the image as lock and
 * home wallpaper, two open "set as" and share choosers, and one saves the bitmap to MediaStore.
 * Saving needs storage permission; if it is missing, it is requested and the save then happens in
 * onRequestPermissionsResult. Interstitials owned by MainActivity are shown after a wallpaper is
 * set and after every third save. Back goes to MainActivity with a fade.
 */
package com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.gallery.screen.adapter.WallpaperPagerAdapter;
import app.gallery.screen.listener.WallpaperPageChangeListener;
import app.wallpapers.main.transition.TransitionHelper;

import com.DalneRen.GalaxyM11Wallpapers.R;
import com.github.clans.fab.FloatingActionButton;

import java.io.IOException;
import java.util.Objects;

public class FullScreenActivity  extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index into Wallpapers.all() used by every button action; it defaults to 0 when the extra is
     * absent.
     */
    public int position;

    /**
     * Appended to the saved image title so saves in one activity instance get distinct titles,
     * such as GalaxyM11Wallpapers0, then GalaxyM11Wallpapers1.
     */
    public int downloadCount = 0;

    /**
     * Counts saves since the third interstitial was last shown; it is reset only when that ad
     * actually shows.
     */
    public int interstitialCounter = 0 ;

    public final String TAG = FullScreenActivity.class.getSimpleName();

    @Override
    public void onBackPressed(){
        TransitionHelper transitionHelper = TransitionHelper.getInstance();
        // The source must be set first, because the intent on the next line is built from it.
        transitionHelper.source = this;
        transitionHelper.intent = new Intent(transitionHelper.source, MainActivity.class);
        transitionHelper.enterAnim = R.anim.fade_in;
        transitionHelper.exitAnim = R.anim.stay;
        transitionHelper.source.startActivity(transitionHelper.intent);
        transitionHelper.source.overridePendingTransition(transitionHelper.enterAnim, transitionHelper.exitAnim);
        // Finishes this activity after starting MainActivity, so back does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        // Lets the window extend past the screen's decor areas for edge-to-edge display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Throws if the activity starts with no extras at all; a missing "Position" key gives 0.
        position = Objects.requireNonNull(getIntent().getExtras()).getInt("Position",0);

        FloatingActionButton fabSetOptions = findViewById(R.id.fbSetImaageOption);
        FloatingActionButton fabShare = findViewById(R.id.fbShareImage);
        FloatingActionButton fabSetImage = findViewById(R.id.fbSetAsWallpaper);
        FloatingActionButton fabDownloadwallpaper = findViewById(R.id.fbdownloadwallpaper);
        fabSetOptions.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabSetImage.setOnClickListener(this);
        fabDownloadwallpaper.setOnClickListener(this);
        // Look up the ViewPager from layout
        ViewPager pager = findViewById(R.id.view_pager);
        // Create adapter passing in the list of items
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(this, b.r.Wallpapers.all());
        // Attach the adapter to a ViewPager to populate items
        pager.setAdapter(adapter);
        // Set current item to the selected image location
        pager.setCurrentItem(position);
        WallpaperPageChangeListener vpOnPageChangeListener = new WallpaperPageChangeListener(this);
        pager.addOnPageChangeListener(vpOnPageChangeListener);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fbSetAsWallpaper:

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                // Setting wallpaper with lock and system flags needs API 24. Older devices skip
                // this block and fall into the chooser case below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // Lock screen first, then home screen. An IOException from either shows an
                        // error toast and breaks, skipping the ad and the success toast.
                        wallpaperManager.setResource(b.r.Wallpapers.all().get(position), WallpaperManager.FLAG_LOCK);
                        wallpaperManager.setResource(b.r.Wallpapers.all().get(position),WallpaperManager.FLAG_SYSTEM);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Couldn't set the wallpaper", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // On success, either the loaded ad or the success toast is shown, never both.
                    if(MainActivity.secondInterstitialAd != null && MainActivity.secondInterstitialAd.isAdLoaded()) {
                        MainActivity.secondInterstitialAd.show();
                    } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.toast,
                            findViewById(R.id.custom_toast_container));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText("Wallpaper is Applied Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                    break;
            }
                // Below API 24 this falls through to the "set as" chooser

            case R.id.fbSetImaageOption:
                // The chooser gets an action name, the app package and the resource id at the
                // current position.
                b.r.Wallpapers.startChooser("ACTION_ATTACH_DATA", "com.DalneRen.GalaxyM11Wallpapers", b.r.Wallpapers.all().get(position));
                break;

            case R.id.fbShareImage:
                b.r.Wallpapers.startChooser("ACTION_SEND", "com.DalneRen.GalaxyM11Wallpapers", b.r.Wallpapers.all().get(position));
                break;

            case R.id.fbdownloadwallpaper:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Decodes the drawable at the current position and inserts it into the image
                    // store with the numbered title.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), b.r.Wallpapers.all().get(position));
                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "GalaxyM11Wallpapers" + downloadCount, "Sample Studio");
                    downloadCount += 1;
                    interstitialCounter += 1;
                    
                    // Saves 1 and 2 show a toast. On save 3, the ad shows if loaded and the
                    // counter drops to 0. If the ad is not loaded, the counter stays at 3 or more,
                    // so later saves show neither the ad nor the toast until it loads.
                    if(interstitialCounter >= 3){
                        if(MainActivity.thirdInterstitialAd != null && MainActivity.thirdInterstitialAd.isAdLoaded()) {
                            MainActivity.thirdInterstitialAd.show();
                            interstitialCounter = 0;
                        }
                    } else {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.toast4,
                                findViewById(R.id.custom_toast_container4));
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.WallDownload);
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
                 else {
                     // Without permission this click only requests it; the image is saved from the
                     // permission callback.
                     checkPermission();
                    }
                break;

            case android.R.id.home:
                    // The toolbar home button behaves like back.
                    onBackPressed();
                    break;

        }
    }

    private void checkPermission(){
        /* Check the SDK version and whether the permission is already granted or not.*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission is revoked");
            // Uses request code 1; the result callback does not check the code.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Log.v(TAG, "Permission is granted");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read. An empty array, as from a cancelled request, takes the
        // denied branch.
        if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), b.r.Wallpapers.all().get(position));
            // Saved under the fixed title without the counter, and neither counter changes, so
            // this save does not count toward the third-save ad.
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "GalaxyM11Wallpapers", "Sample Studio");
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast2,
                    findViewById(R.id.custom_toast_container2));
            TextView text = layout.findViewById(R.id.text);
            text.setText(R.string.PermissionGranted);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else {
            // Denied or cancelled: a toast reports it, and nothing is saved.
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast3,
                    findViewById(R.id.custom_toast_container3));
            TextView text = layout.findViewById(R.id.text);
            text.setText(R.string.PermissionNotGranted);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
    }
}
