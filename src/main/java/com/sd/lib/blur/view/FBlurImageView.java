package com.sd.lib.blur.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view that shows its image blurred (the blur radius, 15 by default, after down-sampling). */
public class FBlurImageView extends AppCompatImageView
{
    private static final int DOWN_SAMPLE = 4;

    private int mBlurRadius = 15;
    private boolean mBlurring;
    private Drawable mSourceDrawable;

    public FBlurImageView(Context context)
    {
        this(context, null);
    }

    public FBlurImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final Drawable drawable = getDrawable();
        if (drawable != null)
            setImageDrawable(drawable);
    }

    public void setBlurRadius(int radius)
    {
        radius = Math.max(0, radius);
        if (mBlurRadius != radius)
        {
            mBlurRadius = radius;
            if (mSourceDrawable != null)
                setImageDrawable(mSourceDrawable);
        }
    }

    public int getBlurRadius()
    {
        return mBlurRadius;
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        if (!mBlurring)
            mSourceDrawable = drawable;
        if (mBlurring || drawable == null || mBlurRadius == 0)
        {
            super.setImageDrawable(drawable);
            return;
        }
        final Bitmap bitmap = BlurUtils.toBitmap(drawable, DOWN_SAMPLE);
        if (bitmap == null)
        {
            super.setImageDrawable(drawable);
            return;
        }
        mBlurring = true;
        try
        {
            super.setImageDrawable(new BitmapDrawable(getResources(), BlurUtils.blur(bitmap, mBlurRadius)));
        } finally
        {
            mBlurring = false;
        }
    }

    @Override
    public void setImageResource(int resId)
    {
        setImageDrawable(resId == 0 ? null : androidx.core.content.ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        setImageDrawable(bm == null ? null : new BitmapDrawable(getResources(), bm));
    }
}
