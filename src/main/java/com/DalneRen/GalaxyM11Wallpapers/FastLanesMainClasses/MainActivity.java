/*
 * Shows the wallpaper grid, decides on each launch whether to show a rating prompt, wires four
 * floating buttons to share, store and web actions, and starts loading three interstitial ads and
 * one native banner ad. Everything is set up in onCreate. The rating state is read and written in
 * the "android_rate_pref_file" preferences. Grid clicks go to GridItemClickListener.
 * openFullScreen sends the public position field to FullScreenActivity, so whoever calls it must
 * set position first.
 */
package com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpapers.main.adapter.WallpaperGridAdapter;
import app.wallpapers.main.callback.FirstInterstitialListener;
import app.wallpapers.main.callback.SecondInterstitialListener;
import app.wallpapers.main.callback.ThirdInterstitialListener;
import app.wallpapers.main.callback.NativeBannerListener;
import app.wallpapers.main.callback.GridItemClickListener;
import app.wallpapers.main.transition.TransitionHelper;

import com.DalneRen.GalaxyM11Wallpapers.AppController.AppController;
import com.DalneRen.GalaxyM11Wallpapers.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.github.clans.fab.FloatingActionButton;

import rating.dialog.core.RateConfig;
import rating.dialog.core.RateHelper;
import rating.dialog.core.RateNegativeListener;
import rating.dialog.core.RateNeutralListener;
import rating.dialog.core.RatePositiveListener;

