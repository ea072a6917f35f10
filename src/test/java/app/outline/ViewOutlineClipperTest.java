/*
 * Checks that a ViewOutlineClipper puts a ClipOutlineProvider on its view, and that applyClip
 * turns clip-to-outline on for a round path and off again once the shape is marked rectangular.
 */
package app.outline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.provider.ClipOutlineProvider;

@RunWith(RobolectricTestRunner.class)
public class ViewOutlineClipperTest {
    @Test
    public void aRoundShapeClipsToItsOutlineAndARectangularOneDoesNot() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewOutlineClipper clipper = new ViewOutlineClipper(view);
        assertTrue(view.getOutlineProvider() instanceof ClipOutlineProvider);

        // A circle with rectangular cleared is the round case; the provider then builds a
        // non-empty outline from that path.
        clipper.path.addCircle(50, 50, 50, Path.Direction.CW);
        clipper.rectangular = false;
        clipper.applyClip(view);
        assertTrue(view.getClipToOutline());
        assertTrue(clipper.isClipToOutline());
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        assertFalse(outline.isEmpty());

        // Marking the shape rectangular again turns clipping off on both the view and the clipper.
        clipper.rectangular = true;
        clipper.applyClip(view);
        assertFalse(view.getClipToOutline());
        assertFalse(clipper.isClipToOutline());
    }
}
