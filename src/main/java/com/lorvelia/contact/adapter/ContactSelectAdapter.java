/*
 * Holds the contacts picked in a multi-select flow, shows them as avatar tiles and caps their
 * number at maxSelect. Three paths change the selection: setItems replaces it, updateItems adds or
 * removes a batch, and toggleItem flips one contact. After each accepted change the static
 * selectedContacts, which every instance shares, is brought in line with items and the listener is
 * told. The static list is also the last accepted state that updateItems falls back to when a
 * batch would exceed the cap.
 */
package com.lorvelia.contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAdapter extends RecyclerView.Adapter<ContactSelectAdapter.ContactViewHolder> {
    /**
     * Static, so it outlives this adapter and is shared by every instance; getSelectedItems reads
     * it rather than items.
     */
    public static final List<TContactItem> selectedContacts = new ArrayList<>();
    /**
     * Static flag cleared by ContactItemViewHolder when the first selection hint is shown, so the
     * hint appears once per process.
     */
    public static boolean showSelectTip = true;
    private int maxSelect;
    private List<TContactItem> items = new ArrayList<>();
    private ContactSelectAdapter.SelectionListener selectListener;

    public interface SelectionListener {
        void onSelectionChanged(List<TContactItem> selected);
    }

    public void onBindViewHolder(@NonNull ContactSelectAdapter.ContactViewHolder holder, int position) {
        this.bindContactViewHolder(holder, position);
    }

    @NonNull
    public ContactSelectAdapter.ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createContactViewHolder(parent, viewType);
    }

    public ContactSelectAdapter(int maxSelect) {
        // Zero or negative limits fall back to 10.
        this.maxSelect = maxSelect <= 0 ? 10 : maxSelect;
    }

    public void setOnSelectListener(ContactSelectAdapter.SelectionListener listener) {
        this.selectListener = listener;
    }

    public void setItems(List<? extends TContactItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        // Unlike the other two paths, setItems applies no cap.
        if (this.selectListener != null) {
            this.selectListener.onSelectionChanged(this.items);
        }

        selectedContacts.clear();
        selectedContacts.addAll(this.items);
        this.notifyDataSetChanged();
    }

    public void updateItems(List<? extends TContactItem> data, boolean add) {
        if (data == null) {
            return;
        }
        for (TContactItem cnt : data) {
            // Removing first keeps each contact at most once when add is true; with add false the
            // batch is simply taken out. Both remove and contains rely on TContactItem equality.
            items.remove(cnt);
        }

        if (add) items.addAll(data);
        // Over the limit: restore the last accepted selection
        if (items.size() > maxSelect) {
            items = new ArrayList<>(selectedContacts);
            ToastUtils.show("选择的联系人数量不能超过" + maxSelect);
            return;
        }

        if (selectListener != null) {
            selectListener.onSelectionChanged(items);
        }

        selectedContacts.clear();
        selectedContacts.addAll(items);

        this.notifyDataSetChanged();
    }

    public void toggleItem(TContactItem cnt) {
        if (cnt == null) {
            return;
        }

        if (items.contains(cnt)) {
            items.remove(cnt);
            selectedContacts.remove(cnt);
        } else {
            // Adding is refused once the cap is reached, for example the 11th contact with
            // maxSelect 10.
            if (items.size() >= maxSelect) {
                ToastUtils.show("选择的联系人数量不能超过" + maxSelect);
                return;
            }
            items.add(cnt);
            selectedContacts.add(cnt);
        }
        if (selectListener != null) {
            selectListener.onSelectionChanged(getSelectedItems());
        }
        this.notifyDataSetChanged();
    }

    public ContactSelectAdapter.ContactViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(View.inflate(parent.getContext(), R.layout.cnt_list_cnt_check_item, null));
    }

    public void bindContactViewHolder(@NonNull ContactViewHolder holder, int position) {
        TContactItem item = this.items.get(position);
        ImageLoader.with(holder.headerImage.getContext()).load(item.getImg()).setPlaceholderId(R.drawable.icon_head_photo_default).setErrorId(R.drawable.icon_head_photo_default).setCornerRadius(4).into(holder.headerImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;

        public ContactViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_header);
        }
    }

    public List<TContactItem> getSelectedItems() {
        // Returns a copy so callers cannot change the shared static list through it.
        return new ArrayList<>(selectedContacts);
    }
}
