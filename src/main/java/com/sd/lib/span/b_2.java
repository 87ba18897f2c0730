package com.sd.lib.span;

import android.graphics.Bitmap;
import android.view.View;

/** Short-named {@link FDynamicDrawableSpan}: a() the default resource, b() the bitmap, c() the view. */
public abstract class b_2 extends FDynamicDrawableSpan
{
    public b_2(View view)
    {
        super(view);
    }

    @Override
    protected final int getDefaultDrawableResId()
    {
        return a();
    }

    @Override
    protected final Bitmap onGetBitmap()
    {
        return b();
    }

    protected abstract int a();

    /** Width of the image; see {@link #setWidth(int)}. */
    public final void a(int width)
    {
        setWidth(width);
    }

    protected abstract Bitmap b();

    public final View c()
    {
        return getView();
    }
}
