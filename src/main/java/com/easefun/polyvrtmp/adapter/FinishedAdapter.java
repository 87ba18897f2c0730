/*
 * Lists names in a results view, with one row per entry of a caller-owned string list. An entry
 * equal to the empty string still counts as a row but is collapsed to GONE, so it takes no space.
 * Any other entry is shown in the row's name text. Rows receive click and long-click callbacks
 * through the base clickable adapter.
 */
package com.easefun.polyvrtmp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvrtmp.R;

import java.util.List;

public class FinishedAdapter extends ClickableRecyclerAdapter {
    private static final String PADDING = "  ";
    private static final String SEPARATOR = ".   ";
    private List<String> names;
    private RecyclerView finishList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClickListeners((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public FinishedAdapter(RecyclerView list, List<String> names) {
        super(list);
        this.names = names;
        this.finishList = list;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Records the parent's context so that getContext() works for the inflater call just
        // below.
        setContext(parent.getContext());
        return new FinishedViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.polyv_rtmp_recyclerview_item_finish, parent, false));
    }

    @Override
    public void bindClickListeners(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder instanceof FinishedAdapter.FinishedViewHolder) {
            FinishedAdapter.FinishedViewHolder finishedViewHolder = (FinishedAdapter.FinishedViewHolder) itemViewHolder;
            // Calls equals on the element, so each entry must be non-null. Only an exactly empty
            // string hides the row.
            if (names.get(position).equals("")) {
                finishedViewHolder.parentLayout.setVisibility(View.GONE);
            } else {
                // Holders are recycled, so a row that was hidden for an empty name must be made
                // visible again here.
                finishedViewHolder.parentLayout.setVisibility(View.VISIBLE);
                finishedViewHolder.nameView.setText(names.get(position));
            }
        }
        super.bindClickListeners(itemViewHolder, position);
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the empty ones that are shown collapsed.
        return names.size();
    }

    private class FinishedViewHolder extends ItemViewHolder {
        private TextView nameView = findViewById(R.id.tv_name);
        private TextView moneyView = findViewById(R.id.tv_money);
        /**
         * Resolved in a field initializer, which runs after the super constructor has set the root
         * view.
         */
        private RelativeLayout parentLayout = findViewById(R.id.rl_parent);

        public FinishedViewHolder(View rootView) {
            super(rootView);
        }
    }
}
