package com.google.android.material.carousel;

import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselScrollRange;

/**
 * Stand-in for the carousel library's layout manager: it keeps the RecyclerView's size, padding
 * and direction, and the bounds helper for its orientation. It lays out no items.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    /** The RecyclerView's width and height, as of the last refresh. */
    public int width;
    public int height;
    public final CarouselOrientationHelper orientationHelper;
    /** The adapter position that the carousel stands at. */
    public int position;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
        orientationHelper = new CarouselScrollRange(this, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    /** Takes the RecyclerView's current size. */
    public void refresh() {
        width = recyclerView.getWidth();
        height = recyclerView.getHeight();
    }

    public int getPaddingBottom() {
        // Before setLayoutManager attaches it, recyclerView is null and these padding getters
        // throw, unlike the library's LayoutManager, which gives 0.
        return recyclerView.getPaddingBottom();
    }

    public int getPaddingLeft() {
        return recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView.getPaddingRight();
    }

    public int getPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public boolean isHorizontal() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    public boolean isLayoutRtl() {
        // Ignores orientation here, while the library's check is also false for a vertical
        // carousel.
        return recyclerView.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    /** The direction toward the target position on the carousel's axis. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        float direction = Math.signum(targetPosition - position);
        return isHorizontal() ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
