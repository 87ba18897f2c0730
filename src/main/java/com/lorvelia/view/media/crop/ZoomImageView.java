package com.lorvelia.view.media.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image under the crop mask: it first covers the crop square (the view's width less the
 * horizontal padding on each side, centred vertically), then follows drags and pinches, and
 * gives back what the square shows.
 */
public class ZoomImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private int horizontalPadding;
    private float lastX;
    private float lastY;
    private boolean placed;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    private RectF cropRect() {
        float side = getWidth() - 2f * horizontalPadding;
        float top = (getHeight() - side) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        placed = false;
        super.setImageBitmap(bm);
        place();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    /** Scales the image to cover the crop square and centres it on the square. */
    private void place() {
        Drawable d = getDrawable();
        if (placed || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF crop = cropRect();
        float scale = Math.max(crop.width() / d.getIntrinsicWidth(), crop.height() / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(crop.centerX() - d.getIntrinsicWidth() * scale / 2f, crop.centerY() - d.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(matrix);
        placed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    /** What the crop square shows, as a bitmap of the square's size. */
    public Bitmap getCroppedBitmap() {
        RectF crop = cropRect();
        Bitmap bitmap = Bitmap.createBitmap(Math.round(crop.width()), Math.round(crop.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-crop.left, -crop.top);
        Drawable d = getDrawable();
        if (d != null) {
            canvas.concat(matrix);
            d.draw(canvas);
        }
        return bitmap;
    }
}
