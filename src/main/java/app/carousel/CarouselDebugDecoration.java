package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.softtl.banglavoicecalculator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.ItemDecorationBase;

/**
 * Draws a debug guide line across the carousel for each entry in the debug list.
 */
public final class CarouselDebugDecoration extends ItemDecorationBase {
    public final Paint paint = new Paint();
    public final List<DebugLine> debugKeylines;

    public CarouselDebugDecoration() {
        // The list starts empty and cannot be added to, so drawDebugLines draws no lines.
        debugKeylines = Collections.unmodifiableList(new ArrayList<>());
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void drawDebugLines(Canvas canvas, RecyclerView recyclerView) {
        float startY;
        float startX;
        float stopY;
        float stopX;
        Paint paint = this.paint;
        // The dimension resource replaces the 5 px width from the constructor on every draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.debug_line_width));
        for (DebugLine keyline : debugKeylines) {
            // A blend factor of 0 keeps the first colour unchanged: each channel is first * 1 +
            // second * 0, so the paint is Color.MAGENTA.
            float blendFactor = 1.0f - 0.0f;
            float alpha = (Color.alpha(Color.MAGENTA) * blendFactor) + (Color.alpha(Color.BLUE) * 0.0f);
            float red = (Color.red(Color.MAGENTA) * blendFactor) + (Color.red(Color.BLUE) * 0.0f);
            float green = (Color.green(Color.MAGENTA) * blendFactor) + (Color.green(Color.BLUE) * 0.0f);
            float blue = (blendFactor * Color.blue(Color.MAGENTA)) + (0.0f * Color.blue(Color.BLUE));
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // A horizontal carousel gets a line along y from the parent top to bottom at x = 0, a
            // vertical one a line along x from the parent left to right at y = 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                startY = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentTop();
                stopY = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentBottom();
                stopX = 0.0f;
                startX = 0.0f;
            } else {
                startX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentLeft();
                stopX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentRight();
                stopY = 0.0f;
                startY = 0.0f;
            }
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }
}
