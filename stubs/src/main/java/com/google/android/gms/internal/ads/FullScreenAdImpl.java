package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.util.Log;

import adclient.RemoteAdService;
import ads.FullScreenAd;

/**
 * Stand-in for the ad service's loaded full-screen ad: showing it only logs, nothing is drawn.
 */
public final class FullScreenAdImpl extends FullScreenAd {
    public final RemoteAdService remoteService = new RemoteAdService();

    @Override
    public void show(Activity activity) {
        Log.i("Ads", "Full-screen ad shows (stand-in: nothing is drawn).");
    }
}
