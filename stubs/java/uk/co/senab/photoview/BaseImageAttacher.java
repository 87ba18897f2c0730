// Working replacement for the base attacher of a custom fork of PhotoView (uk.co.senab.photoview),
// which no registry serves (PhotoView 1.2.4 itself is real, from Maven Central). It zooms and pans an
// ImageView's image through its matrix; subclasses keep the image in place in fixTranslation.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class BaseImageAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /** fits the image into the view */
    protected final Matrix baseMatrix = new Matrix();
    /** the user's zoom and pan on top of baseMatrix */
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final WeakReference<ImageView> imageViewRef;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float minScale = 1f;
    private float mediumScale = 1.75f;
    private float maxScale = 3f;
    private int lastWidth, lastHeight;

    public BaseImageAttacher(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                if (target >= minScale && target <= maxScale) {
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale() < mediumScale ? mediumScale : getScale() < maxScale ? maxScale : minScale;
                setScale(scale, e.getX(), e.getY());
                return true;
            }
        });
        updateBaseMatrix();
    }

    public ImageView getImageView() {
        return imageViewRef.get();
    }

    public float getMinimumScale() {
        return minScale;
    }

    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    /** The user's zoom: 1 shows the image as fitted. */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    /** Zooms to the scale around the view's centre. */
    public void setScale(float scale) {
        ImageView imageView = getImageView();
        if (imageView != null) {
            setScale(scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        }
    }

    private void setScale(float scale, float focusX, float focusY) {
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplayMatrix();
    }

    public Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Where the image lands in the view under the matrix; null without an image. */
    protected RectF getDisplayRect(Matrix matrix) {
        ImageView imageView = getImageView();
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    @Override
    public void onGlobalLayout() {
        ImageView imageView = getImageView();
        if (imageView != null && (imageView.getWidth() != lastWidth || imageView.getHeight() != lastHeight)) {
            updateBaseMatrix();
        }
    }

    /** Called when the view's image changes. */
    public void onViewChanged() {
        updateBaseMatrix();
    }

    /**
     * Moves suppMatrix so that the image doesn't leave a gap it could fill: centred where it is
     * smaller than the view, edge to edge where it is larger. False without an image.
     */
    protected boolean fixTranslation() {
        ImageView imageView = getImageView();
        RectF rect = getDisplayRect(getDrawMatrix());
        if (imageView == null || rect == null) {
            return false;
        }
        suppMatrix.postTranslate(delta(rect.left, rect.right, imageView.getWidth()),
                delta(rect.top, rect.bottom, imageView.getHeight()));
        return true;
    }

    private static float delta(float start, float end, int viewSize) {
        if (end - start <= viewSize) {
            return (viewSize - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < viewSize ? viewSize - end : 0;
    }

    protected void checkAndDisplayMatrix() {
        ImageView imageView = getImageView();
        if (imageView != null && fixTranslation()) {
            imageView.setImageMatrix(getDrawMatrix());
        }
    }

    private void updateBaseMatrix() {
        ImageView imageView = getImageView();
        if (imageView == null) {
            return;
        }
        lastWidth = imageView.getWidth();
        lastHeight = imageView.getHeight();
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        if (d != null && lastWidth > 0 && lastHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, lastWidth, lastHeight), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getImageView() == null || getImageView().getDrawable() == null) {
            return false;
        }
        v.getParent().requestDisallowInterceptTouchEvent(true);
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
