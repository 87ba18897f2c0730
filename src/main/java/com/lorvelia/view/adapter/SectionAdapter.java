/*
 * RecyclerView adapter that flattens header groups, one block of section rows and footer groups
 * into the single list items, in that order, while headerItems and footerItems mirror the outer
 * blocks so their indexes map onto items. Each row's ItemData view type picks what builds and
 * binds it: two reserved values go to the ItemBinder, and any other goes to the header group, else
 * the footer group, registered under that type. Group and section changes call
 * notifyDataSetChanged; single inserts and removals notify one position.
 */
package com.lorvelia.view.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class SectionAdapter<T extends ListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemBinder<T> binder;
    private ItemBinder.ItemClickListener clickListener;
    private ItemBinder.ItemLongClickListener longClickListener;
    private ItemBinder.DataClickListener<T> dataClickListener;
    private ItemBinder.DataLongClickListener<T> dataLongClickListener;

    /**
     * The flat list RecyclerView reads; positions given to getItemViewType and onBindViewHolder
     * index into it, and getItems returns this same list.
     */
    private ArrayList<ItemData<T>> items = new ArrayList<>();
    /**
     * Header rows sit at the start of items, so an index in this list is also a position in items.
     */
    private ArrayList<ItemData<T>> headerItems = new ArrayList<>();
    /**
     * Footer rows form the tail of items, so index i here is position items.size() -
     * footerItems.size() + i.
     */
    private ArrayList<ItemData<T>> footerItems = new ArrayList<>();
    private ArrayList<ItemData<T>> sectionItems;

    /**
     * Groups keyed by their view type; adding another group with the same type replaces the entry,
     * so only the last one renders that type.
     */
    private SparseArray<HeaderGroup> headerGroups = new SparseArray<>();
    private SparseArray<SectionGroup> footerGroups = new SparseArray<>();

    void setBinder(ItemBinder<T> binder) {
        this.binder = binder;
    }

    void addHeaderGroup(HeaderGroup group) {
        headerItems.addAll(0, group.getItemDataList());
        items.addAll(0, group.getItemDataList());

        headerGroups.put(group.getViewType(), group);

        notifyDataSetChanged();
    }

    /**
     * removeAll matches by equals, so every entry equal to one of the group's rows is taken out.
     */
    void removeHeaderGroup(HeaderGroup group) {
        headerItems.removeAll(group.getItemDataList());

        if (items.size() > 0) items.removeAll(group.getItemDataList());

        headerGroups.remove(group.getViewType());

        notifyDataSetChanged();
    }

    void addFooterGroup(SectionGroup group) {
        footerItems.addAll(group.getItemDataList());
        items.addAll(group.getItemDataList());

        footerGroups.put(group.getViewType(), group);

        notifyDataSetChanged();
    }

    void removeFooterGroup(SectionGroup group) {
        footerItems.removeAll(group.getItemDataList());

        if (items.size() > 0) items.removeAll(group.getItemDataList());

        footerGroups.remove(group.getViewType());

        notifyDataSetChanged();
    }

    void setSectionItems(ArrayList<ItemData<T>> sectionItems) {
        // Old section rows are removed only while items holds more than the header and footer
        // rows, that is, while some section rows are still in it.
        if (this.sectionItems != null && items.size() > headerItems.size() + footerItems.size()) {
            items.removeAll(this.sectionItems);
        }

        this.sectionItems = sectionItems;

        // Inserting at headerItems.size() puts the block after the headers and before the footers:
        // with 2 header rows and 3 footer rows, 4 section rows take positions 2 to 5 and the
        // footers move to 6 to 8.
        items.addAll(headerItems.size(), sectionItems);

        notifyDataSetChanged();
    }

    ArrayList<ItemData<T>> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        ItemData<T> data = items.get(position);

        return data.getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // 2147483646: section rows, Integer.MAX_VALUE: binder items, other types belong to the groups
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2147483646) {
            viewHolder = binder.createSectionViewHolder(parent);
        } else if (viewType == Integer.MAX_VALUE) {
            viewHolder = binder.createItemViewHolder(parent);
        } else {
            ViewTypeRenderer<T> renderer;
            if (headerGroups.indexOfKey(viewType) >= 0)
                renderer = headerGroups.get(viewType);
            else renderer = footerGroups.get(viewType);
            viewHolder = renderer.createViewHolder(parent);
        }

        // The listeners read the holder's position at click time rather than capturing one now,
        // because RecyclerView rebinds the same holder to other rows.
        final RecyclerView.ViewHolder holder = viewHolder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // A negative position (NO_POSITION) means the row has no current adapter position,
                // so the click is ignored.
                if (index < 0) return;
                ItemData data = items.get(index);
                if (viewType == 2147483646) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, index, data.getSection());
                    }
                } else if (viewType == Integer.MAX_VALUE) {
                    if (dataClickListener != null)
                        dataClickListener.onItemClick(v, data.getGroup(), index, data.getData());
                } else {
                    ViewTypeRenderer renderer = null;
                    if (headerGroups.indexOfKey(viewType) >= 0)
                        renderer = headerGroups.get(viewType);
                    else if (footerGroups.indexOfKey(viewType) >= 0)
                        renderer = footerGroups.get(viewType);
                    if (renderer != null) {
                        ViewTypeRenderer.ClickListener listener = renderer.getClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, index, data.getData());
                        }
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int index = holder.getAdapterPosition();
                if (index < 0) return false;
                ItemData data = items.get(index);

                // Section and binder rows return true even without a listener, consuming the long
                // press; group rows without a listener return false.
                if (viewType == 2147483646) {
                    if (longClickListener != null)
                        return longClickListener.onItemLongClick(v, index, data.getSection());
                    return true;
                } else if (viewType == Integer.MAX_VALUE) {
                    if (dataLongClickListener != null)
                        return dataLongClickListener.onItemLongClick(v, data.getGroup(), index, data.getData());
                    return true;
                } else {
                    ViewTypeRenderer renderer = null;
                    if (headerGroups.indexOfKey(viewType) >= 0)
                        renderer = headerGroups.get(viewType);
                    else renderer = footerGroups.get(viewType);
                    if (renderer != null) {
                        ViewTypeRenderer.LongClickListener listener = renderer.getLongClickListener();
                        if (listener != null)
                            return listener.onItemLongClick(v, index, data.getData());
                    }
                    return false;
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemData data = items.get(position);
        int viewType = getItemViewType(position);

        if (viewType == 2147483646) {
            // 4 is View.INVISIBLE; a section row left invisible is made visible again before its
            // section is bound.
            if (4 == holder.itemView.getVisibility()) {
                holder.itemView.setVisibility(View.VISIBLE);
            }
            binder.bindSectionViewHolder(holder, data.getSection());
        } else if (viewType == Integer.MAX_VALUE) {
            // The cast to T is unchecked, so a binder item row must carry data of the binder's
            // type.
            binder.bindItemViewHolder(holder, (T) data.getData());
        } else {
            ViewTypeRenderer renderer = null;
            if (headerGroups.indexOfKey(viewType) >= 0)
                renderer = headerGroups.get(viewType);
            else renderer = footerGroups.get(viewType);
            renderer.bindViewHolder(holder, data.getData());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItemClickListener(ItemBinder.ItemClickListener listener) {
        this.clickListener = listener;
    }

    void setDataClickListener(ItemBinder.DataClickListener<T> listener) {
        this.dataClickListener = listener;
    }

    void setItemLongClickListener(ItemBinder.ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    void setDataLongClickListener(ItemBinder.DataLongClickListener<T> listener) {
        this.dataLongClickListener = listener;
    }

    /**
     * Inserts newItem right after item inside the header or footer block and into items with a
     * one-row notification; nothing happens when item is not found.
     */
    void insertItemAfter(boolean isHeader, ItemData item, ItemData newItem) {
        if (isHeader) insertItemInto(headerItems, item, newItem);
        else insertItemInto(footerItems, item, newItem);
    }

    private void insertItemInto(ArrayList<ItemData<T>> subItems, ItemData item, ItemData newItem) {
        for (int index = 0; index < subItems.size(); index++) {
            // Matches by identity, not equals, so item must be the very object held in the block.
            if (subItems.get(index) == item) {
                index++;
                // After this add footerItems already counts newItem, hence the + 1 below: with 10
                // rows and 3 footers, inserting after footer index 1 gives index 2, size 4 and
                // position 10 - 4 + 1 + 2 = 9, the third footer slot.
                subItems.add(index, newItem);
                // footer items sit at the end of the whole list
                int position = subItems == footerItems ? items.size() - footerItems.size() + 1 + index : index;
                items.add(position, newItem);
                notifyItemInserted(position);
                return;
            }
        }
    }

    void removeItem(boolean isHeader, ItemData item) {
        if (isHeader) removeItemFrom(headerItems, item);
        else removeItemFrom(footerItems, item);
    }

    private void removeItemFrom(ArrayList<ItemData<T>> subItems, ItemData item) {
        int index = 0;
        for (; index < subItems.size(); index++) {
            if (subItems.get(index) == item) break;
        }
        if (index == subItems.size()) {
            return;
        }
        // The position is taken before anything is removed: with 10 rows, 3 footers and footer
        // index 1, the row sits at 10 - 3 + 1 = 8.
        int position = subItems == footerItems ? items.size() - footerItems.size() + index : index;
        subItems.remove(item);
        items.remove(item);
        notifyItemRemoved(position);
    }
}
