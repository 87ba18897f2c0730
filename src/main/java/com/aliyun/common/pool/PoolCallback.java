/*
 * Hooks a pool uses to make or reuse, release and dispose its items.
 */
package com.aliyun.common.pool;

public interface PoolCallback<T> {

    T obtain(Recycler<T> recycler, T object);

    void onRelease(T object);

    void onDispose(T object);
}
