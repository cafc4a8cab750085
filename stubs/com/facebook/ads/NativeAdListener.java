package com.facebook.ads;

/** Part of the Audience Network stand-in: the callbacks of a native ad. */
public interface NativeAdListener extends AdListener {
}
