package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import bars.BarCallback;
import bars.BarRecord;

/**
 * Stand-in for the bar library's queue: one bar shows at a time, each until its timeout or until
 * a newer bar replaces it.
 */
public final class zd {
    private static zd queue;

    /** Lock for v and w. */
    public final Object t = new Object();
    public final Handler u = new Handler(Looper.getMainLooper());
    /** The record that shows. */
    public BarRecord v;
    /** The record that shows next. */
    public BarRecord w;

    public static synchronized zd j() {
        if (queue == null) {
            queue = new zd();
        }
        return queue;
    }

    public boolean k(BarCallback callback) {
        return v != null && callback != null && v.callbackRef.get() == callback;
    }

    /** Dismisses the record's bar after its timeout: none for -2, a default for 0 or less. */
    public void o(BarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int timeout = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        u.removeCallbacksAndMessages(record);
        u.postDelayed(() -> {
            synchronized (t) {
                if (v == record) {
                    h(record, 2);
                }
            }
        }, record, timeout);
    }

    /** Asks the record's bar to go with this event; false when the bar is gone. */
    public boolean h(BarRecord record, int event) {
        BarCallback callback = record.callbackRef.get();
        if (callback == null) {
            return false;
        }
        u.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Makes the next record current and shows its bar. */
    public void q() {
        if (w == null) {
            return;
        }
        v = w;
        w = null;
        BarCallback callback = v.callbackRef.get();
        if (callback == null) {
            v = null;
        } else {
            callback.show();
        }
    }

    public void shown(BarCallback callback) {
        synchronized (t) {
            if (k(callback)) {
                o(v);
            }
        }
    }

    public void dismissed(BarCallback callback) {
        synchronized (t) {
            if (k(callback)) {
                v = null;
                q();
            }
        }
    }
}
