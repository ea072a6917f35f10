package com.google.android.gms.internal.ads;

/**
 * Stand-in for the carousel library's bounds helper: a(), b(), c(), d() and e() give the bottom,
 * left, right, start and top bounds of the layout for its orientation.
 */
public abstract class G1_2 {
    /** RecyclerView.HORIZONTAL (0) or VERTICAL (1). */
    public final int orientation;

    /** The second value is the library's own kind of helper, which the stand-in doesn't need. */
    public G1_2(int orientation, int helperKind) {
        this.orientation = orientation;
    }

    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();
}
