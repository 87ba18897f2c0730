/*
 * Keeps a list of pending items and uses a looper, set up through setInterval, to call dispatch
 * repeatedly with the head of the list, or with null when the list is empty. Items stay in the
 * list after dispatch, and subclasses remove them with remove once their animation finishes.
 * Subclasses call cancel to stop the looper when nothing is left, and enqueue posts the task again
 * whenever the looper is not running.
 */
package com.raltedex.module_live.animqueue;

import com.sd.lib.looper.Looper;
import com.sd.lib.looper.impl.HandlerLooper;
import com.sd.libcore.manager.BaseManager;
import com.sd.libcore.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画队列
 */
public abstract class BaseAnimQueue<T> extends BaseManager
{
    private final List<T> items = new ArrayList<>();
    private final Looper looper = new HandlerLooper();

    public BaseAnimQueue(String tag)
    {
        super(tag);
        looper.setListener(new Looper.Listener()
        {
            @Override
            public void onStateChanged(boolean active)
            {
                LogUtil.log("onStateChanged:" + active + " " + BaseAnimQueue.this);
            }
        });
    }

    public void setInterval(long interval)
    {
        looper.setInterval(interval);
    }

    private final Runnable dispatchTask = new Runnable()
    {
        @Override
        public void run()
        {
            // Peeks without removing, so the same head is handed to dispatch on each tick until a
            // subclass removes it.
            final Object data = items.isEmpty() ? null : items.get(0);
            dispatch((T) data);
        }
    };

    protected abstract void dispatch(T data);

    public void enqueue(T data)
    {
        if (data == null)
        {
            return;
        }
        items.add(data);
        if (items.size() > 0)
        {
            scheduleNext();
        }
    }

    public boolean remove(T data)
    {
        return items.remove(data);
    }

    private void scheduleNext()
    {
        if (!looper.isRunning())
        {
            looper.post(dispatchTask);
        }
    }

    protected final void cancel()
    {
        looper.stop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        cancel();
    }
}
