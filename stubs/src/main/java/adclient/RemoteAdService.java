package adclient;

import android.os.RemoteException;

/**
 * Stand-in for the ad service's remote side of a loaded ad; it keeps the content callback.
 */
public class RemoteAdService {
    public ContentCallbackWrapper contentCallback;

    public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
        contentCallback = callback;
    }
}
