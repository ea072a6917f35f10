/*
 * Static helper that asks the accessibility manager for a bar's timeout with 0 as the base, so any
 * nonzero answer comes from the accessibility settings.
 */
package bars;

import android.view.accessibility.AccessibilityManager;

public final class TimeoutHelper {
    private TimeoutHelper() {
    }

    /**
     * The timeout that the accessibility services ask for a bar with these content flags (0 when
     * they ask for none, so the queue's default applies).
     */
    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int flags) {
        return accessibilityManager.getRecommendedTimeoutMillis(0, flags);
    }
}
