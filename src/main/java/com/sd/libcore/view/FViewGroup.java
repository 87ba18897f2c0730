package com.sd.libcore.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sd.lib.context.ActivityCallbacks;
import com.sd.libcore.activity.FStreamActivity;

/**
 * The base of the app's composite views: a frame that holds a content layout
 * ({@link #setContentView}), knows its activity, may swallow the touches on it, and, while
 * attached, hears of its activity's lifecycle (onActivity... hooks).
 */
public class FViewGroup extends FrameLayout implements View.OnClickListener
{
    private boolean mConsumeTouchEvent;
    private ActivityCallbacks mActivityCallbacks;
    private ViewGroup mContainer;

    public FViewGroup(Context context)
    {
        super(context);
    }

    public FViewGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FViewGroup(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /** The activity of the view's context, or null. */
    public Activity getActivity()
    {
        Context context = getContext();
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Replaces the content with the layout. */
    public void setContentView(int layoutId)
    {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setContentView(View view)
    {
        removeAllViews();
        if (view != null)
            addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v)
    {
    }

    /** The parent that {@link #attach(boolean)} adds the view to. */
    public FViewGroup setContainer(View container)
    {
        mContainer = (ViewGroup) container;
        return this;
    }

    /** Adds the view to its container, first removing the container's other children when asked. */
    public void attach(boolean replace)
    {
        if (mContainer == null)
            return;
        if (replace)
        {
            for (int i = mContainer.getChildCount() - 1; i >= 0; i--)
            {
                if (mContainer.getChildAt(i) != this)
                    mContainer.removeViewAt(i);
            }
        }
        if (getParent() != mContainer)
        {
            detach();
            mContainer.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Removes the view from its parent. */
    public void detach()
    {
        if (getParent() instanceof ViewGroup)
            ((ViewGroup) getParent()).removeView(this);
    }

    /** Whether touches that reach the view stop here. */
    public void setConsumeTouchEvent(boolean consume)
    {
        mConsumeTouchEvent = consume;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event) || mConsumeTouchEvent;
    }

    /** The stream tag of the view's activity (streams of one screen share it). */
    public String getStreamTagActivity()
    {
        final Activity activity = getActivity();
        if (activity instanceof FStreamActivity)
            return ((FStreamActivity) activity).getStreamTag();
        return activity == null ? null : activity.toString();
    }

    /** A stream tag of this view alone. */
    public String getStreamTagView()
    {
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    public void showProgressDialog(String msg)
    {
        final Activity activity = getActivity();
        if (activity instanceof FStreamActivity)
            ((FStreamActivity) activity).showProgressDialog(msg);
    }

    public void dismissProgressDialog()
    {
        final Activity activity = getActivity();
        if (activity instanceof FStreamActivity)
            ((FStreamActivity) activity).dismissProgressDialog();
    }

    protected void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    protected void onActivityStarted(Activity activity)
    {
    }

    protected void onActivityResumed(Activity activity)
    {
    }

    protected void onActivityPaused(Activity activity)
    {
    }

    protected void onActivityStopped(Activity activity)
    {
    }

    protected void onActivityDestroyed(Activity activity)
    {
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        final Activity activity = getActivity();
        if (activity == null || mActivityCallbacks != null)
            return;
        mActivityCallbacks = new ActivityCallbacks()
        {
            @Override
            public void onActivityStarted(Activity item)
            {
                if (item == activity)
                    FViewGroup.this.onActivityStarted(item);
            }

            @Override
            public void onActivityResumed(Activity item)
            {
                if (item == activity)
                    FViewGroup.this.onActivityResumed(item);
            }

            @Override
            public void onActivityPaused(Activity item)
            {
                if (item == activity)
                    FViewGroup.this.onActivityPaused(item);
            }

            @Override
            public void onActivityStopped(Activity item)
            {
                if (item == activity)
                    FViewGroup.this.onActivityStopped(item);
            }

            @Override
            public void onActivityDestroyed(Activity item)
            {
                if (item == activity)
                    FViewGroup.this.onActivityDestroyed(item);
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(mActivityCallbacks);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        final Activity activity = getActivity();
        if (activity != null && mActivityCallbacks != null)
            activity.getApplication().unregisterActivityLifecycleCallbacks(mActivityCallbacks);
        mActivityCallbacks = null;
    }
}
