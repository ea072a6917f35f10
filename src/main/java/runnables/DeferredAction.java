/*
 * Runnable that acts by kind: kind 15 calls refresh on its CarouselLayoutManager target, and any
 * other kind does nothing.
 */
package runnables;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * A posted action chosen by kind: 15 refreshes a carousel layout manager.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The target must be a CarouselLayoutManager here, or the cast throws.
            case 15:
                ((CarouselLayoutManager) target).refresh();
                return;
            default:
        }
    }
}
