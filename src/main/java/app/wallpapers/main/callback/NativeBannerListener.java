/*
 * When the native banner loads, fills the main screen's title and call-to-action views from the
 * activity's ad, makes the container visible and registers it for clicks. A failed load only logs,
 * so the container keeps whatever visibility the layout gave it.
 */
package app.wallpapers.main.callback;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.DalneRen.GalaxyM11Wallpapers.FastLanesMainClasses.MainActivity;
import com.DalneRen.GalaxyM11Wallpapers.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * Shows the loaded native banner on the main screen; it stays hidden until then.
 */
public class NativeBannerListener implements NativeAdListener {

    private static final String TAG = NativeBannerListener.class.getSimpleName();

    private final MainActivity activity;

    public NativeBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Taken from the activity's field, not from the ad argument, so that field must already
        // hold this ad when the load finishes.
        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        View container = activity.findViewById(R.id.native_banner_ad_container);
        TextView title = activity.findViewById(R.id.native_ad_title);
        TextView callToAction = activity.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeBannerAd.getAdvertiserName());
        callToAction.setText(nativeBannerAd.getAdCallToAction());
        // Made visible only after both texts are set, so the banner never appears with empty
        // labels.
        container.setVisibility(View.VISIBLE);
        // The whole container becomes the ad's interactive area, not just the call-to-action text.
        nativeBannerAd.registerViewForInteraction(container);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(TAG, "Native banner failed: " + adError.getErrorMessage());
    }
}
