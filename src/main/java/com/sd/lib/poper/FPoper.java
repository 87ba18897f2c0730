package com.sd.lib.poper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shows a view (the pop view) over a container (the activity's content by default) next to a
 * target view, following the target as it moves: attach(true) adds it, attach(false) removes it.
 * The position says which point of the target the pop view is aligned to (top right by default,
 * as for a badge); the margins move it further right and down.
 */
public class FPoper
{
    public enum Position
    {
        TopLeft,
        TopCenter,
        TopRight,
        Center,
        BottomLeft,
        BottomCenter,
        BottomRight,
        /** Above the target, left edges aligned. */
        TopOutsideLeft,
        TopOutsideCenter,
        TopOutsideRight,
        /** Below the target, left edges aligned. */
        BottomOutsideLeft,
        BottomOutsideCenter,
        BottomOutsideRight
    }

    private final Activity mActivity;
    private View mPopView;
    private View mTarget;
    private ViewGroup mContainer;
    private Position mPosition = Position.TopRight;
    private int mMarginX;
    private int mMarginY;
    private ViewGroup mAttachedContainer;

    public FPoper(Activity activity)
    {
        if (activity == null)
            throw new IllegalArgumentException("activity is null");
        mActivity = activity;
    }

    public FPoper setPopView(View popView)
    {
        if (mPopView != popView && isAttached())
            attach(false);
        mPopView = popView;
        return this;
    }

    public View getPopView()
    {
        return mPopView;
    }

    /** The view the pop view is placed at; null places it in the container. */
    public FPoper setTarget(View target)
    {
        mTarget = target;
        update();
        return this;
    }

    /** Where the pop view is added (a FrameLayout works best); null: the activity's content. */
    public FPoper setContainer(ViewGroup container)
    {
        if (mContainer != container && isAttached())
        {
            attach(false);
            mContainer = container;
            attach(true);
        } else
        {
            mContainer = container;
        }
        return this;
    }

    public FPoper setPosition(Position position)
    {
        if (position == null)
            throw new IllegalArgumentException("position is null");
        mPosition = position;
        update();
        return this;
    }

    public FPoper setMarginX(int marginX)
    {
        mMarginX = marginX;
        update();
        return this;
    }

    public FPoper setMarginY(int marginY)
    {
        mMarginY = marginY;
        update();
        return this;
    }

    public boolean isAttached()
    {
        return mAttachedContainer != null && mPopView != null && mPopView.getParent() == mAttachedContainer;
    }

    private ViewGroup getContainer()
    {
        if (mContainer != null)
            return mContainer;
        return (ViewGroup) mActivity.findViewById(android.R.id.content);
    }

    /** Adds (true) or removes (false) the pop view. */
    public FPoper attach(boolean attach)
    {
        if (mPopView == null)
            return this;
        if (attach)
        {
            final ViewGroup container = getContainer();
            if (container == null)
                return this;
            if (mPopView.getParent() != container)
            {
                final ViewParent parent = mPopView.getParent();
                if (parent instanceof ViewGroup)
                    ((ViewGroup) parent).removeView(mPopView);
                container.addView(mPopView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            }
            if (mAttachedContainer != container)
            {
                detachListener();
                mAttachedContainer = container;
                container.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            }
            update();
        } else
        {
            detachListener();
            final ViewParent parent = mPopView.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(mPopView);
        }
        return this;
    }

    private void detachListener()
    {
        if (mAttachedContainer != null)
        {
            mAttachedContainer.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
            mAttachedContainer = null;
        }
    }

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener()
    {
        @Override
        public boolean onPreDraw()
        {
            update();
            return true;
        }
    };

    /** Moves the pop view to its place next to the target. */
    private void update()
    {
        if (!isAttached())
            return;
        final ViewGroup container = mAttachedContainer;
        final View pop = mPopView;

        final int[] containerLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        int targetLeft = 0;
        int targetTop = 0;
        int targetWidth = container.getWidth();
        int targetHeight = container.getHeight();
        if (mTarget != null)
        {
            final int[] location = new int[2];
            mTarget.getLocationInWindow(location);
            targetLeft = location[0] - containerLocation[0];
            targetTop = location[1] - containerLocation[1];
            targetWidth = mTarget.getWidth();
            targetHeight = mTarget.getHeight();
        }

        final int popWidth = pop.getWidth();
        final int popHeight = pop.getHeight();
        int x;
        int y;
        switch (mPosition)
        {
            case TopLeft:
                x = targetLeft;
                y = targetTop;
                break;
            case TopCenter:
                x = targetLeft + (targetWidth - popWidth) / 2;
                y = targetTop;
                break;
            case Center:
                x = targetLeft + (targetWidth - popWidth) / 2;
                y = targetTop + (targetHeight - popHeight) / 2;
                break;
            case BottomLeft:
                x = targetLeft;
                y = targetTop + targetHeight - popHeight;
                break;
            case BottomCenter:
                x = targetLeft + (targetWidth - popWidth) / 2;
                y = targetTop + targetHeight - popHeight;
                break;
            case BottomRight:
                x = targetLeft + targetWidth - popWidth;
                y = targetTop + targetHeight - popHeight;
                break;
            case TopOutsideLeft:
                x = targetLeft;
                y = targetTop - popHeight;
                break;
            case TopOutsideCenter:
                x = targetLeft + (targetWidth - popWidth) / 2;
                y = targetTop - popHeight;
                break;
            case TopOutsideRight:
                x = targetLeft + targetWidth - popWidth;
                y = targetTop - popHeight;
                break;
            case BottomOutsideLeft:
                x = targetLeft;
                y = targetTop + targetHeight;
                break;
            case BottomOutsideCenter:
                x = targetLeft + (targetWidth - popWidth) / 2;
                y = targetTop + targetHeight;
                break;
            case BottomOutsideRight:
                x = targetLeft + targetWidth - popWidth;
                y = targetTop + targetHeight;
                break;
            default:
                x = targetLeft + targetWidth - popWidth;
                y = targetTop;
                break;
        }
        x += mMarginX;
        y += mMarginY;
        if (pop.getTranslationX() != x)
            pop.setTranslationX(x);
        if (pop.getTranslationY() != y)
            pop.setTranslationY(y);
    }
}
