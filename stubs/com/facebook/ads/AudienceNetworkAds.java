package com.facebook.ads;

import android.content.Context;

/** Part of the Audience Network stand-in: the SDK's start. */
public final class AudienceNetworkAds {

    private static boolean initialized;

    public static void initialize(Context context) {
        // Only sets a flag, and the context is ignored.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
