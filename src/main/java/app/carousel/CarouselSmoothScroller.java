/*
 * One scroller whose overrides behave according to mode. Mode 0 needs a CarouselLayoutManager
 * target: its dx and dy are 0, and its scroll vector comes from the manager. Mode 1 needs a
 * PageSnapper target: it scrolls with a density-based speed, caps the deceleration time at 100,
 * and on finding the target fills the action with the snapper's final snap distances. Any override
 * not claimed by the current mode, and every override for other modes, defers to the base
 * scroller.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import recycler.PageSnapper;
import recycler.ScrollAction;
import recycler.SmoothScrollerBase;

/**
 * Smooth scroll helper: 0 = scrolls for a CarouselLayoutManager target, 1 = paced snapping for a
 * PageSnapper target.
 */
public final class CarouselSmoothScroller extends SmoothScrollerBase {
    public final int mode;
    public final Object target;

    public CarouselSmoothScroller(int mode, Context context, Object target) {
        super(context);

        this.mode = mode;
        this.target = target;
    }

    @Override
    public int calculateDx(View view, int position) {
        switch (mode) {
            case 0:
                {
                    ((CarouselLayoutManager) target).getClass();
                    return 0;
                }
            default:
                return super.calculateDx(view, position);
        }
    }

    @Override
    public int calculateDy(View view, int position) {
        switch (mode) {
            case 0:
                {
                    ((CarouselLayoutManager) target).getClass();
                    return 0;
                }
            default:
                return super.calculateDy(view, position);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // The speed scales inversely with screen density: densityDpi 400 gives 100/400 =
                // 0.25.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForDeceleration(int i) {
        switch (mode) {
            case 1:
                // A base time of 250 is cut to 100; shorter times pass unchanged.
                return Math.min(100, super.calculateTimeForDeceleration(i));
            default:
                return super.calculateTimeForDeceleration(i);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (mode) {
            case 0:
                return ((CarouselLayoutManager) target).computeScrollVectorForPosition(targetPosition);
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public void onTargetFound(View view, ScrollAction action) {
        switch (mode) {
            case 1:
                {
                    PageSnapper snapper = (PageSnapper) target;
                    
                    // The returned pair holds the remaining x distance first and the remaining y
                    // distance second.
                    int[] snapDistances = snapper.calculateDistanceToFinalSnap(snapper.recyclerView.getLayoutManager(), view);
                    int dx = snapDistances[0];
                    int dy = snapDistances[1];
                    // The larger axis sets the time. For dx 300 and dy 0, the capped 100 gives
                    // ceil(100 / 0.3356) = 298, so mode 1 never exceeds 298.
                    int time = (int) Math.ceil(calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                    // A zero time, as for a target already at zero distance, leaves the action
                    // unchanged.
                    if (time > 0) {
                        DecelerateInterpolator interpolator = decelerateInterpolator;
                        action.dx = dx;
                        action.dy = dy;
                        action.duration = time;
                        action.interpolator = interpolator;
                        action.changed = true;
                    }
                    return;
                }
            default:
                super.onTargetFound(view, action);
                return;
        }
    }
}
