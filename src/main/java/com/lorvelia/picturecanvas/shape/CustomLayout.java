/*
 * A RelativeLayout that calls onSoftInputHidden when a changed layout pass moves its bottom edge
 * lower than on the previous pass.
 */
package com.lorvelia.picturecanvas.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomLayout extends RelativeLayout {
	private SoftInputListener softInputListener;
	/**
	 * Starts at 0, so the first changed layout with a positive bottom also fires the listener.
	 */
	int previousBottom;

	public CustomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSoftInputListener(SoftInputListener softInputListener) {
		this.softInputListener = softInputListener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {

			if (previousBottom < bottom && softInputListener!=null) {
				softInputListener.onSoftInputHidden();
			}

		}
		// Updated on every pass, including unchanged ones, so each comparison is with the most
		// recent bottom.
		previousBottom = bottom;
	}

	public static interface SoftInputListener {
		public void onSoftInputHidden() ;
	}
}
