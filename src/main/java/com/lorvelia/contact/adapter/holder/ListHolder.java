/*
 * Row holder for a pickable list of contacts, companies and organizations, showing a check icon,
 * photo, name, description and cover. setDataItem binds an item and works out whether it counts as
 * selected. onItemClick then routes a tap using that item and result: a contact toggles itself in
 * TSeledContactAdapter. A company or organization either goes to the ItemClickListener or, through
 * its check icon, has all its members loaded and added to or removed from the selection as one
 * batch. setDataItem must run before onItemClick, because item and isSelected are set there.
 */
package com.lorvelia.contact.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.TSeledContactAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.contact.dialog.ConfirmDialog;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ListHolder extends RecyclerView.ViewHolder {
    protected ImageView ivSelect;
    protected TextView tvName;
    protected TextView tvDesc;
    protected ImageView ivPhoto;
    protected View ivIcon;
    protected View ivCover;

    /**
     * Item from the last setDataItem call. onItemClick and selectOrg act on it.
     */
    protected TContactItem item;

    /**
     * Selection state worked out at bind time. selectOrg uses its inverse to choose between adding
     * and removing the members.
     */
    boolean isSelected;

    public ListHolder(@NonNull View itemView) {
        super(itemView);
        ivSelect = itemView.findViewById(R.id.chk_select);

        tvName = itemView.findViewById(R.id.tv_name);
        tvDesc = itemView.findViewById(R.id.tv_desc);

        ivPhoto = itemView.findViewById(R.id.iv_photo);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        ivCover = itemView.findViewById(R.id.iv_cover);

        ivSelect.setVisibility(View.VISIBLE);
    }

    public void setDataItem(TContactItem data, List<TContactItem> seledAllList, List<TContactItem> selsList){
        // Both lists are merged into a new list, so company and organization checks can look
        // across both without changing the caller's lists.
        List<TContactItem> list = new ArrayList<>(seledAllList);
        list.addAll(selsList);
        int defId;
        if(data instanceof TContact){
            ivIcon.setVisibility(View.GONE);
            // A contact shows a description only when its category ID is 2. A company always shows
            // one, and any other item never does.
            tvDesc.setVisibility(data.getCategoryId() == 2 ? View.VISIBLE : View.GONE);
            defId = R.drawable.icon_head_photo_default;
        } else if (data instanceof TCompanyInfo){
            ivIcon.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            defId = R.drawable.icon_company;
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.GONE);
            defId = R.drawable.icon_org;
        }

        TSDKImageLoader.with(itemView)
                .load(data.getImg())
                .placeholder(defId)
                .asCircle()
                .error(defId)
                .into(ivPhoto);

        item = data;

        // A contact is checked only when it is in seledAllList, while companies and organizations
        // are judged by the repository against the merged list. An item of any other type keeps
        // the isSelected value from the previous bind, because no branch assigns it.
        if(data instanceof TContact){
            isSelected = seledAllList.contains(data);
        } else if (data instanceof TCompanyInfo){
            isSelected = TContactHelper.getRepository().hasCachedContacts(list, data.getItemId());
        } else if (data instanceof TOrganization){
            isSelected = TContactHelper.getRepository().hasCachedContacts(list, data.getItemId(), data.getCategoryId());
        }

        tvName.setText(data.getShowName());
        tvDesc.setText(data.getTitle());
        ivSelect.setImageResource(isSelected ? R.drawable.icon_check_sel : R.drawable.icon_check_unsel);

        // The cover appears only for items in selsList, whatever the check state is.
        ivCover.setVisibility(selsList.contains(data) ? View.VISIBLE : View.GONE);
    }

    public void onItemClick(int id, TSeledContactAdapter adapter, ItemClickListener<TContactItem> itemClickListener){
        // A contact toggles in the adapter on any click. For other items, only a click on the
        // check icon selects, and any other click goes to itemClickListener.
        if(item instanceof TContact){
            if(adapter != null){
                adapter.refresh(item);
            }
        }else {
            if(id == R.id.chk_select){
                selectOrg(adapter);
            } else if(itemClickListener != null){
                itemClickListener.onItemClick(item);
            }
        }
    }

    String getAddHintTxt(TContactItem data){
        if(data instanceof TOrganization){
            // An organization with category ID 6 gets the group wording, other organizations get
            // the organization wording, and every other item gets the company wording.
            return data.getCategoryId() == 6 ? "选择分组将添加分组下所有成员" : "选择组织将添加组织下所有成员";
        }else {
            return "选择公司将添加公司下所有成员";
        }
    }

    void selectOrg(TSeledContactAdapter adapter){
        // The first call only shows the confirmation and clears the shared flag. Confirming calls
        // selectOrg again, which now takes the loading branch. The flag is cleared before the
        // dialog shows, so dismissing without confirming still suppresses later dialogs.
        if(TSeledContactAdapter.isHintDlg){
            TSeledContactAdapter.isHintDlg = false;
            ConfirmDialog dlgConfirm = new ConfirmDialog(itemView.getContext());
            dlgConfirm.setTexts("选择提醒", getAddHintTxt(item));
            dlgConfirm.setConfirmListener(view -> {
                dlgConfirm.dismiss();
                selectOrg(adapter);
            });
            dlgConfirm.show();
        }else {
            // Companies are loaded with type 3 and every other item with 2, together with the
            // item's category ID. Only the success callback is handled.
            TContactHelper.getRepository().loadContactItems(item.getItemId(), item instanceof TCompanyInfo ? 3 : 2, item.getCategoryId())
                    .subscribe(new ResultObserver<List<TContactItem>>() {
                        @Override
                        public void handleValue(List<TContactItem> cnts) {
                            if(adapter != null && cnts != null){
                                // The members go to the adapter as one batch, subject to its size
                                // cap: an unchecked item adds them and a checked item removes
                                // them.
                                adapter.refresh(cnts, !isSelected);
                            }
                        }
                    });
        }
    }
}
