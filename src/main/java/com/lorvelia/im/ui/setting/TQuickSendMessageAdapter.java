/*
 * Lists quick-send entries, showing each one's content and a label chosen from its send type. A
 * tap opens TAddQuickMessageActivity filled with the entry's data for editing. A long press asks
 * for confirmation, removes the entry through the repository and, only after the server call
 * succeeds, drops it from the local list and redraws. The list passed to the constructor is kept
 * by reference, so that removal also changes the caller's list.
 */
package com.lorvelia.im.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.QuickSendInfo;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.List;

public class TQuickSendMessageAdapter extends RecyclerView.Adapter<TQuickSendMessageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Same list object the caller passed in; it must not be null, as getItemCount reads its size.
     */
    List<QuickSendInfo> quickSendList;

    public TQuickSendMessageAdapter(Context context, List<QuickSendInfo> quickSendInfos) {
        mContext = context;
        quickSendList = quickSendInfos;
    }

    @Override
    public TQuickSendMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_adapter_quick_send_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuickSendInfo item = quickSendList.get(position);
        holder.message.setText(item.getContent());

        // Send types 2 and 3 share one label; any type outside 1 to 4 shows a blank label.
        switch (item.getSendType()) {
            case 1:
                holder.type.setText("快捷发送");
                break;
            case 2:
            case 3:
                holder.type.setText("系统回复");
                break;
            case 4:
                holder.type.setText("跳转链接");
                break;
            default:
                holder.type.setText("");
                break;

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TAddQuickMessageActivity.class);
                intent.putExtra("targetId", item.getTargetId());
                intent.putExtra("conversationType", item.getTargetType());
                // Folds the stored type into the two values the editor takes: 1 or 2 give 2, 3 or
                // 4 give 3, while the exact stored type travels separately as sendTypeSubmit.
                int sendType = item.getSendType() < 3 ? 2 : 3;
                intent.putExtra("sendType", sendType);
                intent.putExtra("sendTypeSubmit", item.getSendType());
                intent.putExtra("sendId", item.getId());
                // Only the first answer is passed on; with no answers an empty string is sent.
                intent.putExtra("answers", item.getContentAnswers() != null && !item.getContentAnswers().isEmpty()
                        ? item.getContentAnswers().get(0) : "");
                intent.putExtra("content", item.getContent());
                mContext.startActivity(intent);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            new AlertDialog.Builder(mContext)
                    .setMessage("确定要删除此项吗")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the entry on the server first; the local list is changed
                            // only in onSuccess, so a failed call leaves the row in place.
                            TCommonRepository.getInstance()
                                    .removeQuickSend(item.getId(), item.getTargetId(), item.getTargetType())
                                    .subscribe(new TSubscriber<Integer>() {
                                        @Override
                                        public void onSuccess(Integer integer) {
                                            ToastUtils.show("删除成功");
                                            // 更新本地数据
                                            quickSendList.remove(item);
                                            // The whole list is redrawn because the removed row's
                                            // position is not tracked.
                                            notifyDataSetChanged();
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            // Returning true consumes the long press, so the click listener does not also open the
            // editor.
            return true;
        });


    }

    @Override
    public int getItemCount() {
        return quickSendList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView message;
        TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_message);
            type = itemView.findViewById(R.id.tv_type);
        }

    }
}
