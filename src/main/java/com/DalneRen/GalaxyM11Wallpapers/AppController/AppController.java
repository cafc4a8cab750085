/*
 * Application subclass that stores itself in a static field in onCreate so that getInstance can
 * return it. Before onCreate has run, getInstance returns null.
 */
package com.DalneRen.GalaxyM11Wallpapers.AppController;

import android.app.Application;
import android.os.Handler;

public class AppController extends Application {

    public static AppController mInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        new Handler(getInstance().getMainLooper());
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
