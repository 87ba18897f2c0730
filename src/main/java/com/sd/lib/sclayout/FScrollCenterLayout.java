package com.sd.lib.sclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds one content view wider than itself and slides it sideways so that a chosen view inside
 * it is centred: a(view) scrolls the content (animated) until the view's centre is at this
 * layout's centre.
 */
public class FScrollCenterLayout extends FrameLayout
{
    private final ScrollHelper mScrollHelper;

    public FScrollCenterLayout(Context context)
    {
        this(context, null);
    }

    public FScrollCenterLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mScrollHelper = new ScrollHelper(context);
        mScrollHelper.setListener(new ScrollHelper.ScrollListener()
        {
            @Override
            public void onFinished()
            {
            }

            @Override
            public void onScrollChanged(int oldX, int oldY, int newX, int newY)
            {
                final View content = getContent();
                if (content != null)
                    content.setTranslationX(newX);
            }

            @Override
            public void onScrollStateChanged(boolean stop)
            {
            }
        });
    }

    private View getContent()
    {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content keeps its own width even when it is wider than this layout.
        final View content = getContent();
        if (content != null)
        {
            final ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
                content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        final View content = getContent();
        if (content == null)
            return;
        final int childTop = getPaddingTop() + Math.max(0, (bottom - top - getPaddingTop() - getPaddingBottom() - content.getMeasuredHeight()) / 2);
        content.layout(getPaddingLeft(), childTop, getPaddingLeft() + content.getMeasuredWidth(), childTop + content.getMeasuredHeight());
    }

    /** Scrolls the content so that the view (inside the content) is centred. */
    public void a(final View view)
    {
        final View content = getContent();
        if (content == null || view == null)
            return;
        if (getWidth() == 0 || view.getWidth() == 0)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (getWidth() > 0)
                        a(view);
                }
            });
            return;
        }

        // The view's centre in the content's coordinates, without the current translation.
        float center = view.getWidth() / 2f;
        View current = view;
        while (current != null && current != content)
        {
            center += current.getLeft();
            final android.view.ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (current != content)
            return;

        final int target = Math.round(getWidth() / 2f - getPaddingLeft() - center);
        final int start = Math.round(content.getTranslationX());
        if (mScrollHelper.scrollXTo(start, target, -1))
            invalidate();
    }

    @Override
    public void computeScroll()
    {
        super.computeScroll();
        if (mScrollHelper.update())
            invalidate();
    }
}
