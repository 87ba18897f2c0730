package com.sd.lib.blur.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Layout whose background is a blurred copy of what lies behind it in the window, covered with
 * the blur colour. The copy is taken when the layout is laid out (and again on {@link #refresh()}).
 */
public class FBlurLayout extends FrameLayout
{
    private static final int DOWN_SAMPLE = 8;

    private int mBlurRadius = 10;
    private int mBlurColor = Color.TRANSPARENT;
    private Bitmap mBlurred;
    private boolean mCapturing;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDst = new Rect();

    public FBlurLayout(Context context)
    {
        this(context, null);
    }

    public FBlurLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setBlurRadius(int radius)
    {
        mBlurRadius = Math.max(0, radius);
        refresh();
    }

    /** Colour drawn over the blurred background. */
    public void setBlurColor(int color)
    {
        mBlurColor = color;
        invalidate();
    }

    /** Takes the copy of the background again. */
    public void refresh()
    {
        mBlurred = null;
        if (isLaidOut())
            capture();
        invalidate();
    }

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            if (mBlurred == null)
                capture();
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mBlurred = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        mBlurred = null;
    }

    /** Draws the window's content behind this layout (without it) into a small bitmap and blurs it. */
    private void capture()
    {
        final View root = getRootView();
        if (root == null || getWidth() <= 0 || getHeight() <= 0 || mCapturing)
            return;
        final int width = Math.max(1, getWidth() / DOWN_SAMPLE);
        final int height = Math.max(1, getHeight() / DOWN_SAMPLE);
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        final int[] mine = new int[2];
        final int[] rootLocation = new int[2];
        getLocationInWindow(mine);
        root.getLocationInWindow(rootLocation);
        canvas.scale(1f / DOWN_SAMPLE, 1f / DOWN_SAMPLE);
        canvas.translate(rootLocation[0] - mine[0], rootLocation[1] - mine[1]);

        // While capturing, this layout draws nothing (see draw), so only what is behind it shows.
        mCapturing = true;
        try
        {
            root.draw(canvas);
        } catch (RuntimeException e)
        {
            return;
        } finally
        {
            mCapturing = false;
        }
        mBlurred = BlurUtils.blur(bitmap, Math.max(1, mBlurRadius / 2));
        invalidate();
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (mCapturing)
            return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (mBlurred != null)
        {
            mDst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBlurred, null, mDst, mPaint);
        }
        if (mBlurColor != Color.TRANSPARENT)
            canvas.drawColor(mBlurColor);
        super.onDraw(canvas);
    }
}
