package com.google.ads.mediation;

import ads.LoadCallbackBase;

/**
 * Stand-in for the ad service's content callback of a full-screen ad, made from its load callback.
 */
public final class ContentCallback {
    public final LoadCallbackBase loadCallback;

    public ContentCallback(LoadCallbackBase loadCallback) {
        this.loadCallback = loadCallback;
    }
}
