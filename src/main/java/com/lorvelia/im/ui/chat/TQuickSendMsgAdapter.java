/*
 * RecyclerView adapter that shows the content of each QuickSendInfo as one text row and reports
 * taps to a Click listener; TQuickSendFragment drives it by swapping the list through setData.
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

public class TQuickSendMsgAdapter extends RecyclerView.Adapter<TQuickSendMsgAdapter.ViewHolder> {
    private Context mContext;
    private List<QuickSendInfo> quickSendMsgList;
    private Click onClick;

    public TQuickSendMsgAdapter(Context context, List<QuickSendInfo> quickSendMsgList) {
        this.mContext = context;
        this.quickSendMsgList = quickSendMsgList;
    }

    public void setOnClick(Click onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_adapter_quick_send_msg, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvQuickSendMsg.setText(quickSendMsgList.get(position).getContent());
        // setOnClick must be called before rows are bound, because the click lambda calls onClick
        // without a null check. The reported position is the holder's current layout position,
        // while the item is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> onClick.onMsgItemClick(holder.getLayoutPosition(), holder.itemView,quickSendMsgList.get(position)));
    }

    @Override
    public int getItemCount() {
        return quickSendMsgList.size();
    }

    public void setData(List<QuickSendInfo> quickSendMsgList) {
        // Replaces the list reference instead of copying it and redraws every row, so passing an
        // empty list clears the panel.
        this.quickSendMsgList = quickSendMsgList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuickSendMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuickSendMsg = itemView.findViewById(R.id.tv_quick_send_msg);
        }
    }

    public interface Click {
        void onMsgItemClick(int position, View v, QuickSendInfo quickSendInfo);
    }
}
