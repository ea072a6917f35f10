package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the library's CoordinatorLayout: a plain layout that a bar's parent search can meet.
 */
public class CoordinatorLayout extends FrameLayout {
    /**
     * Extends FrameLayout here, whereas the library's CoordinatorLayout is a ViewGroup that lays
     * out children through behaviors.
     */
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
