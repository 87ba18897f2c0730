package com.lorvelia.gallery.photoview;

import android.widget.ImageView;

/**
 * A callback to be invoked when the ImageView is tapped outside the displayed photo
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * A callback for when the user taps outside the photo.
	 *
	 * @param imageView The ImageView / PhotoView object the user tapped on.
	 */
	void onOutsidePhotoTap(ImageView imageView);
}
