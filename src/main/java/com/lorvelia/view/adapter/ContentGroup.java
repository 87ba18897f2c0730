/*
 * Header group that hands view holder creation and binding for its rows to the ItemBinder passed
 * in, while HeaderGroup keeps the tag, header and items.
 */
package com.lorvelia.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ContentGroup<T extends ListItem> extends HeaderGroup<T> {
    private ItemBinder<T> binder;

    public ContentGroup(ItemBinder<T> binder, String tag, String header, List<T> items) {
        super(tag, header, items);

        this.binder = binder;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return binder.createItemViewHolder(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T data) {
        binder.bindItemViewHolder(holder, data);
    }

    @Override
    public int getViewType() {
        // Integer.MAX_VALUE is the type SectionAdapter reserves for binder item rows.
        return Integer.MAX_VALUE;
    }
}
