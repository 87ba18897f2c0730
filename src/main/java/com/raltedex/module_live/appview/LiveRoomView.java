package com.raltedex.module_live.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.im.ImManager;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.msg.ImMessage;
import com.sd.libcore.view.BaseAppView;

/**
 * A layer of the live room (gifts, pop messages, entrances): it shows in the container that the
 * room gives it, and hears the room's IM messages while it shows.
 */
public class LiveRoomView extends BaseAppView implements ImMessageListener
{
    private ViewGroup container;

    public LiveRoomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LiveRoomView setContainer(View container)
    {
        this.container = (ViewGroup) container;
        return this;
    }

    /**
     * Shows this view in its container; with removeOthers, alone.
     */
    public void attach(boolean removeOthers)
    {
        if (container == null || getParent() == container)
        {
            return;
        }
        if (removeOthers)
        {
            container.removeAllViews();
        }
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each IM message that reaches the room while this view shows.
     */
    @Override
    public void onMessage(ImMessage message)
    {
    }

    /**
     * The room's activity is destroyed.
     */
    public void onActivityDestroy(Activity activity)
    {
    }

    @Override
    protected void onActivityDestroyed(Activity activity)
    {
        super.onActivityDestroyed(activity);
        onActivityDestroy(activity);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ImManager.getInstance().addImMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        ImManager.getInstance().removeImMessageListener(this);
    }
}
