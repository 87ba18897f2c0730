package com.sd.lib.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers: visibility, size, margins and padding, parents.
 */
public class FViewUtil
{
    protected FViewUtil()
    {
    }

    public static void setVisibility(View view, int visibility)
    {
        if (view != null && view.getVisibility() != visibility)
            view.setVisibility(visibility);
    }

    /** VISIBLE or GONE. */
    public static void setVisibleOrGone(View view, boolean visible)
    {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    /** VISIBLE or INVISIBLE. */
    public static void setVisibleOrInvisible(View view, boolean visible)
    {
        setVisibility(view, visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setBackgroundResource(View view, int resId)
    {
        if (view != null)
            view.setBackgroundResource(resId);
    }

    public static void setBackground(View view, Drawable drawable)
    {
        if (view != null)
            view.setBackground(drawable);
    }

    /** The layout params of the view, made when it has none (wrap content). */
    private static ViewGroup.LayoutParams params(View view)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null)
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return params;
    }

    public static void setSize(View view, int width, int height)
    {
        if (view == null)
            return;
        final ViewGroup.LayoutParams params = params(view);
        if (params.width != width || params.height != height || view.getLayoutParams() == null)
        {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static void setWidth(View view, int width)
    {
        if (view != null)
            setSize(view, width, params(view).height);
    }

    public static void setHeight(View view, int height)
    {
        if (view != null)
            setSize(view, params(view).width, height);
    }

    /** The measured width, or the width from the layout params when the view is not measured. */
    public static int getWidth(View view)
    {
        if (view == null)
            return 0;
        if (view.getWidth() > 0)
            return view.getWidth();
        if (view.getMeasuredWidth() <= 0)
            measure(view);
        return view.getMeasuredWidth();
    }

    public static int getHeight(View view)
    {
        if (view == null)
            return 0;
        if (view.getHeight() > 0)
            return view.getHeight();
        if (view.getMeasuredHeight() <= 0)
            measure(view);
        return view.getMeasuredHeight();
    }

    private static void measure(View view)
    {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int w = params != null && params.width > 0 ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int h = params != null && params.height > 0 ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
    }

    private static void setMargins(View view, int left, int top, int right, int bottom)
    {
        if (view == null)
            return;
        final ViewGroup.LayoutParams params = params(view);
        final ViewGroup.MarginLayoutParams margin = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params : new ViewGroup.MarginLayoutParams(params);
        margin.setMargins(left == Integer.MIN_VALUE ? margin.leftMargin : left,
                top == Integer.MIN_VALUE ? margin.topMargin : top,
                right == Integer.MIN_VALUE ? margin.rightMargin : right,
                bottom == Integer.MIN_VALUE ? margin.bottomMargin : bottom);
        view.setLayoutParams(margin);
    }

    public static void setMarginLeft(View view, int value)
    {
        setMargins(view, value, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public static void setMarginTop(View view, int value)
    {
        setMargins(view, Integer.MIN_VALUE, value, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public static void setMarginRight(View view, int value)
    {
        setMargins(view, Integer.MIN_VALUE, Integer.MIN_VALUE, value, Integer.MIN_VALUE);
    }

    public static void setMarginBottom(View view, int value)
    {
        setMargins(view, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, value);
    }

    public static void setPaddingTop(View view, int value)
    {
        if (view != null)
            view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, int value)
    {
        if (view != null)
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
    }

    /** Whether the view is attached to a window. */
    public static boolean isAttachedToWindow(View view)
    {
        return view != null && view.isAttachedToWindow();
    }

    /** Resets what animations change: alpha 1, scale 1, no translation or rotation. */
    public static void resetAnimatedProperties(View view)
    {
        if (view == null)
            return;
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
    }

    /** Removes the view from its parent, if it has one. */
    public static void removeView(View view)
    {
        if (view == null)
            return;
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup)
            ((ViewGroup) parent).removeView(view);
    }

    /** Adds the view to the parent (taking it out of another parent first). */
    public static void addView(ViewGroup parent, View child)
    {
        if (parent == null || child == null || child.getParent() == parent)
            return;
        removeView(child);
        parent.addView(child);
    }

    /** Makes the view the only child of the parent. */
    public static void replaceView(ViewGroup parent, View child)
    {
        if (parent == null)
            return;
        if (child != null && child.getParent() == parent && parent.getChildCount() == 1)
            return;
        parent.removeAllViews();
        if (child != null)
        {
            removeView(child);
            parent.addView(child);
        }
    }

    public static void replaceView(View target, View child)
    {
        if (target instanceof ViewGroup)
            replaceView((ViewGroup) target, child);
    }

    /** The view's location in its window (into the given array, or a new one). */
    public static int[] getLocationInWindow(View view, int[] location)
    {
        if (location == null || location.length < 2)
            location = new int[2];
        if (view != null)
            view.getLocationInWindow(location);
        return location;
    }

    /** Whether the event's raw (screen) point lies inside the view. */
    public static boolean isViewUnder(View view, MotionEvent event)
    {
        if (view == null || event == null || !view.isShown())
            return false;
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final float x = event.getRawX();
        final float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    /** Starts the drawable when it is animatable. */
    public static void startAnimation(Drawable drawable)
    {
        if (drawable instanceof Animatable)
            ((Animatable) drawable).start();
    }

    public static void stopAnimation(Drawable drawable)
    {
        if (drawable instanceof Animatable)
            ((Animatable) drawable).stop();
    }

    /** The height that keeps width:height when the width becomes scaleWidth. */
    public static int getScaleHeight(int width, int height, int scaleWidth)
    {
        return width == 0 ? 0 : (int) ((long) height * scaleWidth / width);
    }

    /** The width that keeps width:height when the height becomes scaleHeight. */
    public static int getScaleWidth(int width, int height, int scaleHeight)
    {
        return height == 0 ? 0 : (int) ((long) width * scaleHeight / height);
    }
}
