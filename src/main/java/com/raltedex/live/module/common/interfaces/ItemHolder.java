/*
 * Pairs one value of type T with the ItemParent it belongs to; both start null and are set
 * separately.
 */
package com.raltedex.live.module.common.interfaces;

public class ItemHolder<T> {
    private ItemParent parent;
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public ItemParent getParent() {
        return parent;
    }

    public void setParent(ItemParent parent) {
        this.parent = parent;
    }
}
