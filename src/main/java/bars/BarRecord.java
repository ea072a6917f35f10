/*
 * Queue entry for one bar; the weak reference lets a bar that nothing else holds be collected,
 * after which get() returns null.
 */
package bars;

import java.lang.ref.WeakReference;

/**
 * A bar's place in the queue: its timeout and a weak reference to its callback.
 */
public final class BarRecord {
    public int duration;
    public final WeakReference<BarCallback> callbackRef;

    public BarRecord(int duration, BarCallback callback) {
        this.duration = duration;
        this.callbackRef = new WeakReference<>(callback);
    }
}
