/*
 * Load callback for a full-screen ad that writes its outcome to the activity. A failure clears
 * fullScreenAd. A success stores the ad, then registers a content callback built around this
 * object with the ad's remote service. A RemoteException during that registration is logged rather
 * than rethrown, and the ad stays stored.
 */
package app.calculator;

import android.os.RemoteException;

import com.google.ads.mediation.ContentCallback;
import com.google.android.gms.internal.ads.FullScreenAdImpl;
import com.softtl.banglavoicecalculator.MainActivity;

import adclient.ContentCallbackWrapper;
import adclient.RemoteAdService;
import adcore.LoadFailure;
import adlog.SdkLog;
import ads.FullScreenAd;
import ads.LoadCallbackBase;

public final class InterstitialLoadCallback extends LoadCallbackBase {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure failure) {

        activity.fullScreenAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        FullScreenAd ad = (FullScreenAd) obj;
        activity.fullScreenAd = ad;
        ContentCallback listener = new ContentCallback(this);
        // The loaded object must be this implementation type for its remote service to be reached.
        FullScreenAdImpl loadedAd = (FullScreenAdImpl) ad;
        try {
            RemoteAdService service = loadedAd.remoteService;
            // With no remote service, the ad is still kept, but no content callback is registered.
            if (service != null) {
                service.setContentCallback(new ContentCallbackWrapper(listener));
            }
        } catch (RemoteException e) {
            SdkLog.error("#007 Could not call remote method.", e);
        }
    }


}
