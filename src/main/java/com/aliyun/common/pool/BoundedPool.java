/*
 * Pool that reuses recycled items and lets the callback create new ones only while the limit
 * allows; acquire and every list edit run under the pool's lock. acquire pops the last recycled
 * item, or spends one unit of limit and passes null to callback.obtain. recycle pushes an item
 * back and wakes the listener when an exhausted pool regains an item.
 */
package com.aliyun.common.pool;

import com.aliyun.common.lifecycle.Disposable;

import java.util.ArrayList;

public class BoundedPool<T> implements Recycler<T>, Disposable {

    private final ArrayList<T> items = new ArrayList<T>();
    private final PoolCallback<T> callback;
    private final AvailableListener listener;
    private int limit;

    public BoundedPool(PoolCallback<T> callback) {
        this(callback, null, -1);
    }

    public BoundedPool(PoolCallback<T> callback, AvailableListener listener, int limit) {
        this.callback = callback;
        this.listener = listener;
        this.limit = limit;
    }

    public PoolCallback<T> getCallback() {
        return callback;
    }

    @Override
    public void recycle(T target) {
        boolean available;
        synchronized (this) {
            available = limit == 0 && items.isEmpty();
            items.add(target);
        }

        if (available && listener != null) {
            listener.onAvailable(this);
        }
    }

    public synchronized T acquire() {
        T obj;
        if (!items.isEmpty()) {
            obj = items.remove(items.size() - 1);
        } else if (limit == 0) {
            return null;
        } else {
            // A negative limit never changes, so creation is unbounded; e.g. limit 2 allows two
            // creations, then acquire returns null until something is recycled.
            if (limit > 0) limit--;
            obj = null;
        }

        return callback.obtain(this, obj);
    }

    @Override
    public synchronized void dispose() {
        for (T obj : items) {
            callback.onDispose(obj);
        }
    }

    public interface AvailableListener {

        void onAvailable(BoundedPool<?> pool);
    }
}
