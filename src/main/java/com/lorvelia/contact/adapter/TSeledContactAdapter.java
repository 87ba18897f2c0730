/*
 * Holds the currently selected contacts, shows their avatars in a list and caps the selection at
 * maxSize. Every accepted change is mirrored into the static CNT_SELS list, which getCheckList
 * copies, and is reported to the OnDataChangerListener. The three refresh overloads replace the
 * whole selection, add or remove a batch, or toggle one item. A batch that would go over the cap
 * is rolled back from CNT_SELS and a toast is shown.
 */
package com.lorvelia.contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TSeledContactAdapter extends RecyclerView.Adapter<TSeledContactAdapter.ViewHolder> {

    /**
     * Static flag shared by all adapters and holders. ListHolder shows its confirmation dialog
     * only while this is true and clears it on the first call, so the dialog appears once unless
     * something sets the flag back.
     */
    public static boolean isHintDlg = true;

    /**
     * Static copy of the last accepted selection, shared by every instance. refresh(list, isAdd)
     * uses it as the rollback point when a batch goes over maxSize.
     */
    public static final List<TContactItem> CNT_SELS = new ArrayList<>();
    private List<TContactItem> datas = new ArrayList<>();

    private int maxSize;

    public TSeledContactAdapter(int maxSize){
        // A zero or negative limit falls back to 10.
        this.maxSize = maxSize <= 0 ? 10 : maxSize;
    }

    private OnDataChangerListener listner;

    public void setOnDataChangerListener(OnDataChangerListener listner) {
        this.listner = listner;
    }

    public void refresh(List<? extends TContactItem> datas){
        this.datas.clear();
        if(datas != null){
            this.datas.addAll(datas);
        }
        if(listner != null){
            // The listener receives the live datas list here, not a copy.
            listner.onChange(this.datas);
        }

        TSeledContactAdapter.CNT_SELS.clear();
        TSeledContactAdapter.CNT_SELS.addAll(this.datas);

        notifyDataSetChanged();
    }

    public void refresh(List<? extends TContactItem> datas, boolean isAdd){
        if(datas == null){
            return;
        }
        // Each incoming item is removed first, matched by equals, so adding does not duplicate
        // items that are already selected. Example: with selection [A, B], the batch [B, C] gives
        // [A, B, C] when isAdd is true and [A] when it is false.
        for (TContactItem d: datas ) {
            this.datas.remove(d);
        }
        if(isAdd){
            this.datas.addAll(datas);
        }

        // Over the cap, the whole batch is discarded by rebuilding datas from CNT_SELS, which
        // still holds the last accepted state. The listener and notify are skipped. Example: with
        // maxSize 10 and 8 selected, a batch of 5 new contacts makes 13, so the 8 are restored.
        if(this.datas.size() > maxSize){
            this.datas = new ArrayList<>(TSeledContactAdapter.CNT_SELS);
            ToastUtils.show("选择的联系人数量不能超过" + maxSize);
            return;
        }

        if(listner != null){
            listner.onChange(this.datas);
        }

        TSeledContactAdapter.CNT_SELS.clear();
        TSeledContactAdapter.CNT_SELS.addAll(this.datas);

        notifyDataSetChanged();
    }

    public void refresh(TContactItem data){
        if(data == null){
            return;
        }
        // Toggles one item. Removal is always allowed, but adding is refused once maxSize items
        // are selected. CNT_SELS is updated in step here rather than recopied, and the listener
        // gets a copy from getCheckList.
        if(this.datas.contains(data)){
            this.datas.remove(data);
            TSeledContactAdapter.CNT_SELS.remove(data);
        }else {
            if(this.datas.size() >= maxSize){
                ToastUtils.show("选择的联系人数量不能超过" + maxSize);
                return;
            }
            this.datas.add(data);
            TSeledContactAdapter.CNT_SELS.add(data);
        }
        if(listner != null){
            listner.onChange(getCheckList());
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.cnt_list_cnt_check_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TContactItem data = this.datas.get(position);

        TSDKImageLoader.with(holder.ivHeader.getContext())
                .load(data.getImg())
                .placeholder(R.drawable.icon_head_photo_default)
                .error(R.drawable.icon_head_photo_default)
                .withCorner(4)
                .into(holder.ivHeader);
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHeader;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
        }
    }

    public List<TContactItem> getCheckList(){
        // Returns a fresh copy, so changing the result does not change the shared selection.
        return new ArrayList<>(TSeledContactAdapter.CNT_SELS);
    }


    public interface OnDataChangerListener {
        void onChange(List<TContactItem> sels);
    }
}
