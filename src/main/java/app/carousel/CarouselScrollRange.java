package app.carousel;

import com.google.android.gms.internal.ads.G1_2;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Reports the carousel layout manager's bounds for one of two orientations, selected by kind.
 */
public final class CarouselScrollRange extends G1_2 {
    /**
     * Every accessor switches on kind: 0 picks one set of bounds, and any other value behaves like
     * 1.
     */
    public final CarouselLayoutManager layoutManager;
    public final int kind;

    public CarouselScrollRange(CarouselLayoutManager layoutManager, int kind) {
        // Passes 0 for kind 1 and 1 for any other kind; the second argument is always 2.
        super(kind == 1 ? 0 : 1, 2);
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int a() {
        switch (kind) {
            case 0:
                return layoutManager.o;

            default:
                return layoutManager.o - layoutManager.D();
        }
    }

    @Override
    public final int b() {
        switch (kind) {
            case 0:
                return layoutManager.E();

            default:
                return 0;
        }
    }

    @Override
    public final int c() {
        switch (kind) {
            case 0:
                return layoutManager.n - layoutManager.F();

            default:
                return layoutManager.n;
        }
    }

    @Override
    public final int d() {
        switch (kind) {
            case 0:
                return 0;

            default:
                // For non-zero kinds, the result is n only when F0() holds.
                if (layoutManager.F0()) {
                    return layoutManager.n;
                } else {
                    return 0;
                }
        }
    }

    @Override
    public final int e() {
        switch (kind) {
            case 0:
                return 0;

            default:
                return layoutManager.G();
        }
    }
}
