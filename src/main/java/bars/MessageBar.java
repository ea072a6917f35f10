/*
 * Wraps a content view in a frame and exposes managerCallback so the shared bar queue can show and
 * remove it. show attaches the frame along the parent's bottom and dismiss detaches it, and each
 * then reports back to the queue.
 */
package bars;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarManager;
import com.softtl.banglavoicecalculator.R;

/**
 * A message bar shown at the bottom of its parent, one at a time through the bar queue.
 */
public final class MessageBar {
    /** Theme attributes; with both set, the bar's content comes from the themed layout. */
    public static final int[] LAYOUT_ATTRS = {R.attr.barButtonStyle, R.attr.barTextStyle};

    public final ViewGroup parent;
    /** Holds the content as its child 0. */
    public final FrameLayout barView;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    /**
     * Both methods pass this callback object to the queue, which is how the queue matches the
     * report to the record that holds it.
     */
    public final BarCallback managerCallback = new BarCallback() {
        @Override
        public void show() {
            // Full width, own height and bottom gravity put the bar along the parent's bottom
            // edge.
            parent.addView(barView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            SnackbarManager.getInstance().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            // The frame is removed before the queue hears of the dismissal.
            parent.removeView(barView);
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    /** contentCallback is the content's own animation callback, which this bar doesn't use. */
    public MessageBar(Context context, ViewGroup parent, View content, View contentCallback) {
        this.parent = parent;
        barView = new FrameLayout(context);
        barView.addView(content);
        // The queue holds the callback weakly, so the view keeps the bar alive while it shows.
        barView.setTag(this);
        accessibilityManager = context.getSystemService(AccessibilityManager.class);
    }
}
