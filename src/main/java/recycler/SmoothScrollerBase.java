/*
 * Works out the scroll that brings a found target view fully into its parent's padded area and how
 * long that scroll takes, then writes both into a ScrollAction in onTargetFound. The time grows
 * linearly with distance at the device density and is then lengthened for a decelerating finish.
 */
package recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A linear smooth scroller: it scrolls a target view fully inside its parent's padded area at
 * 25 ms per inch, decelerating over the last stretch.
 */
public class SmoothScrollerBase {
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public final DisplayMetrics displayMetrics;
    /** The adapter position scrolled to. */
    public int targetPosition = -1;

    public SmoothScrollerBase(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /** How far the view must move along x to lie fully inside the parent's padded area. */
    public int calculateDx(View view, int position) {
        View parent = (View) view.getParent();
        return distanceInside(view.getLeft(), view.getRight(), parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight());
    }

    /** How far the view must move along y to lie fully inside the parent's padded area. */
    public int calculateDy(View view, int position) {
        View parent = (View) view.getParent();
        return distanceInside(view.getTop(), view.getBottom(), parent.getPaddingTop(), parent.getHeight() - parent.getPaddingBottom());
    }

    /**
     * Gives the shift that puts [viewStart, viewEnd] inside [boxStart, boxEnd], start edge first.
     * View 10..60 in box 20..97 gives 10, view 80..120 in box 1..97 gives -23, and a view already
     * inside gives 0. A view longer than the box is aligned to its start.
     */
    private static int distanceInside(int viewStart, int viewEnd, int boxStart, int boxEnd) {
        if (viewStart < boxStart) {
            return boxStart - viewStart;
        }
        return viewEnd > boxEnd ? boxEnd - viewEnd : 0;
    }

    /** Milliseconds per pixel. */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 160 dpi a pixel takes 25/160 ms, so 320 px take 50 ms.
        return 25.0f / displayMetrics.densityDpi;
    }

    public int calculateTimeForScrolling(int distance) {
        return (int) Math.ceil(Math.abs(distance) * calculateSpeedPerPixel(displayMetrics));
    }

    public int calculateTimeForDeceleration(int distance) {
        // Dividing by 0.3356 makes the time about three times the linear one: 50 ms becomes
        // ceil(148.99) = 149 ms.
        return (int) Math.ceil(calculateTimeForScrolling(distance) / 0.3356d);
    }

    /** The base knows no layout manager, so it gives no direction. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    /** Sets the action to the scroll that brings the found view inside the parent. */
    public void onTargetFound(View view, ScrollAction action) {
        int dx = calculateDx(view, targetPosition);
        int dy = calculateDy(view, targetPosition);
        // The move is timed by its straight-line length, so a diagonal move isn't timed by its
        // larger axis alone.
        int time = calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
        // No distance gives time 0 and leaves the action as it was.
        if (time > 0) {
            // Scrolling moves views opposite to the scroll, so the action takes the negated shift.
            action.dx = -dx;
            action.dy = -dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
