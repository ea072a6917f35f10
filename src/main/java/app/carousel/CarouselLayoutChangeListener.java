/*
 * Watches a view's layout and, only when any of its four bounds differs from the previous ones,
 * posts a DeferredAction built from the carousel layout manager and code 15 to the view's message
 * queue. Posting runs the action after the current layout pass instead of inside the callback.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import runnables.DeferredAction;

/**
 * Posts a refresh for the carousel layout manager whenever the view's bounds change.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view,
                                     int left,
                                     int top,
                                     int right,
                                     int bottom,
                                     int oldLeft,
                                     int oldTop,
                                     int oldRight,
                                     int oldBottom) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Redoing the layout with equal bounds, such as (0,0,100,50) both times, posts nothing,
        // while a width change to 120 posts one action.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new DeferredAction(layoutManager, 15));
        }

    }
}
