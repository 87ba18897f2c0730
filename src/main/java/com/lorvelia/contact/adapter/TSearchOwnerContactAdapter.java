/*
 * Shows ContactDetail search results as rows, each with a circular photo, a name, an ID line, an
 * optional project block and a control icon whose look depends on whether the row's user ID is in
 * localDatas. refresh replaces the rows, while refreshLocal and addLocal fill localDatas from
 * TContact items or from single IDs. Tapping a row opens TContactDetailActivity for that user.
 * Tapping the control either removes an ID already in localDatas through the repository, updating
 * the list on success, or passes the row to the registered ItemClickListener. The adapter marks an
 * ID on its own only when refreshLocal or addLocal is called.
 */
package com.lorvelia.contact.adapter;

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
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.entity.ContactDetail;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TSearchOwnerContactAdapter extends RecyclerView.Adapter<TSearchOwnerContactAdapter.ViewHolder> {

    /**
     * Rows shown by the adapter. getItemCount and onBindViewHolder read only this list, which is
     * cleared and refilled but never replaced.
     */
    private List<ContactDetail> datas = new ArrayList<>();

    /**
     * User IDs treated as already added. Membership, not position, decides the control icon and
     * what a tap on it does.
     */
    List<Integer> localDatas = new ArrayList<>();

    private ItemClickListener<ContactDetail> listener;

    public void setListener(ItemClickListener<ContactDetail> listener) {
        this.listener = listener;
    }

    public void refresh(List<ContactDetail> datas){
        this.datas.clear();
        // A null or empty argument leaves the list empty instead of failing.
        if(CollectionUtils.isNotEmpty(datas)){
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void refreshLocal(List<TContact> datas){
        this.localDatas.clear();
        // Stores each item's getItemId, so the argument must not be null.
        for (TContactItem d: datas ) {
            this.localDatas.add(d.getItemId());
        }
        notifyDataSetChanged();
    }


    public void addLocal(Integer accountId){
        // Removing first keeps the ID from appearing twice. Because accountId is an Integer,
        // remove(Object) is chosen and the value is removed, not the element at that index.
        // Example: with [5, 7], addLocal(7) gives [5, 7] and addLocal(0) gives [5, 7, 0].
        this.localDatas.remove(accountId);
        this.localDatas.add(accountId);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.cnt_list_search_owner_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ContactDetail data = datas.get(position);
        // Captured so the click lambdas and the anonymous observer read the adapter's localDatas
        // and listener at click time rather than at bind time.
        final TSearchOwnerContactAdapter adapter = this;
        TSDKImageLoader.with(holder.iv).asCircle().load(data.getLastName()).into(holder.iv);
        holder.tvName.setText(data.getCity());
        holder.tvUid.setText(String.format("ID:%s", data.getRank()));
        // The project ID, city line and divider appear only when getVersion() is positive. The
        // else branch hides them again, which matters because a recycled holder keeps the
        // visibility set for its previous row.
        if(data.getVersion() > 0){
            holder.tvProjectId.setVisibility(View.VISIBLE);
            holder.tvCity.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);

            holder.tvProjectId.setText(String.format("项目ID：%s", data.getVersion()));
            holder.tvCity.setText(String.format("项目城市：%s", StringUtils.nullToEmpty(data.getFirstName())));
        }else {
            holder.tvProjectId.setVisibility(View.GONE);
            holder.tvCity.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.GONE);
        }
        // The icon reflects membership at bind time and changes only when a notifyDataSetChanged
        // call causes a rebind.
        holder.ivCtrl.setImageResource(localDatas.contains(data.getUserId()) ? R.drawable.icon_disable : R.drawable.icon_add);
        holder.itemView.setOnClickListener(view -> TContactDetailActivity.start(data.getUserId(), TConstact.TAppInfo.TO8TO.accountType()));
        holder.ivCtrl.setOnClickListener(view -> {
            // Membership is checked again at tap time, so the result follows any change made since
            // binding.
            if(adapter.localDatas.contains(data.getUserId())){
                TContactHelper.getRepository().removeContact(data.getUserId(), TConstact.TAppInfo.TO8TO.accountType())
                        .subscribe(new ResultObserver<String>() {
                            @Override
                            public void handleValue(String s) {
                                // Integer.valueOf makes this remove by value, not by position. The
                                // ID leaves the list only after the repository reports success; on
                                // an error only the message is shown.
                                adapter.localDatas.remove(Integer.valueOf(data.getUserId()));
                                adapter.notifyDataSetChanged();
                                ToastUtils.show("取消成功！");
                            }

                            @Override
                            public void handleError(String err) {
                                ToastUtils.show(err);
                            }
                        });
            } else if(adapter != null && adapter.listener != null) {
                // With no listener set, a tap on an unmarked row does nothing.
                adapter.listener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private TextView tvName;
        private TextView tvUid;
        private TextView tvProjectId;
        private TextView tvCity;
        private ImageView ivCtrl;
        private View vLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUid = itemView.findViewById(R.id.tv_uid);
            tvProjectId = itemView.findViewById(R.id.tv_projectid);
            tvCity = itemView.findViewById(R.id.tv_city);
            ivCtrl = itemView.findViewById(R.id.iv_ctrl);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
}
