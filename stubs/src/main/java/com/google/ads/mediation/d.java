package com.google.ads.mediation;

import ads.LoadCallbackBase;

/**
 * Stand-in for the ad service's content callback of a full-screen ad, made from its load callback.
 */
public final class d {
    public final LoadCallbackBase loadCallback;

    public d(LoadCallbackBase loadCallback) {
        this.loadCallback = loadCallback;
    }
}
