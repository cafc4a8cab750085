package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK, which can't be reached here. Every request with a
 * placement id fills at once; one with an empty id fails with an error.
 */
public abstract class Ad {

    private final String placementId;
    boolean loaded;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    void load(AdListener listener) {
        loaded = !placementId.isEmpty();
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError("No fill"));
        }
    }
}
