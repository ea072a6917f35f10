package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.FullScreenAdImpl;

/**
 * Stand-in for the ad service's full-screen ad. No ad service is reached: every load hands its
 * callback a stand-in ad, which draws nothing when shown.
 */
public abstract class FullScreenAd {
    public abstract void show(Activity activity);

    public static void load(Context context, LoadCallbackBase callback) {
        callback.onAdLoaded(new FullScreenAdImpl());
    }
}
