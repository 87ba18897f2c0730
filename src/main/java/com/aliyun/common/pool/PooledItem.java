/*
 * Managed object holding its source recycler; subclasses implement recycle to return themselves to
 * it.
 */
package com.aliyun.common.pool;

import com.aliyun.common.lifecycle.ManagedObject;

public abstract class PooledItem<T> extends ManagedObject {

    protected final Recycler<T> pool;

    public PooledItem(Recycler<T> pool) {
        this.pool = pool;
    }

    @Override
    protected abstract void recycle();
}
