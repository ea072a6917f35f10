package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

import bars.BarCallback;
import bars.BarRecord;

/**
 * Stand-in for the bar library's queue: one bar shows at a time, each until its timeout or until
 * a newer bar replaces it.
 */
public final class SnackbarManager {
    /**
     * Only onShown and onDismissed are entry points here; the library's manager also offers show,
     * dismiss, and pausing and restoring the timeout.
     */
    private static SnackbarManager queue;

    /** Lock for currentSnackbar and nextSnackbar. */
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The record that shows. */
    public BarRecord currentSnackbar;
    /** The record that shows next. */
    public BarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (queue == null) {
            queue = new SnackbarManager();
        }
        return queue;
    }

    public boolean isCurrentSnackbarLocked(BarCallback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callbackRef.get() == callback;
    }

    /** Dismisses the record's bar after its timeout: none for -2, a default for 0 or less. */
    public void scheduleTimeoutLocked(BarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int timeout = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.postDelayed(() -> {
            synchronized (lock) {
                // Only the current record times out here, while the library also dismisses a
                // timed-out record that waits as next.
                if (currentSnackbar == record) {
                    cancelSnackbarLocked(record, 2);
                }
            }
        }, record, timeout);
    }

    /** Asks the record's bar to go with this event; false when the bar is gone. */
    public boolean cancelSnackbarLocked(BarRecord record, int event) {
        BarCallback callback = record.callbackRef.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Makes the next record current and shows its bar. */
    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) {
            return;
        }
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        BarCallback callback = currentSnackbar.callbackRef.get();
        if (callback == null) {
            currentSnackbar = null;
        } else {
            callback.show();
        }
    }

    public void onShown(BarCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    public void onDismissed(BarCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }
}
