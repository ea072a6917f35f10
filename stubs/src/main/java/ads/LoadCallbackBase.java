package ads;

import adcore.LoadFailure;

/**
 * Stand-in for the ad service's load callback.
 */
public abstract class LoadCallbackBase {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadFailure failure);
}
