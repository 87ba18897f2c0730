/*
 * Lists tree-node names as tappable rows in a RecyclerView and forwards each tap to a listener,
 * together with the row's layout position, its view and its node. setItems copies the given nodes
 * into the adapter's own list. replaceItems makes the adapter use the caller's list object itself.
 * Both redraw all rows.
 */
package com.lorvelia.im.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class QuickSendMsgAdapter extends RecyclerView.Adapter<QuickSendMsgAdapter.MsgHolder> {
    private OnMsgItemClickListener listener;
    private List<TreeNode> items = new ArrayList<>();

    public void setItems(List<TreeNode> items) {
        this.items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnMsgItemClickListener(OnMsgItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_adapter_quick_send_msg, parent, false);
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(final MsgHolder holder, final int position) {
        holder.textView.setText(items.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            // The listener is called without a null check, so it must be set before any tap; the
            // node is read from the list that items refers to at click time.
            listener.onMsgItemClick(holder.getLayoutPosition(), holder.itemView, items.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceItems(List<TreeNode> items) {
        // From here on, changes the caller makes to that list appear on the next redraw, and a
        // later setItems clears and refills the caller's own list.
        this.items = items;
        notifyDataSetChanged();
    }

    public class MsgHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MsgHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_quick_send_msg);
        }
    }

    public interface OnMsgItemClickListener {
        void onMsgItemClick(int position, View view, TreeNode msg);
    }
}
