package com.google.android.material.carousel;

import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselScrollRange;
import com.google.android.gms.internal.ads.G1_2;

/**
 * Stand-in for the carousel library's layout manager: it keeps the RecyclerView's size, padding
 * and direction, and the bounds helper for its orientation. It lays out no items.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    /** The RecyclerView's width and height, as of the last refresh. */
    public int n;
    public int o;
    public final G1_2 q;
    /** The adapter position that the carousel stands at. */
    public int position;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
        q = new CarouselScrollRange(this, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    /** Takes the RecyclerView's current size. */
    public void refresh() {
        n = recyclerView.getWidth();
        o = recyclerView.getHeight();
    }

    public int D() {
        return recyclerView.getPaddingBottom();
    }

    public int E() {
        return recyclerView.getPaddingLeft();
    }

    public int F() {
        return recyclerView.getPaddingRight();
    }

    public int G() {
        return recyclerView.getPaddingTop();
    }

    public boolean E0() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    public boolean F0() {
        return recyclerView.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return E0();
    }

    @Override
    public boolean canScrollVertically() {
        return !E0();
    }

    /** The direction toward the target position on the carousel's axis. */
    public PointF a(int targetPosition) {
        float direction = Math.signum(targetPosition - position);
        return E0() ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
