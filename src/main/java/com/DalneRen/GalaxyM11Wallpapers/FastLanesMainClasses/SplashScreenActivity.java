/*
 * Splash screen that draws edge to edge and, after one second, runs SplashRunnable with this
 * activity; back presses go only to TransitionHelper's exit.
 */
package com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpapers.main.callback.SplashRunnable;
import app.wallpapers.main.transition.TransitionHelper;

import com.DalneRen.GalaxyM11Wallpapers.R;

public class SplashScreenActivity extends AppCompatActivity {

    public final static int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The no-arg Handler posts to this thread's looper; 1000 ms delay.
        new Handler().postDelayed(new SplashRunnable(this), 1000);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling never runs here.
        TransitionHelper.getInstance().exit(this);
    }
}
