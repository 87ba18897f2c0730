package com.sd.lib.adapter.callback;

import android.view.View;

/**
 * Told of a long click on an item; true consumes it.
 */
public interface ItemLongClickCallback<T>
{
    boolean onItemLongClick(int position, T item, View view);
}
