/*
 * FrameLayout that passes its width measure spec as the height spec too, so with an exact width of
 * 300px it is also measured 300px tall.
 */
package com.lorvelia.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareFrameLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// widthMeasureSpec 等同heightMeasureSpec 即正方形
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
