/*
 * Shows a flat RecyclerView of selectable contact rows. Each row is a ContactItemViewHolder, which
 * is bound with its item, the current selection and the complete item list. Checkbox and row taps
 * go through handleClick to the action listener and the item click listener.
 */
package com.lorvelia.contact.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.holder.ContactItemViewHolder;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleContactAdapter extends RecyclerView.Adapter {

    private ItemClickListener itemClickListener;
    private ContactSelectAdapter actionListener;
    private List<TContactItem> items = new ArrayList<>();
    private List<TContactItem> selectedItems = new ArrayList<>();
    /**
     * Filled only by the constructor, and a null argument throws NullPointerException; it is
     * passed to every bind.
     */
    private ArrayList<TContactItem> allItems = new ArrayList<>();


    public SimpleContactAdapter(List<? extends TContactItem> allItems) {
        this.allItems.addAll(allItems);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null empties the selection without a refresh, while a non-null list replaces it and redraws
     * every row.
     */
    public void setSelectedItems(List<TContactItem> selectedItems) {
        this.selectedItems.clear();
        if (selectedItems != null) {
            this.selectedItems.addAll(selectedItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.cnt_list_cnt_item, null);
        return new SimpleContactViewHolder(view);
    }

    public void setActionListener(ContactSelectAdapter actionListener) {
        this.actionListener = actionListener;
    }

    public void setItems(List<? extends TContactItem> items) {
        updateItems(items, true);
    }

    /**
     * With clear false, the rows are appended; null or empty input adds nothing but still triggers
     * a refresh.
     */
    public void updateItems(List<? extends TContactItem> items, boolean clear) {
        if (clear) {
            this.items.clear();
        }
        if (CollectionUtils.isNotEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleContactViewHolder viewHolder = (SimpleContactViewHolder)holder;
        // The adapter's own lists are passed, so selection changes reach each row when it is next
        // bound.
        viewHolder.bind(items.get(position), selectedItems, allItems);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SimpleContactViewHolder extends ContactItemViewHolder implements View.OnClickListener {

        public SimpleContactViewHolder(View itemView) {
            super(itemView);
            // Both the checkbox and the row go to onClick, which lets handleClick decide by the
            // view id.
            checkBox.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            handleClick(v.getId(),actionListener,itemClickListener);
        }
    }
}
