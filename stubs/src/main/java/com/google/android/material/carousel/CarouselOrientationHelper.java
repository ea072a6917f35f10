package com.google.android.material.carousel;

/**
 * Stand-in for the carousel library's bounds helper: the getParent methods give the bounds of the
 * layout for its orientation.
 */
public abstract class CarouselOrientationHelper {
    /** RecyclerView.HORIZONTAL (0) or VERTICAL (1). */
    public final int orientation;

    /** The second value is the library's own kind of helper, which the stand-in doesn't need. */
    public CarouselOrientationHelper(int orientation, int helperKind) {
        this.orientation = orientation;
    }

    public abstract int getParentBottom();

    public abstract int getParentLeft();

    public abstract int getParentRight();

    public abstract int getParentStart();

    public abstract int getParentTop();
}
