package adlog;

import android.util.Log;

/**
 * Stand-in for the ad service's log.
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