import java.util.Date;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created and loaded in each onCreate; because these three are static, a later onCreate
     * overwrites them for the whole process.
     */
    public static InterstitialAd firstInterstitialAd;
    public static InterstitialAd secondInterstitialAd;
    public static InterstitialAd thirdInterstitialAd;
    /**
     * Grid index that openFullScreen sends as the "Position" extra; nothing in this class assigns
     * it.
     */
    public int position;
    public NativeBannerAd nativeBannerAd;


    /**
     * Lint flags switch statements on resource IDs; the annotation silences that warning for this
     * method only.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any ID without a case falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.fbShareApp:
                // Activities are started from the application context, not the activity, so each
                // Intent needs FLAG_ACTIVITY_NEW_TASK.
                Context contextShare = AppController.getInstance().getApplicationContext();
                final String package_name = contextShare.getPackageName();
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setType("text/plain");
                // The store listing address is built from this app's package name and sent as both
                // the subject and the body.
                String url = "https://play.google.com/store/apps/details?id=" + package_name;
                i.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=" + package_name);
                i.putExtra(Intent.EXTRA_TEXT, url);
                // The chooser itself is what gets started, so it needs its own NEW_TASK flag as
                // well.
                final Intent chooserIntent = Intent.createChooser(i, "Share via...");
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contextShare.startActivity(chooserIntent);
                break;

            case R.id.fbrateus:
                Context contextRate = AppController.getInstance().getApplicationContext();
                try {
                    // The market scheme is tried first; only an ActivityNotFoundException leads to
                    // the web fallback below.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + contextRate.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contextRate.startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    // No store app installed: open the store page in a browser instead
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + contextRate.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contextRate.startActivity(intent);
                }
                break;

            case R.id.fbmoreapps:
                Context contextMoreApps = AppController.getInstance().getApplicationContext();
                // Opens a fixed store listing; if no app can handle it, a toast is shown instead
                // of crashing.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Fast+Lane+Apps");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contextMoreApps.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(contextMoreApps, "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
                break;

            // The action bar Up button ID; routes to onBackPressed, which closes the whole task.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.fbNote10:
                Context contextNote10 = AppController.getInstance().getApplicationContext();
                // Opens a fixed web page, with the same toast on failure.
                Uri uri_note10 = Uri.parse("https://sites.google.com/view/fastlane-apps/home");
                Intent goToMarket_Note10 = new Intent(Intent.ACTION_VIEW, uri_note10);
                try {
                    goToMarket_Note10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contextNote10.startActivity(goToMarket_Note10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(contextNote10, "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad SDK is initialized before any ad objects are created further down.
        AudienceNetworkAds.initialize(this);

        // Rate dialog setup: shared instance, thresholds, install date and launch counter
        if (RateHelper.instance == null) {
            // Null is checked again under the class lock, so only the first thread to take the
            // lock builds the shared helper.
            synchronized (RateHelper.class) {
                if (RateHelper.instance == null) {
                    RateHelper.instance = new RateHelper(this);
                }
            }
        }
        RateHelper rateHelper = RateHelper.instance;
        // Thresholds for the check below: the prompt can appear from the third launch, and
        // installDays and remindInterval go to RateHelper.isOverDate together with the stored
        // dates.
        rateHelper.installDays = 0;
        rateHelper.launchTimesThreshold = 3;
        rateHelper.remindInterval = 1;
        // The install date is written only while the stored value is still 0, so the first launch
        // fixes it and later launches keep it.
        if (rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // Incremented on every onCreate: the first run reads the default 0 and stores 1, and the
        // third run stores 3, which meets the threshold.
        int launchTimes = rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // All four conditions must hold: the agree flag (true unless something stored false),
        // launch count, install age and remind interval. apply() updates the in-memory preferences
        // at once, so the count written just above is the one read here.
        if (rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getBoolean("android_rate_is_agree_show_dialog", true)
                && rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getInt("android_rate_launch_times", 0) >= rateHelper.launchTimesThreshold
                && RateHelper.isOverDate(rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_install_date", 0L), rateHelper.installDays)
                && RateHelper.isOverDate(rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_remind_interval", 0L), rateHelper.remindInterval)) {
            // Prevents attaching a dialog to an activity that is already finishing.
            if (!isFinishing()) {
                RateConfig rateConfig = rateHelper.config;
                int sdkVersion = Build.VERSION.SDK_INT;
                // API 21 and 22 get a custom dialog style; theme 0 falls back to the default
                // dialog theme from the activity's theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        (sdkVersion == Build.VERSION_CODES.LOLLIPOP || sdkVersion == Build.VERSION_CODES.LOLLIPOP_MR1) ? R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // Not cancelable, so the dialog only closes through one of its three buttons.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new RatePositiveListener(rateConfig, this, null));
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RateNeutralListener(this, null));
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new RateNegativeListener(this, null));
                builder.create().show();
            }
        }

        GridView gridView = findViewById(R.id.gvMain);
        // Grid items come from b.r.Wallpapers.all(); item clicks are handled by
        // GridItemClickListener, which is given this activity.
        WallpaperGridAdapter wallpaperGridAdapter = new WallpaperGridAdapter(this, b.r.Wallpapers.all());
        gridView.setAdapter(wallpaperGridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));


        //clickable Buttons
        FloatingActionButton fab_share_app;
        FloatingActionButton fab_Note10;
        FloatingActionButton fab_rate_us;
        FloatingActionButton fab_more_apps;
        fab_share_app = findViewById(R.id.fbShareApp);
        fab_rate_us = findViewById(R.id.fbrateus);
        fab_more_apps = findViewById(R.id.fbmoreapps);
        fab_Note10 = findViewById(R.id.fbNote10);

        // All four buttons share the onClick switch above.
        fab_share_app.setOnClickListener(this);
        fab_rate_us.setOnClickListener(this);
        fab_more_apps.setOnClickListener(this);
        fab_Note10.setOnClickListener(this);


        //Load all the Ads.
        firstInterstitialAd = new InterstitialAd(this, getString(R.string.InterstitialAd1));
        // Each ad has its own listener type that holds this activity; loading starts here and
        // results arrive through those listeners.
        FirstInterstitialListener firstInterstitialListener = new FirstInterstitialListener(this);
        InterstitialAd.InterstitialLoadAdConfig firstLoadAdConfig = firstInterstitialAd.buildLoadAdConfig().withAdListener(firstInterstitialListener).build();
        firstInterstitialAd.loadAd(firstLoadAdConfig);

        secondInterstitialAd = new InterstitialAd(this, getString(R.string.InterstitialAd2));
        SecondInterstitialListener secondInterstitialListener = new SecondInterstitialListener(this);
        InterstitialAd.InterstitialLoadAdConfig secondLoadAdConfig = secondInterstitialAd.buildLoadAdConfig().withAdListener(secondInterstitialListener).build();
        secondInterstitialAd.loadAd(secondLoadAdConfig);

        thirdInterstitialAd = new InterstitialAd(this, getString(R.string.InterstitialAd3));
        ThirdInterstitialListener thirdInterstitialListener = new ThirdInterstitialListener(this);
        InterstitialAd.InterstitialLoadAdConfig thirdLoadAdConfig = thirdInterstitialAd.buildLoadAdConfig().withAdListener(thirdInterstitialListener).build();
        thirdInterstitialAd.loadAd(thirdLoadAdConfig);

        // Kept in an instance field, unlike the static interstitials.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.NativeBanner));
        NativeBannerListener nativeBannerListener = new NativeBannerListener(this);
        NativeBannerAd.NativeLoadAdConfig nativeBannerLoadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerListener).build();
        nativeBannerAd.loadAd(nativeBannerLoadAdConfig);

    }

// _____________________ OPEN FULL SCREEN ACTIVITY ______________________ //


    public final void openFullScreen() {
        Bundle bundle = new Bundle();
        bundle.putInt("Position", position);
        // Source, intent and animations are written into the shared helper before start(). The
        // extras are put on that same intent before start(), so they travel with it.
        TransitionHelper transitionHelper = TransitionHelper.getInstance();
        transitionHelper.source = this;
        transitionHelper.intent = new Intent(transitionHelper.source, FullScreenActivity.class);
        transitionHelper.enterAnim = R.anim.fade_in;
        transitionHelper.exitAnim = R.anim.stay;
        // An inner-class instance, bound to the helper configured above.
        TransitionHelper.Starter starter = transitionHelper.new Starter();
        transitionHelper.intent.putExtras(bundle);
        starter.start();
    }

    @Override
    public void onBackPressed() {
        TransitionHelper.getInstance().exit(this);
        // Finishes this activity and every activity below it in the task that shares its affinity,
        // instead of only popping this one.
        finishAffinity();
    }
}
