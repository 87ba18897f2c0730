package com.sd.lib.adapter.callback;

import android.view.View;

/**
 * Told of a long click on an item; true consumes it.
 */
public interface OnItemLongClickCallback<T>
{
    boolean onItemLongClick(T item, View view);
}
