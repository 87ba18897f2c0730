/*
 * Shows a keyword-filtered list of UserAccount rows and marks the accounts already added as
 * contacts. selectedItems holds every row given through setItems, and filterItems rebuilds
 * filteredItems from it, which is the list that binding and counting read. checkedItems decides
 * each row's icon and what a tap on that icon does: an added account is removed through the
 * repository, and any other account is handed to the item click listener. setItems re-applies the
 * last keyword, so a reload keeps the current filter.
 */
package com.lorvelia.contact.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.activity.TContactDetailActivity;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.entity.UserAccount;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter {

    /**
     * The rows actually on screen; every adapter position indexes this list, not selectedItems.
     */
    private List<UserAccount> filteredItems = new ArrayList<>();
    /**
     * Unfiltered source rows. The getter returns this same list object, so a caller's edits appear
     * only after the next filterItems call.
     */
    private List<UserAccount> selectedItems = new ArrayList<>();
    /**
     * Accounts already added; List.contains and remove here rely on UserAccount.equals to match
     * displayed rows.
     */
    private List<UserAccount> checkedItems = new ArrayList<>();
    private ItemClickListener<UserAccount> itemClickListener;
    private String keyword;

    public List<UserAccount> getSelectedItems() {
        return selectedItems;
    }

    public void setItemClickListener(ItemClickListener<UserAccount> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each item id is wrapped in a new UserAccount, so matching against shown rows depends on how
     * UserAccount.equals treats an id-only instance; no refresh is triggered here, so icons change
     * at the next notify.
     */
    public void setCheckedItems(List<? extends TContactItem> items) {
        checkedItems.clear();
        for (TContactItem item : items) {
            checkedItems.add(new UserAccount(item.getItemId()));
        }
    }

    /**
     * removeAll before addAll keeps each id once: with [A, B] checked and ids [B, C], the result
     * is [A, B, C]. The caller's list is then emptied, so it must not be shared elsewhere.
     */
    public void updateChecked(List<UserAccount> ids) {
        checkedItems.removeAll(ids);
        checkedItems.addAll(ids);
        ids.clear();
        notifyDataSetChanged();
    }

    /**
     * An empty filtered list returns true, because containsAll of an empty collection is true.
     */
    public boolean isAllChecked() {
        return checkedItems.containsAll(filteredItems);
    }

    /**
     * With clearBefore false, the rows are appended; for example, 20 rows then 20 more gives 40. A
     * null list with clearBefore true leaves the adapter empty.
     */
    public void setItems(List<UserAccount> items, boolean clearBefore) {
        if (clearBefore) {
            selectedItems.clear();
        }
        if (items != null) {
            selectedItems.addAll(items);
        }
        filterItems(keyword);
    }

    /**
     * The match is a case-sensitive substring test on the nickname, with a null nickname treated
     * as empty: "an" matches "Dan" but not "AN". A null or empty keyword shows every row.
     */
    public void filterItems(String keyword) {
        filteredItems.clear();
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            filteredItems.addAll(selectedItems);
        } else {
            for (UserAccount item : selectedItems) {
                if (StringUtils.nullToEmpty(item.getNickName()).contains(keyword)) {
                    filteredItems.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.cnt_list_cnt_company_item,null);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        // The bound row is kept on the holder so clicks act on whatever row the reused holder
        // currently shows.
        viewHolder.item = filteredItems.get(position);
        viewHolder.nameView.setText(viewHolder.item.getNickName());
        ImageLoader.with(viewHolder.itemView)
                .load(viewHolder.item.getAvatar())
                .setPlaceholderId(R.drawable.icon_head_photo_default)
                .circleCrop()
                .setErrorId(R.drawable.icon_head_photo_default)
                .into(viewHolder.photoView);
        viewHolder.iconView.setImageResource(checkedItems.contains(viewHolder.item) ? R.drawable.icon_disable : R.drawable.icon_add);

    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }


    class CompanyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        ImageView photoView;
        ImageView iconView;
        UserAccount item;

        CompanyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            photoView = itemView.findViewById(R.id.iv_photo);
            iconView = itemView.findViewById(R.id.iv_icon);
            iconView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The icon and the whole row share this listener; the view id tells an icon tap from a
            // row tap.
            if (v.getId() == R.id.iv_icon) {
                if (checkedItems.contains(item)) {
                    // The row is captured because the holder may be rebound to another account
                    // before the asynchronous removal reports back.
                    final UserAccount target = item;
                    TContactHelper.getRepository()
                            .removeContact(item.getAccountId(),
                                    TConstact.TAppInfo.TO8TO.accountType())
                            .subscribe(new ResultObserver<String>() {
                                @Override
                                public void handleValue(String value) {
                                    // Dropping the account from checkedItems and refreshing
                                    // switches its icon back to the add state.
                                    checkedItems.remove(target);
                                    notifyDataSetChanged();
                                    ToastUtils.show("取消成功！");
                                }

                                @Override
                                public void handleError(String msg) {
                                    ToastUtils.show(msg);
                                }
                            });
                } else {
                    // No null check here, so setItemClickListener must be called before an
                    // unchecked icon can be tapped.
                    itemClickListener.onItemClick(item);
                }

            } else {
                // A tap anywhere else on the row opens the detail screen for the account's own id
                // and type.
                TContactDetailActivity
                        .start(item.getAccountId(),item.getAccountType());
            }
        }
    }
}
