package com.lorvelia.gallery.photoview;

import android.view.MotionEvent;

/**
 * 当单指滑动ImageView时会回调此方法
 */
public interface OnSingleFlingListener {

	/**
	 * A callback to receive a single fling (move finger and fling away), with the velocity
	 * in the x and y directions.
	 * @return indicate whether has handled this event
	 */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
