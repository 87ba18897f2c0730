package com.sd.lib.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers (shrunk names) over {@link FViewUtil}.
 */
public final class v
{
    private v()
    {
    }

    /** setVisibility */
    public static void n(View view, int visibility)
    {
        FViewUtil.setVisibility(view, visibility);
    }

    /** VISIBLE or GONE */
    public static void a(View view, boolean visible)
    {
        FViewUtil.setVisibleOrGone(view, visible);
    }

    /** VISIBLE or INVISIBLE */
    public static void b(View view, boolean visible)
    {
        FViewUtil.setVisibleOrInvisible(view, visible);
    }

    /** setBackgroundResource */
    public static void a(View view, int resId)
    {
        FViewUtil.setBackgroundResource(view, resId);
    }

    /** setBackground */
    public static void a(View view, Drawable drawable)
    {
        FViewUtil.setBackground(view, drawable);
    }

    /** setSize */
    public static void a(View view, int width, int height)
    {
        FViewUtil.setSize(view, width, height);
    }

    /** setHeight */
    public static void l(View view, int height)
    {
        FViewUtil.setHeight(view, height);
    }

    /** setWidth */
    public static void m(View view, int width)
    {
        FViewUtil.setWidth(view, width);
    }

    /** height */
    public static int c(View view)
    {
        return FViewUtil.getHeight(view);
    }

    /** width */
    public static int d(View view)
    {
        return FViewUtil.getWidth(view);
    }

    /** setMarginLeft */
    public static void b(View view, int value)
    {
        FViewUtil.setMarginLeft(view, value);
    }

    /** setMarginTop */
    public static void c(View view, int value)
    {
        FViewUtil.setMarginTop(view, value);
    }

    /** setMarginRight */
    public static void d(View view, int value)
    {
        FViewUtil.setMarginRight(view, value);
    }

    /** setMarginBottom */
    public static void e(View view, int value)
    {
        FViewUtil.setMarginBottom(view, value);
    }

    /** setPaddingTop */
    public static void i(View view, int value)
    {
        FViewUtil.setPaddingTop(view, value);
    }

    /** setPaddingRight */
    public static void j(View view, int value)
    {
        if (view != null)
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
    }

    /** Whether the view is attached to a window. */
    public static boolean h(View view)
    {
        return view != null && view.isAttachedToWindow();
    }

    /** Resets what animations change: alpha 1, scale 1, no translation or rotation. */
    public static void o(View view)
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

    /** removes the view from its parent */
    public static void p(View view)
    {
        FViewUtil.removeView(view);
    }

    /** shows the child in the container: it becomes the parent's only child (its callers swap pages) */
    public static void a(ViewGroup parent, View child)
    {
        FViewUtil.replaceView(parent, child);
    }

    /** replaceView: the child becomes the parent's only child */
    public static void b(ViewGroup parent, View child)
    {
        FViewUtil.replaceView(parent, child);
    }

    public static void b(View parent, View child)
    {
        FViewUtil.replaceView(parent, child);
    }

    /** location in window */
    public static int[] a(View view, int[] location)
    {
        return FViewUtil.getLocationInWindow(view, location);
    }

    /** starts an animatable drawable */
    public static void a(Drawable drawable)
    {
        FViewUtil.startAnimation(drawable);
    }

    /** stops an animatable drawable */
    public static void b(Drawable drawable)
    {
        FViewUtil.stopAnimation(drawable);
    }

    /** scaled height for a new width */
    public static int a(int width, int height, int scaleWidth)
    {
        return FViewUtil.getScaleHeight(width, height, scaleWidth);
    }

    /** scaled width for a new height */
    public static int b(int width, int height, int scaleHeight)
    {
        return FViewUtil.getScaleWidth(width, height, scaleHeight);
    }
}
