/*
 * A SectionGroup, the type SectionAdapter accepts as a footer group, that hands view holder
 * creation and binding for its rows to the ItemBinder passed in.
 */
package com.lorvelia.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MaxTypeGroup<T extends ListItem> extends SectionGroup<T> {
    private ItemBinder<T> binder;

    public MaxTypeGroup(ItemBinder<T> binder, String tag, String header, List<T> items) {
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
        // Returns Integer.MAX_VALUE, which SectionAdapter checks for binder item rows before it
        // looks up any group.
        return Integer.MAX_VALUE;
    }
}
