/*
 * Takes an item back so a pool can hand it out again.
 */
package com.aliyun.common.pool;

public interface Recycler<T> {

    void recycle(T target);
}
