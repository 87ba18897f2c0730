package com.sd.lib.windowmanager;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view shown in its own window above the app: its content view is added with
 * {@link #setContentView(View)}, and {@link #attach()} shows it at the position of
 * {@link #getWindowParams()} (x and y from the top left). With an activity it is a panel of the
 * activity's window; otherwise an overlay window, which needs the overlay permission. It can be
 * dragged by its content when draggable.
 */
public class FloatWindow extends FrameLayout
{
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mWindowParams;
    private View mContentView;
    private boolean mDraggable;

    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private int mDownX;
    private int mDownY;
    private boolean mDragging;

    public FloatWindow(Context context)
    {
        super(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindowParams.gravity = Gravity.TOP | Gravity.START;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        if (context instanceof Activity)
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        else
            mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Replaces the content; null removes it. */
    public void setContentView(View view)
    {
        if (mContentView == view)
            return;
        removeAllViews();
        mContentView = view;
        if (view != null)
        {
            if (view.getParent() instanceof ViewGroup)
                ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }

    public View getContentView()
    {
        return mContentView;
    }

    /** Window position and size; changes apply on the next {@link #attach()}. */
    public WindowManager.LayoutParams getWindowParams()
    {
        return mWindowParams;
    }

    public boolean isAttached()
    {
        return getParent() != null;
    }

    /** Shows the window, or moves it to the current window params when shown. */
    public void attach()
    {
        if (isAttached())
            mWindowManager.updateViewLayout(this, mWindowParams);
        else
            mWindowManager.addView(this, mWindowParams);
    }

    public void detach()
    {
        if (isAttached())
            mWindowManager.removeView(this);
    }

    public void setDraggable(boolean draggable)
    {
        mDraggable = draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (!mDraggable)
            return false;
        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = ev.getRawX();
                mDownRawY = ev.getRawY();
                mDownX = mWindowParams.x;
                mDownY = mWindowParams.y;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && (Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop))
                    mDragging = true;
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!mDraggable)
            return super.onTouchEvent(event);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = mWindowParams.x;
                mDownY = mWindowParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                mWindowParams.x = mDownX + Math.round(event.getRawX() - mDownRawX);
                mWindowParams.y = mDownY + Math.round(event.getRawY() - mDownRawY);
                if (isAttached())
                    mWindowManager.updateViewLayout(this, mWindowParams);
                return true;
            default:
                mDragging = false;
                return true;
        }
    }
}
