package com.lorvelia.gallery.photoview;

/**
 * Callback when the user drags the view by a single touch.
 */
public interface OnViewDragListener {

	/**
	 * Callback for when the photo is experiencing a drag event. This cannot be invoked when the
	 * user is scaling.
	 *
	 * @param dx The change in the X co-ordinate since the last call
	 * @param dy The change in the Y co-ordinate since the last call
	 */
	void onDrag(float dx, float dy);
}
