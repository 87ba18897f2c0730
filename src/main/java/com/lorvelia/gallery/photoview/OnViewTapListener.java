package com.lorvelia.gallery.photoview;

import android.view.View;

/**
 * A callback to be invoked when the ImageView is clicked
 */
public interface OnViewTapListener {

	/**
	 * A callback that will be triggered when the ImageView is tapped
	 *
	 * @param view View the user tapped.
	 * @param x    X position of the tap
	 * @param y    Y position of the tap
	 */
	void onViewTap(View view, float x, float y);
}
