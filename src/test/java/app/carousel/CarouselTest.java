/*
 * Robolectric tests of the carousel pieces: the bounds each orientation's helper reports, the
 * layout-change listener that applies new bounds only through posted work and only when they
 * change, the smooth scroller's direction and snap pacing, and the debug decoration's stroke
 * width. Each test lays out a real RecyclerView in an activity with layOut, which idles the main
 * looper so that posted work has run.
 */
package app.carousel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselOrientationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.PageSnapper;
import recycler.ScrollAction;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A 100 × 50 RecyclerView with padding left 1, top 2, right 3, bottom 4 on a screen, joined as
     * the README does.
     */
    private RecyclerView layOut(CarouselLayoutManager layoutManager) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setPadding(1, 2, 3, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnLayoutChangeListener(new CarouselLayoutChangeListener(layoutManager));
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(recyclerView, new ViewGroup.LayoutParams(100, 50));
        // Idling runs the layout pass and whatever it posted, so each test starts from settled
        // bounds.
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView;
    }

    /**
     * Returned in the order bottom, left, right, start, top, which the assertions follow.
     */
    private static int[] bounds(CarouselOrientationHelper range) {
        return new int[] {range.getParentBottom(), range.getParentLeft(), range.getParentRight(),
                range.getParentStart(), range.getParentTop()};
    }

    @Test
    public void boundsOfVerticalAndHorizontalCarousels() {
        CarouselLayoutManager vertical = new CarouselLayoutManager(RecyclerView.VERTICAL);
        CarouselLayoutManager horizontal = new CarouselLayoutManager(RecyclerView.HORIZONTAL);
        layOut(vertical);
        layOut(horizontal);
        // Vertical keeps the side padding, left 1 and right 100 - 3 = 97, with the full height 50
        // and top 0. Horizontal keeps the top and bottom padding, top 2 and bottom 50 - 4 = 46,
        // with the full width. So only the cross axis is padded.
        assertArrayEquals(new int[] {50, 1, 97, 0, 0}, bounds(vertical.orientationHelper));
        assertArrayEquals(new int[] {46, 0, 100, 0, 2}, bounds(horizontal.orientationHelper));
    }

    @Test
    public void aChangeOfBoundsPostsARefreshAndTheSameBoundsNone() {
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(RecyclerView.HORIZONTAL);
        RecyclerView recyclerView = layOut(layoutManager);
        assertEquals(100, layoutManager.width);
        // The new width shows up only after the looper idles, so the update is posted rather than
        // applied during layout.
        recyclerView.layout(0, 0, 120, 60);
        assertEquals(100, layoutManager.width);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, layoutManager.width);
        assertEquals(60, layoutManager.height);

        // With the same old and new bounds nothing is posted, and the looper stays idle.
        new CarouselLayoutChangeListener(layoutManager).onLayoutChange(recyclerView, 0, 0, 120, 60, 0, 0, 120, 60);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void smoothScrollingTakesTheLayoutsDirectionAndSnappingIsPaced() {
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(RecyclerView.HORIZONTAL);
        RecyclerView recyclerView = layOut(layoutManager);
        // Built on the layout manager, kind 0 points along +x toward position 3 in a horizontal
        // carousel.
        CarouselSmoothScroller toPosition = new CarouselSmoothScroller(0, context, layoutManager);
        PointF vector = toPosition.computeScrollVectorForPosition(3);
        assertEquals(1f, vector.x, 0f);
        assertEquals(0f, vector.y, 0f);

        // Kind 1, built on a PageSnapper, centres the found view: 60..100 in a 100-wide list has
        // centre 80, which is 30 px past the middle at 50, and the action's dx is +30.
        CarouselSmoothScroller snapping = new CarouselSmoothScroller(1, context, new PageSnapper(recyclerView));
        View near = new View(context);
        near.layout(60, 0, 100, 50);
        ScrollAction action = new ScrollAction();
        snapping.onTargetFound(near, action);
        // 30 px at 100 ms per 160 px: ceil(ceil(ceil(18.75) / 0.3356) / 0.3356) ms.
        assertEquals(30, action.dx);
        assertEquals(170, action.duration);

        // A far view gets the full 1020 - 50 = 970 px on x and none on y, in 298 ms; changed stays
        // set.
        View far = new View(context);
        far.layout(1000, 0, 1040, 50);
        snapping.onTargetFound(far, action);
        assertEquals(970, action.dx);
        assertEquals(0, action.dy);
        assertEquals(298, action.duration);
        assertTrue(action.changed);
    }

    @Test
    public void drawingRunsTheDebugDecorationWithTheDimensStrokeWidth() {
        RecyclerView recyclerView = layOut(new CarouselLayoutManager(RecyclerView.HORIZONTAL));
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        recyclerView.addItemDecoration(decoration);
        // Drawing the list runs the decoration's onDrawOver, after which its paint has stroke
        // width 2 from the dimension resource.
        recyclerView.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        assertEquals(2f, decoration.paint.getStrokeWidth(), 0f);
    }
}
