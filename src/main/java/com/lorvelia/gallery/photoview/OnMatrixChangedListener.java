package com.lorvelia.gallery.photoview;

import android.graphics.RectF;

/**
 * Interface definition for a callback to be invoked when the internal Matrix in
 * ImageView has changed
 */
public interface OnMatrixChangedListener {

	/**
	 * Callback for when the Matrix displaying the Drawable has changed. This
	 * could be because the View's bounds have changed, or the user has zoomed.
	 *
	 * @param rect the new displayed bounds
	 */
	void onMatrixChanged(RectF rect);
}
