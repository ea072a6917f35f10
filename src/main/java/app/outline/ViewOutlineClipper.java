package app.outline;

import android.view.View;
import app.provider.ClipOutlineProvider;

public final class ViewOutlineClipper extends ViewClipBase {

	public ViewOutlineClipper(View view) {
		// Installs the outline provider at construction, so the view's outline is built from this
		// clipper.
		this.attachOutlineProvider(view);
	}
	
	private void attachOutlineProvider(View view) {
		view.setOutlineProvider(new ClipOutlineProvider(this, 2));
	}
	
	@Override
	final public void applyClip(View view) {
		/* clip to the outline only when the shape is not rectangular */
		view.setClipToOutline(!rectangular);
		// A rectangular shape turns outline clipping off, so a plain redraw is enough; otherwise
		// the outline is recomputed through the provider.
		if (rectangular)
			view.invalidate();
		else
			view.invalidateOutline();
	}

	@Override
	final public boolean isClipToOutline() {
		// Matches the flag that applyClip passes to setClipToOutline.
		return !rectangular;
	}

}
