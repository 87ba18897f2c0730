/*
 * Unbounded, unsynchronized pool: recycle pushes onto a list, and acquire pops the newest item, or
 * null when empty, and lets callback.obtain reuse or create. dispose passes each pooled item to
 * onDispose.
 */
package com.aliyun.common.pool;

import com.aliyun.common.lifecycle.Disposable;

import java.util.ArrayList;

public class ObjectPool<T> implements Recycler<T>, Disposable {

    private final ArrayList<T> items = new ArrayList<T>();
    private final PoolCallback<T> callback;

    public ObjectPool(PoolCallback<T> callback) {
        this.callback = callback;
    }

    public PoolCallback<T> getCallback() {
        return callback;
    }

    @Override
    public void recycle(T target) {
        items.add(target);
    }

    public T acquire() {
        T obj = null;
        if (!items.isEmpty()) {
            obj = items.remove(items.size() - 1);
        }

        return callback.obtain(this, obj);
    }

    @Override
    public void dispose() {
        for (T obj : items) {
            callback.onDispose(obj);
        }
    }
}
