package adclient;

import com.google.ads.mediation.ContentCallback;

/**
 * Stand-in for the ad service's wrapper that carries a content callback to its remote side.
 */
public final class ContentCallbackWrapper {
    public final ContentCallback callback;

    public ContentCallbackWrapper(ContentCallback callback) {
        this.callback = callback;
    }
}
