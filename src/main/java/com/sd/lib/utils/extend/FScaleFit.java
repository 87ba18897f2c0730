package com.sd.lib.utils.extend;

/**
 * Scales a size into a container keeping its aspect ratio.
 */
public class FScaleFit
{
    public enum Type
    {
        /** the largest size that fits inside the container */
        FitMax
    }

    private final Type mType;
    private int mContainerWidth;
    private int mContainerHeight;
    private int mScaledWidth;
    private int mScaledHeight;

    public FScaleFit()
    {
        this(Type.FitMax);
    }

    public FScaleFit(Type type)
    {
        mType = type;
    }

    public void setContainer(int width, int height)
    {
        mContainerWidth = width;
        mContainerHeight = height;
    }

    public void scale(int width, int height)
    {
        if (width <= 0 || height <= 0 || mContainerWidth <= 0 || mContainerHeight <= 0)
        {
            mScaledWidth = 0;
            mScaledHeight = 0;
            return;
        }
        final float scale = Math.min((float) mContainerWidth / width, (float) mContainerHeight / height);
        mScaledWidth = Math.round(width * scale);
        mScaledHeight = Math.round(height * scale);
    }

    public int getScaledWidth()
    {
        return mScaledWidth;
    }

    public int getScaledHeight()
    {
        return mScaledHeight;
    }

    /** setContainer */
    public void a(int width, int height)
    {
        setContainer(width, height);
    }

    /** scale */
    public void b(int width, int height)
    {
        scale(width, height);
    }

    /** scaled width */
    public int b()
    {
        return mScaledWidth;
    }

    /** scaled height */
    public int c()
    {
        return mScaledHeight;
    }

    public Type getType()
    {
        return mType;
    }
}
