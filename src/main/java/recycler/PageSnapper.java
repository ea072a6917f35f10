/*
 * Measures how far a view's centre sits from the RecyclerView's centre, for snapping that view to
 * the middle; an axis the layout manager doesn't scroll stays 0.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest the RecyclerView's centre to that centre.
 */
public final class PageSnapper {
    public final RecyclerView recyclerView;

    public PageSnapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The distance from the view's centre to the RecyclerView's centre on the scrolling axis. */
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int[] distance = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Uses the full width and integer halves, not the padded area: a view at 60..100 in a
            // 100-wide list gives 80 - 50 = 30, which is positive when the view is past the
            // centre.
            distance[0] = (view.getLeft() + view.getRight()) / 2 - recyclerView.getWidth() / 2;
        }
        if (layoutManager.canScrollVertically()) {
            distance[1] = (view.getTop() + view.getBottom()) / 2 - recyclerView.getHeight() / 2;
        }
        return distance;
    }
}
