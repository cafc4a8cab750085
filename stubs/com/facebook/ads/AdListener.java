package com.facebook.ads;

/** Part of the Audience Network stand-in: the callbacks of every ad request. */
public interface AdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
