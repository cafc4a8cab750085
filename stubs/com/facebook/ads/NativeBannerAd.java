package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Part of the Audience Network stand-in: a small native ad whose texts the app lays out. */
public class NativeBannerAd extends Ad {

    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        load(config.listener);
    }

    /**
     * Fixed text; the real SDK returns the loaded ad's advertiser.
     */
    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /** The stand-in counts no clicks or impressions. */
    public void registerViewForInteraction(View view) {
    }

    /** Builds itself: withAdListener and build stand for the SDK's builder. */
    public class NativeLoadAdConfig {

        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
