/*
 * Plain holder for a scroll request: distances, duration, interpolator, and a flag that is set
 * once these are filled in.
 */
package recycler;

import android.view.animation.Interpolator;

/**
 * The scroll that a smooth scroller asks for once it has found its target; changed marks it as set.
 */
public final class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
