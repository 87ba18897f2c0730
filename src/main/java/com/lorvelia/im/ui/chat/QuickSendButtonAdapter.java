/*
 * Shows a row of tree-node buttons in a RecyclerView and marks at most one of them as selected.
 * setItems replaces the list and clears the selection. Each bind paints a button with either the
 * selected or the normal background and colour, by comparing the node's identity with
 * selectedItem. A click first calls the listener and then updates the selection and redraws every
 * row, so the listener runs while the previous selection is still in place.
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

public class QuickSendButtonAdapter extends RecyclerView.Adapter<QuickSendButtonAdapter.ButtonHolder> {
    /**
     * Called without a null check on every click, so it must be set before the first tap.
     */
    private OnQuickSendClickListener listener;
    private List<TreeNode> items = new ArrayList<>();
    /**
     * Compared by reference in onBindViewHolder, so an equal but different TreeNode instance is
     * not painted as selected.
     */
    private TreeNode selectedItem;

    public void setItems(List<TreeNode> items) {
        this.items.clear();
        // Reset because the old selection would point at a node that is no longer in the list.
        selectedItem = null;
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnQuickSendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_adapter_quick_send_btn, parent, false));
    }

    @Override
    public void onBindViewHolder(final ButtonHolder holder, int position) {
        final TreeNode item = items.get(position);
        holder.textView.setText(item.getName());
        if (item == selectedItem) {
            holder.textView.setBackgroundResource(R.drawable.im_green_btn);
            // The selected and normal states each use a fixed ARGB text colour paired with their
            // own background drawable.
            holder.textView.setTextColor(0xff24c77e);
        } else {
            holder.textView.setBackgroundResource(R.drawable.im_quick_send_btn);
            holder.textView.setTextColor(0xff666666);
        }
        holder.itemView.setOnClickListener(v -> {
            // getLayoutPosition is read at click time, so the position reported follows the row's
            // current place rather than the index it was bound at.
            listener.onQuickSendClick(holder.getLayoutPosition(), holder.itemView, item);
            // A node whose parent id is 3, 4 or 5 clears the selection instead of becoming
            // selected, and any other node replaces the previous selection.
            selectedItem = item.getParentId() != 3 && item.getParentId() != 4 && item.getParentId() != 5 ? item : null;
            notifyDataSetChanged();
        });
    }

    public class ButtonHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ButtonHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_quick_send_btn);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnQuickSendClickListener {
        void onQuickSendClick(int position, View view, TreeNode node);
    }
}
