package adclient;

import com.google.ads.mediation.d;

/**
 * Stand-in for the ad service's wrapper that carries a content callback to its remote side.
 */
public final class ContentCallbackWrapper {
    public final d callback;

    public ContentCallbackWrapper(d callback) {
        this.callback = callback;
    }
}
