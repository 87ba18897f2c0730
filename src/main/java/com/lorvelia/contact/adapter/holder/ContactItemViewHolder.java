/*
 * Binds one row of a contact picker that can hold a single contact, a company or an organization,
 * and turns row clicks into selection changes on ContactSelectAdapter. bind chooses icon,
 * description and placeholder by the item's type and works out whether the row counts as selected.
 * A contact is selected when it is in the selected list; for a company or organization the
 * repository checks whether the combined selected and checked lists cover it. handleClick toggles
 * contacts directly. For companies and organizations the checkbox loads all members and adds or
 * removes them as a batch, while other clicks go to the listener.
 */
package com.lorvelia.contact.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.ContactSelectAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.dialog.ConfirmDialog;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactItemViewHolder extends RecyclerView.ViewHolder {
    protected TextView nameView;
    protected TextView descView;
    protected View coverView;
    protected View iconView;
    protected ImageView photoView;
    protected ImageView checkBox;
    protected TContactItem item;
    /**
     * Computed in bind and read later by onSelectClicked to decide between adding and removing the
     * group's members.
     */
    boolean selected = false;

    public ContactItemViewHolder(View itemView) {
        super(itemView);
        this.checkBox = itemView.findViewById(R.id.chk_select);
        this.nameView = itemView.findViewById(R.id.tv_name);
        this.descView = itemView.findViewById(R.id.tv_desc);
        this.photoView = itemView.findViewById(R.id.iv_photo);
        this.iconView = itemView.findViewById(R.id.iv_icon);
        this.coverView = itemView.findViewById(R.id.iv_cover);
        this.checkBox.setVisibility(View.VISIBLE);
    }

    public void bind(TContactItem data, List<TContactItem> selectedItems, List<TContactItem> checkedItems) {
        // Merges both lists so the repository check for companies and organizations also counts
        // members that are already checked.
        List<TContactItem> checkeds = new ArrayList<>(selectedItems);
        checkeds.addAll(checkedItems);
        int defaultRes;
        if (data instanceof TContact) {
            this.iconView.setVisibility(View.GONE);
            // For contacts the description line is shown only for category id 2.
            this.descView.setVisibility(data.getCategoryId() == 2 ? View.VISIBLE : View.GONE);
            defaultRes = R.drawable.icon_head_photo_default;
        } else {
            if (data instanceof TCompanyInfo) {
                this.iconView.setVisibility(View.VISIBLE);
                this.descView.setVisibility(View.VISIBLE);
                defaultRes = R.drawable.icon_company;
            } else {
                this.iconView.setVisibility(View.VISIBLE);
                this.descView.setVisibility(View.GONE);
                defaultRes = R.drawable.icon_org;
            }
        }
        ImageLoader.with(itemView).load(data.getImg()).setPlaceholderId(defaultRes).circleCrop().setErrorId(defaultRes).into(this.photoView);

        item = data;
        if (data instanceof TContact) {
            // A contact counts as selected only through selectedItems; checked-only contacts get
            // the cover instead.
            selected = selectedItems.contains(data);
        } else if (data instanceof TCompanyInfo) {
            selected = TContactHelper.getRepository().hasCachedContacts(checkeds, data.getItemId());
        } else if (data instanceof TOrganization) {
            selected = TContactHelper.getRepository().hasCachedContacts(checkeds, data.getItemId(), data.getCategoryId());
        }
        this.nameView.setText(data.getShowName());
        this.descView.setText(data.getTitle());
        this.checkBox.setImageResource(selected ? R.drawable.icon_check_sel : R.drawable.icon_check_unsel);
        // The cover marks items in checkedItems, independent of the checkbox image.
        this.coverView.setVisibility(checkedItems.contains(data) ? View.VISIBLE : View.GONE);
    }

    public void handleClick(int id, ContactSelectAdapter adapter, ItemClickListener<TContactItem> listener){
        if(item instanceof TContact){
            if(adapter != null){
                // Contacts toggle on any click, including a click on the checkbox.
                adapter.toggleItem(item);
            }
        }else{
            if(id == com.lorvelia.contact.R.id.chk_select){
                onSelectClicked(adapter);
            }else if(listener != null){
                listener.onItemClick(item);
            }
        }
    }

    String getSelectTip(TContactItem data) {
        if (data instanceof TOrganization) {
            // Organizations with category id 6 get the group wording, other organizations the
            // organization wording, and every other type the company wording.
            if (data.getCategoryId() != 6) {
                return "选择组织将添加组织下所有成员";
            } else {
                return "选择分组将添加分组下所有成员";
            }
        }
        return "选择公司将添加公司下所有成员";
    }

    void onSelectClicked(ContactSelectAdapter adapter) {
        // The hint dialog is shown only once; afterwards members are loaded directly
        if (ContactSelectAdapter.showSelectTip) {
            // The flag is cleared before the dialog shows, so even a hint that is dismissed is not
            // shown again.
            ContactSelectAdapter.showSelectTip = false;
            ConfirmDialog dialog = new ConfirmDialog(itemView.getContext());
            dialog.setTexts("选择提醒", getSelectTip(item));
            // Confirming dismisses the dialog and reruns this method, which then takes the loading
            // branch because the flag is now false.
            dialog.setConfirmListener(v -> onDialogConfirm(dialog, adapter, v));
            dialog.show();
        } else {
            // Asks for all members, passing 3 for companies and 2 otherwise, plus the item's
            // category id. Passing !selected removes the members when the row was selected and
            // adds them when it was not.
            TContactHelper.getRepository().loadContactItems(item.getItemId(), item instanceof TCompanyInfo ? 3 : 2, item.getCategoryId()).subscribe(new ResultObserver<List<TContactItem>>() {
                @Override
                public void handleValue(List<TContactItem> list) {
                    if (adapter != null && list != null) {
                        adapter.updateItems(list, !selected);
                    }
                }
            });
        }
    }
    private void onDialogConfirm(ConfirmDialog dialog, ContactSelectAdapter adapter, View v) {
        dialog.dismiss();
        onSelectClicked(adapter);
    }
}
