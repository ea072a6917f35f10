/*
 * Orientation helper whose edge getters answer from a CarouselLayoutManager's width, height and
 * padding. Kind 0 takes padding on left and right only; every other kind takes it on top and
 * bottom only. The kind also picks the superclass's first argument: 1 for kind 0, 0 for kind 1, 1
 * for any other kind.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselOrientationHelper;

/**
 * Reports the carousel layout manager's bounds for one of two orientations, selected by kind.
 */
public final class CarouselScrollRange extends CarouselOrientationHelper {
    public final CarouselLayoutManager layoutManager;
    public final int kind;

    public CarouselScrollRange(CarouselLayoutManager layoutManager, int kind) {
        super(kind == 1 ? 0 : 1, 2);
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getParentBottom() {
        switch (kind) {
            case 0:
                // Kind 0 ignores vertical padding, so top is 0 and bottom is the full height.
                return layoutManager.height;

            default:
                // With height 800 and bottom padding 16, this gives 784.
                return layoutManager.height - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getParentLeft() {
        switch (kind) {
            case 0:
                // With width 400 and 16 px padding on each side, kind 0 spans from 16 to 384.
                return layoutManager.getPaddingLeft();

            default:
                return 0;
        }
    }

    @Override
    public final int getParentRight() {
        switch (kind) {
            case 0:
                return layoutManager.width - layoutManager.getPaddingRight();

            default:
                return layoutManager.width;
        }
    }

    @Override
    public final int getParentStart() {
        switch (kind) {
            case 0:
                return 0;

            default:
                // For non-zero kinds, the result is the width only when isLayoutRtl() holds.
                if (layoutManager.isLayoutRtl()) {
                    // In right-to-left layout, the start edge is the far side, at the full width.
                    return layoutManager.width;
                } else {
                    return 0;
                }
        }
    }

    @Override
    public final int getParentTop() {
        switch (kind) {
            case 0:
                return 0;

            default:
                return layoutManager.getPaddingTop();
        }
    }
}
