/*
 * Shows quick-send options as buttons in a RecyclerView and keeps at most one of them checked. A
 * click first passes the position, view and item to the registered Click, then clears every check
 * flag and marks the clicked item again unless its sendType is 3, 4 or 5. refreshCheck clears all
 * flags from outside.
 */
package com.lorvelia.im.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.QuickSendInfo;

import java.util.List;

public class TQuickSendBtnAdapter extends RecyclerView.Adapter<TQuickSendBtnAdapter.ViewHolder> {

    private Context mContext;
    private Click onClick;
    private List<QuickSendInfo> quickSendBtnList;

    public TQuickSendBtnAdapter(Context context, List<QuickSendInfo> list) {
        this.mContext = context;
        this.quickSendBtnList = list;
    }

    /**
     * Has to be set before the first tap, because the click handler calls it without a null check.
     */
    public void setOnClick(Click onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_adapter_quick_send_btn, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvQuickSendBtn.setText(quickSendBtnList.get(i).getContent());
        // The check flag alone decides the background and text color of the row.
        if (quickSendBtnList.get(i).isCheck()) {
            viewHolder.tvQuickSendBtn.setBackgroundResource(R.drawable.im_green_btn);
            viewHolder.tvQuickSendBtn.setTextColor(0xff24C77E);
        } else {
            viewHolder.tvQuickSendBtn.setBackgroundResource(R.drawable.im_quick_send_btn);
            viewHolder.tvQuickSendBtn.setTextColor(0xff666666);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            // The callback runs before the flags change, so it still sees the item's old check
            // state.
            onClick.onItemClick(viewHolder.getLayoutPosition(), viewHolder.itemView, quickSendBtnList.get(i));
            for (int j = 0; j < quickSendBtnList.size(); j++) {
                quickSendBtnList.get(j).setCheck(false);
            }
                //sendType 为 3、4、5 时不保持选中状态
                if (quickSendBtnList.get(i).getSendType()  != 3&&quickSendBtnList.get(i).getSendType()  != 4&&quickSendBtnList.get(i).getSendType()  != 5) {
                    quickSendBtnList.get(i).setCheck(true);
                }
            // Rebinds every row so that the old selection loses its highlight.
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        return quickSendBtnList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuickSendBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuickSendBtn = itemView.findViewById(R.id.tv_quick_send_btn);
        }
    }

    public interface Click {
        void onItemClick(int position, View v, QuickSendInfo quickSendInfo);
    }

    /**
     * Clears every selection, for example after the parent has handled a quick send.
     */
    public void refreshCheck() {
        for (int j = 0; j < quickSendBtnList.size(); j++) {
            quickSendBtnList.get(j).setCheck(false);
        }
        notifyDataSetChanged();
    }
}
