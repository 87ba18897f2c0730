/*
 * Shows ContactDetail search results, each with an add or added icon. selectedIds holds the user
 * ids already added. Tapping the icon of an added owner removes the contact through the repository
 * and drops the id; for any other owner, the tap is passed to the item click listener. A tap on
 * the row opens the detail screen, and rows with a positive getVersion() show two extra lines and
 * a divider.
 */
package com.lorvelia.contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.activity.TContactDetailActivity;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.ContactDetail;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchOwnerAdapter extends RecyclerView.Adapter {

    /**
     * The displayed rows; positions index this list.
     */
    private List<ContactDetail> owners = new ArrayList<>();
    /**
     * Boxed user ids, compared by value through Integer.equals in contains and remove.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private ItemClickListener<ContactDetail> itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SearchOwnerViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setItemClickListener(ItemClickListener<ContactDetail> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null or empty input leaves the list empty.
     */
    public void setOwners(List<ContactDetail> owners) {
        this.owners.clear();
        if(CollectionUtils.isNotEmpty(owners)){
            this.owners.addAll(owners);
        }
        notifyDataSetChanged();
    }

    /**
     * Each contact's item id is collected; a null list throws NullPointerException in the loop.
     */
    public void setSelectedIds(List<TContact> contacts) {
        this.selectedIds.clear();
        for (TContactItem contact : contacts) {
            this.selectedIds.add(contact.getItemId());
        }
        notifyDataSetChanged();
    }

    /**
     * The parameter is an Integer, so List.remove(Object) removes by value. The id then moves to
     * the end, or is added there: [3, 7, 9] with 7 gives [3, 9, 7], and with 5 gives [3, 7, 9, 5].
     */
    public void reorderSelected(Integer accountId) {
        selectedIds.remove(accountId);
        selectedIds.add(accountId);
        notifyDataSetChanged();
    }

    public SearchOwnerViewHolder createHolder( ViewGroup parent, int viewType) {
        View view  = View.inflate(parent.getContext(),R.layout.cnt_list_search_owner_item,null);
        return new SearchOwnerViewHolder(view);
    }

    public void bindHolder(SearchOwnerViewHolder holder, int position) {
        ContactDetail owner = owners.get(position);
        // The photo is loaded from getLastName(), and no placeholder or error image is set.
        ImageLoader.with(holder.photoView)
                .circleCrop()
                .load(owner.getLastName())
                .into(holder.photoView);
        holder.nameView.setText(owner.getCity());
        holder.uidView.setText(String.format("ID:%s",owner.getRank()));
        // Reused holders may still show the extra lines from an earlier row, so the else branch
        // must hide all three views again.
        if(owner.getVersion()>0){
            holder.projectIdView.setVisibility(View.VISIBLE);
            holder.cityView.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
            holder.projectIdView.setText(String.format("项目ID：%s",owner.getVersion()));
            // A null getFirstName() is shown as an empty city value.
            holder.cityView.setText(String.format("项目城市：%s",StringUtils.nullToEmpty(owner.getFirstName())));
        }else{
            holder.projectIdView.setVisibility(View.GONE);
            holder.cityView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
        }
        holder.checkView.setImageResource(selectedIds.contains(owner.getUserId())? R.drawable.icon_disable:R.drawable.icon_add);
        // Listeners are reattached on every bind so that they capture this row's owner rather than
        // the holder's earlier one.
        holder.itemView.setOnClickListener(v->openOwnerDetail(owner,v));
        holder.checkView.setOnClickListener(v -> onCheckClicked(owner, position, v));
    }

    private static void openOwnerDetail(ContactDetail owner, View v) {
        // The detail screen is always opened with the TO8TO account type, not a type read from the
        // owner.
        TContactDetailActivity.start(owner.getUserId(),TConstact.TAppInfo.TO8TO.accountType());
    }

    private void onCheckClicked(ContactDetail owner, int position, View v) {
        if (selectedIds.contains(owner.getUserId())) {
            TContactHelper.getRepository().removeContact(owner.getUserId(),
                    TConstact.TAppInfo.TO8TO.accountType())
                    .subscribe(new ResultObserver<String>() {
                        @Override
                        public void handleValue(String result) {
                            // The cast makes Java pick List.remove(Object), so the id is removed
                            // by value and not used as an index.
                            SearchOwnerAdapter.this.selectedIds.remove((Integer) owner.getUserId());
                            notifyDataSetChanged();
                            ToastUtils.show("取消成功！");
                        }

                        @Override
                        public void handleError(String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        } else {
            // An unselected owner is dropped silently when no listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(owner);
            }
        }
    }

    @Override
    public int getItemCount() {
        return owners.size();
    }

    class SearchOwnerViewHolder extends RecyclerView.ViewHolder{
        private ImageView photoView;
        private TextView nameView;
        private TextView uidView;
        private TextView projectIdView;
        private TextView cityView;
        private ImageView checkView;
        private View lineView;

        public SearchOwnerViewHolder(View itemView) {
            super(itemView);
            photoView   = itemView.findViewById(R.id.iv_photo);
            nameView    = itemView.findViewById(R.id.tv_name);
            uidView     = itemView.findViewById(R.id.tv_uid);
            projectIdView= itemView.findViewById(R.id.tv_projectid);
            cityView    = itemView.findViewById(R.id.tv_city);
            checkView   = itemView.findViewById(R.id.iv_ctrl);
            lineView   = itemView.findViewById(R.id.v_line);
        }
    }
 }
