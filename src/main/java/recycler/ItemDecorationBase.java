/*
 * Routes RecyclerView's after-items drawing to drawDebugLines, so the lines a subclass draws land
 * on top of the items.
 */
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration that draws debug lines over the RecyclerView.
 */
public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {
    /**
     * The default three-argument onDrawOver calls this form.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        drawDebugLines(canvas, parent);
    }

    public abstract void drawDebugLines(Canvas canvas, RecyclerView recyclerView);
}
