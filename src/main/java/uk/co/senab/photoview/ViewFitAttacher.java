/*
 * Makes the attached image cover a separate parent view's area and keeps it covered.
 * fitImageToView maps the parent's on-screen bounds into image-view coordinates (left, top, right,
 * bottom), then sets the scale floor so the image fills that area. fixTranslation clamps panning
 * against those bounds, and captureViewBitmap crops them from the rendered view. Nothing is fitted
 * until setParentView supplies a parent.
 */
package uk.co.senab.photoview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

public class ViewFitAttacher extends BaseImageAttacher {

	private View parentView;
	private int left, right, top, bottom;
	private int[] parentLocation = new int[2];
	private int[] viewLocation = new int[2];

	public ViewFitAttacher(ImageView imageView) {
		super(imageView);
		setMaximumScale(30.0f);
		setMediumScale(29.0f);
	}

	public Bitmap captureViewBitmap() {
		ImageView imageView = getImageView();
		if (imageView != null) {
			try {
				imageView.setDrawingCacheEnabled(true);
				imageView.buildDrawingCache();
				// Crops at (left, top) with the parent's size; with no parent view this throws, is
				// caught below, and null is returned.
				return Bitmap.createBitmap(imageView.getDrawingCache(), this.left, this.top, parentView.getWidth(), parentView.getHeight());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				imageView.setDrawingCacheEnabled(false);
				imageView.destroyDrawingCache();
			}
		}
		return null;
	}

	public void setParentView(View parentView) {
		this.parentView = parentView;
		fitImageToView();
	}

	// At least one side is positive and none is negative
	public boolean isRectSet() {
		return !(left <= 0 && right <= 0 && top <= 0 && bottom <= 0) && !(left < 0 || right < 0 || top < 0 || bottom < 0);
	}

	// Stores the parent view's bounds relative to the image view
	private void updateViewRect() {
		ImageView imageView = getImageView();
		if (imageView == null) {
			return;
		}
		if (parentView != null) {
			int parentHeight = parentView.getHeight();
			int parentWidth = parentView.getWidth();
			if (parentHeight <= 0 || parentWidth <= 0) {
				return;
			}
			parentView.getLocationOnScreen(parentLocation);
			imageView.getLocationOnScreen(viewLocation);
			// Parent offset from the image view, e.g. parent at screen (100, 200) and image view
			// at (40, 50) give left 60, top 150; a 300x400 parent then gives right 360, bottom
			// 550.
			int leftMargin = parentLocation[0] - viewLocation[0];
			int topMargin = parentLocation[1] - viewLocation[1];
			this.left = leftMargin;
			this.right = leftMargin + parentWidth;
			this.top = topMargin;
			this.bottom = topMargin + parentHeight;
		}
	}

	@Override
	public void onGlobalLayout() {
		super.onGlobalLayout();
		ImageView imageView = getImageView();
		if (imageView != null) {
			fitImageToView();
		}
	}

	@Override
	public void onViewChanged() {
		super.onViewChanged();
		ImageView imageView = getImageView();
		if (imageView != null) {
			fitImageToView();
		}
	}

	// Keeps the image edges from moving inside the parent view's bounds
	@Override
	protected boolean fixTranslation() {
		ImageView imageView = getImageView();
		if (imageView == null) {
			return false;
		}
		Matrix m = getDrawMatrix();
		RectF rect = getDisplayRect(m);
		if (rect == null) {
			return false;
		}
		float deltaX = 0, deltaY = 0;
		if (parentView != null && isRectSet()) {
			// Each axis closes the gap on one side only, e.g. image top 170 against bound top 150
			// gives deltaY -20, moving the image up; top and left win if both sides gap.
			if (rect.top > top) {
				deltaY = top - rect.top;
			} else if (rect.bottom < bottom) {
				deltaY = bottom - rect.bottom;
			}
			if (rect.left > left) {
				deltaX = left - rect.left;
			} else if (rect.right < right) {
				deltaX = right - rect.right;
			}
		}
		// With no parent or unset bounds the deltas stay zero, so this posts no movement yet still
		// returns true.
		suppMatrix.postTranslate(deltaX, deltaY);
		return true;
	}

	private void fitImageToView() {
		if (parentView == null || !hasDrawable(getImageView())) {
			return;
		}
		float parentHeight = parentView.getHeight();
		float parentWidth = parentView.getWidth();
		Matrix tempMatrix = baseMatrix;
		RectF tempSrc = getDisplayRect(tempMatrix);
		if (tempSrc == null) {
			return;
		}
		float imageHeight = tempSrc.height();
		float imageWidth = tempSrc.width();
		if (parentHeight <= 0 || parentWidth <= 0 || imageHeight <= 0 || imageWidth <= 0) {
			return;
		}
		updateViewRect();
		float parentImageRatio = parentWidth / parentHeight;
		float imageRatio = imageWidth / imageHeight;
		// Picks the axis whose fit covers both: parent 400x800 (ratio 0.5) and image 200x300
		// (about 0.67) fit height at 800/300 ≈ 2.67, making the width 533, wider than 400.
		if (imageRatio <= parentImageRatio) {
			applyFitScale(parentWidth, imageWidth);
		} else {
			applyFitScale(parentHeight, imageHeight);
		}
	}

	private void applyFitScale(float viewSize, float imageSize) {
		if (viewSize <= 0 || imageSize <= 0) {
			return;
		}
		float neededScale = viewSize / imageSize;
		// Below 1 the image is already larger on this axis, so only the floor is set; above the
		// maximum scale nothing changes.
		if (neededScale < 1f) {
			setMinimumScale(neededScale);
		} else if (neededScale == 1f) {
			setMinimumScale(1f);
		} else if (neededScale <= getMaximumScale()) {
			setScale(neededScale);
			setMinimumScale(neededScale);
		}
	}

	private static boolean hasDrawable(ImageView view) {
		return view != null && view.getDrawable() != null;
	}

}
