/*
 * Outline provider that fills a view's outline from a shared clipper and picks its behaviour by
 * kind.
 */
package app.provider;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.outline.ViewClipBase;

/**
 * Gives a view's outline from its clipper: kind 2 takes the clipper's shape path.
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final ViewClipBase clipper;
    public final int kind;

    public ClipOutlineProvider(ViewClipBase clipper, int kind) {
        this.clipper = clipper;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Only kind 2 sets the outline, reading the clipper's path at each call; any other kind
        // leaves the outline as the platform passed it in.
        switch (kind) {
            case 2:
                outline.setPath(clipper.path);
                return;
            default:
        }
    }
}
