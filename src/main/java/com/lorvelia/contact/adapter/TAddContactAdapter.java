/*
 * RecyclerView adapter for choosing contacts to add. refresh loads or appends accounts, search
 * rebuilds the visible list by nickname, and binding draws the name, a circular avatar and an add
 * or disabled icon. Tapping the icon of an already added contact removes it through the
 * repository; tapping it on a new one hands the item to the click listener. Tapping anywhere else
 * on the row opens the contact's detail screen.
 */
package com.lorvelia.contact.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.activity.TContactDetailActivity;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.UserAccount;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * datas is the filtered list on screen, allDatas every loaded contact, and localDatas the contacts
 * already added, which show the disabled icon. Matching between them relies on UserAccount
 * equality.
 */
public class TAddContactAdapter extends RecyclerView.Adapter {
    private List<UserAccount> datas = new ArrayList<>();

    private List<UserAccount> allDatas = new ArrayList<>();
    private List<UserAccount> localDatas = new ArrayList<>();
    /**
     * This must be set before the icon of a not-yet-added row is tapped, because onClick calls it
     * without a null check.
     */
    private ItemClickListener<UserAccount> listener;

    public List<UserAccount> getAllDatas() {
        return allDatas;
    }

    public void setOnItemClickListener(ItemClickListener<UserAccount> listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole added set with accounts built from each item's id alone, and does not
     * repaint.
     */
    public void refreshLocal(List<? extends TContactItem> items) {
        localDatas.clear();
        for (TContactItem item : items) {
            localDatas.add(new UserAccount(item.getItemId()));
        }
    }

    /**
     * Removing before adding keeps each account once. The caller's list is then emptied, and the
     * rows repaint to show disabled icons.
     */
    public void addLocal(List<UserAccount> items) {
        localDatas.removeAll(items);
        localDatas.addAll(items);
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Also returns true when the filtered list is empty, since containsAll of an empty list is
     * true.
     */
    public boolean isAllSel() {
        return localDatas.containsAll(datas);
    }

    /**
     * isRefresh true replaces the loaded accounts; false appends them, as for a next page. A null
     * comps only reapplies the filter.
     */
    public void refresh(List<UserAccount> comps, boolean isRefresh) {
        if (isRefresh) {
            allDatas.clear();
        }
        if (comps != null) {
            allDatas.addAll(comps);
        }
        // Re-running the last query keeps the current filter in place across page loads.
        search(search);
    }

    /**
     * Holds the last query; it is null until search runs, and TextUtils.isEmpty treats null as no
     * filter.
     */
    private String search;

    public void search(String s) {
        datas.clear();
        search = s;
        if (TextUtils.isEmpty(s)) {
            datas.addAll(allDatas);
        } else {
            for (UserAccount item : allDatas) {
                // The match is a case-sensitive substring test; a null nickname counts as "" and
                // matches only an empty query.
                if (StringUtils.nullToEmpty(item.getNickName()).contains(s)) {
                    datas.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListHolder(View.inflate(parent.getContext(), R.layout.cnt_list_cnt_company_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListHolder viewHolder = (ListHolder) holder;
        viewHolder.item = datas.get(position);
        viewHolder.tvName.setText(viewHolder.item.getNickName());

        TSDKImageLoader.with(viewHolder.itemView)
                .load(viewHolder.item.getAvatar())
                .placeholder(R.drawable.icon_head_photo_default)
                .asCircle()
                .error(R.drawable.icon_head_photo_default)
                .into(viewHolder.ivPhoto);

        // The icon is decided by whether localDatas contains the bound item, so it follows
        // UserAccount equality.
        viewHolder.ivIcon.setImageResource(localDatas.contains(viewHolder.item) ? R.drawable.icon_disable : R.drawable.icon_add);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        UserAccount item;
        TextView tvName;
        ImageView ivPhoto;
        ImageView ivIcon;

        ListHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivIcon.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_icon) {
                if (localDatas.contains(item)) {
                    // The item is captured before the async call because onBindViewHolder can
                    // rebind this holder to another account before the result arrives.
                    final UserAccount removed = item;
                    TContactHelper.getRepository().removeContact(item.getAccountId(), TConstact.TAppInfo.TO8TO.accountType()).subscribe(new ResultObserver<String>() {
                        @Override
                        public void handleValue(String data) {
                            // Only a successful removal updates the local set; on error the icon
                            // stays disabled.
                            localDatas.remove(removed);
                            notifyDataSetChanged();
                            ToastUtils.show("取消成功！");
                        }

                        @Override
                        public void handleError(String msg) {
                            ToastUtils.show(msg);
                        }
                    });
                } else {
                    // For a contact not yet added, the actual adding is left to the listener,
                    // which can later report it through addLocal.
                    listener.onItemClick(item);
                }
            } else {
                // Any tap outside the icon opens the detail screen for that account.
                TContactDetailActivity.start(item.getAccountId(), item.getAccountType());
            }

        }
    }
}
