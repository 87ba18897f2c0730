/*
 * Feeds queued items one at a time to a subclass at a set interval. add appends a non-null item
 * and starts the looper if it is idle; each time the looper runs task, the head of the list, or
 * null when empty, goes to onItemReady. The queue never removes the head itself, so the subclass
 * must call remove once it has handled an item or the same item is delivered again. stop halts the
 * looper until the next add.
 */
package com.raltedex.live.module.common.expression;

import com.sd.libcore.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ThrottledQueue<T>
{
    private final List<T> items = new ArrayList<>();
    private final com.sd.lib.looper.Looper looper = new com.sd.lib.looper.impl.FSimpleLooper();
    private final Runnable task = new Runnable()
    {
        @Override
        public void run()
        {
            // The head is read, not removed, so it stays first until remove is called.
            final T item = items.isEmpty() ? null : items.get(0);
            onItemReady(item);
        }
    };

    public ThrottledQueue()
    {
        looper.setListener(new com.sd.lib.looper.Looper.Listener()
        {
            @Override
            public void onStateChanged(boolean started)
            {
                LogUtil.i("onStateChanged:" + started + " " + ThrottledQueue.this);
            }
        });
    }

    /**
     * 设置每次执行间隔时间
     */
    public void setDelay(long delay)
    {
        looper.setInterval(delay);
    }

    /**
     * 添加item
     */
    public void add(T item)
    {
        if (item == null)
            return;

        items.add(item);
        if (items.size() > 0)
        {
            scheduleNext();
        }
    }

    /**
     * 移除item
     */
    public boolean remove(T item)
    {
        return items.remove(item);
    }

    private void scheduleNext()
    {
        // Adding while the looper runs only appends; the item is delivered once it reaches the
        // head.
        if (!looper.isStarted())
        {
            looper.start(task);
        }
    }

    /**
     * 停止执行
     */
    public final void stop()
    {
        looper.stop();
    }

    /**
     * 回调队列中的第一个item，队列为空时为null
     */
    protected abstract void onItemReady(T item);
}
