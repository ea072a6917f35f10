/*
 * Holds a view's clip state, whether its shape is rectangular and its path, for subclasses that
 * apply that clip to a view.
 */
package app.outline;

import android.graphics.Path;
import android.view.View;

/**
 * A view's clipping state: whether its shape is rectangular, and the shape's path.
 */
public abstract class ViewClipBase {
    public boolean rectangular = true;
    public final Path path = new Path();

    public abstract void applyClip(View view);

    public abstract boolean isClipToOutline();
}
