/*
 * Run when the splash delay ends, it fills the shared TransitionHelper with the splash as source,
 * an intent for MainActivity, and a fade-in over a stay animation. It then starts the transition,
 * which also applies those animations.
 */
package app.wallpapers.main.callback;

import android.content.Intent;

import app.wallpapers.main.transition.TransitionHelper;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;
import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.SplashScreenActivity;
import com.DalneRen.GalaxyM11Wallpapers.R;

/**
 * Opens the main screen from the splash with the fade transition.
 */
public class SplashRunnable implements Runnable {

    private final SplashScreenActivity splash;

    public SplashRunnable(SplashScreenActivity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // The helper is a process-wide singleton, so every field start() reads is overwritten here
        // first.
        TransitionHelper transitionHelper = TransitionHelper.getInstance();
        transitionHelper.source = splash;
        transitionHelper.intent = new Intent(splash, MainActivity.class);
        transitionHelper.enterAnim = R.anim.fade_in;
        transitionHelper.exitAnim = R.anim.stay;
        // Starter is an inner class, so it reads the fields just set on this same instance.
        transitionHelper.new Starter().start();
    }
}
