package com.sd.lib.indicator.b.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Dot of a banner indicator: the normal drawable at the normal size, or the selected drawable at
 * the selected size, with a margin on both sides; all set by its {@link a_2} config.
 */
public class a extends View implements com.sd.lib.indicator.b.a_2
{
    /**
     * Dot config: a normal drawable, b selected drawable, c/d normal width/height, e/f selected
     * width/height, g the space between dots (pixels).
     */
    public static class a_2
    {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;

        public a_2(Context context)
        {
            final float density = context.getResources().getDisplayMetrics().density;
            c = d = e = f = Math.round(6 * density);
            g = Math.round(6 * density);
        }
    }

    private a_2 mConfig;
    private boolean mSelected;

    public a(Context context)
    {
        super(context);
        mConfig = new a_2(context);
    }

    public void setIndicatorConfig(a_2 config)
    {
        if (config == null)
            throw new IllegalArgumentException("config is null");
        mConfig = config;
        update();
    }

    public a_2 getIndicatorConfig()
    {
        return mConfig;
    }

    @Override
    public void b(boolean selected)
    {
        mSelected = selected;
        update();
    }

    @Override
    public void a(float percent, boolean leftToRight, boolean isEnter)
    {
    }

    @Override
    public com.sd.lib.indicator.c.a getPositionData()
    {
        return null;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        update();
    }

    private void update()
    {
        final int drawable = mSelected ? mConfig.b : mConfig.a;
        setBackground(drawable == 0 ? null : ContextCompat.getDrawable(getContext(), drawable));

        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null)
            return;
        params.width = mSelected ? mConfig.e : mConfig.c;
        params.height = mSelected ? mConfig.f : mConfig.d;
        if (params instanceof ViewGroup.MarginLayoutParams)
        {
            final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = mConfig.g / 2;
            margins.rightMargin = mConfig.g - mConfig.g / 2;
        }
        setLayoutParams(params);
    }
}
