/*
 * Shows a flat RecyclerView of TContactItem rows. Each row is styled by item class and type code,
 * with categoryNames naming type-6 rows. setItems replaces the list, updateItems can append, and
 * removeItem drops one row; each of these refreshes the whole list. Taps and long presses on a row
 * are forwarded to optional listeners with the bound item.
 */
package com.lorvelia.contact.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter {

    /**
     * Maps a parent id to a display name for type-6 descriptions; may stay null.
     */
    private SparseArray<String> categoryNames;
    private ItemClickListener<TContactItem> itemClickListener;
    private ItemClickListener<TContactItem> longClickListener;
    /**
     * The displayed rows; adapter positions index this list.
     */
    private List<TContactItem> items = new ArrayList<>();

    /**
     * The row is removed by equals, and only its first match is removed.
     */
    public void removeItem(TContactItem item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void setItems(List<? extends TContactItem> items) {
        updateItems(items,true);
    }

    /**
     * With clear false, the rows are appended. Only input that CollectionUtils.isNotEmpty accepts
     * is added, so null or empty input just clears the list (when clear is true) or refreshes it.
     */
    public void updateItems(List<? extends TContactItem> items,boolean clear) {
        if (clear) {
            this.items.clear();
        }
        if(CollectionUtils.isNotEmpty(items)){
            this.items.addAll(items);
        }
        notifyDataSetChanged();

    }

    /**
     * No refresh is triggered; the names apply from the next bind.
     */
    public void setCategoryNames(SparseArray<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * The raw ItemClickListener type is accepted and stored in the typed field without a check.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(ItemClickListener<TContactItem> longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ContactViewHolder)holder,position);
    }

    public ContactViewHolder createHolder(ViewGroup parent, int viewType) {
        View layout = View.inflate(parent.getContext(),R.layout.cnt_list_cnt_item,null);
        return new ContactViewHolder(layout);
    }

    /**
     * Class styling runs first and type styling second, so the type switch has the final say on
     * the description's visibility.
     */
    public void bindHolder(ContactViewHolder holder, int position) {
        TContactItem item = items.get(position);
        int imgRes;
        if (item instanceof TContact) {
            holder.iconView.setVisibility(View.GONE);
            imgRes = R.drawable.icon_head_photo_default;
        } else if (item instanceof TCompanyInfo) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.descView.setVisibility(View.VISIBLE);
            imgRes = R.drawable.icon_company;
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            imgRes = R.drawable.icon_org;
        }
        // Types 2 and 6 show a description line; type 6 takes it from the category names when set
        switch (item.getType()) {
            case 2:
                holder.descView.setText(item.getTitle());
                holder.descView.setVisibility(View.VISIBLE);
                break;
            case 6:
                // For a missing key, SparseArray.get gives null, which leaves the description
                // empty.
                if(categoryNames!=null){
                    holder.descView.setText(categoryNames.get(item.getParentId()));
                }else{
                    holder.descView.setText(item.getTitle());
                }
                holder.descView.setVisibility(View.VISIBLE);
                break;
            // The text is still set but hidden, so a company row of another type ends with no
            // visible description.
            default:
                holder.descView.setText(item.getTitle());
                holder.descView.setVisibility(View.GONE);
        }
        ImageLoader.with(holder.photoView)
                .load(item.getImg())
                .setPlaceholderId(imgRes)
                .setErrorId(imgRes)
                .circleCrop()
                .into(holder.photoView);
        holder.nameView.setText(item.getShowName());
        // The item is attached last so the click handlers see the row bound here.
        holder.setItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        TextView nameView;
        TextView descView;
        ImageView photoView;
        View iconView;
        TContactItem item;
        ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            photoView = itemView.findViewById(R.id.iv_photo);
            iconView = itemView.findViewById(R.id.iv_icon);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setItem(TContactItem item) {
            this.item = item;
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                longClickListener.onItemClick(item);
            }
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            return true;
        }

        @Override
        public void onClick(View v) {
            // A tap does nothing when no listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        }
    }


}
