package com.sd.lib.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * Span whose image is asked for at each measure and draw ({@link #onGetBitmap()}), so it can
 * arrive later (loaded from the network); until then the default drawable is shown. The view
 * showing the text is kept (weakly) to be redrawn when the image arrives.
 */
public abstract class FDynamicDrawableSpan extends ReplacementSpan
{
    private final WeakReference<View> mView;
    private final ImageSpanHelper mHelper = new ImageSpanHelper();

    public FDynamicDrawableSpan(View view)
    {
        mView = new WeakReference<>(view);
    }

    public View getView()
    {
        return mView.get();
    }

    /** Width of the image; 0 makes it as tall as the text. */
    public void setWidth(int width)
    {
        mHelper.setWidth(width);
    }

    public ImageSpanHelper getHelper()
    {
        return mHelper;
    }

    /** Resource shown while there is no bitmap. */
    protected abstract int getDefaultDrawableResId();

    /** The image, or null while it is not available. */
    protected abstract Bitmap onGetBitmap();

    private Drawable getDrawable()
    {
        final View view = getView();
        final Bitmap bitmap = onGetBitmap();
        if (bitmap != null && view != null)
            return new BitmapDrawable(view.getResources(), bitmap);
        final int resId = getDefaultDrawableResId();
        if (resId == 0 || view == null)
            return null;
        return ContextCompat.getDrawable(view.getContext(), resId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        return mHelper.getSize(getDrawable(), paint, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        final Drawable drawable = getDrawable();
        mHelper.getSize(drawable, paint, null);
        mHelper.draw(canvas, drawable, x, top, y, bottom, paint);
    }
}
