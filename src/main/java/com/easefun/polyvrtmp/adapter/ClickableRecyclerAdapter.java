package com.easefun.polyvrtmp.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to extend the RecycleView.Adapter class with click listeners
 */
public abstract class ClickableRecyclerAdapter extends RecyclerView.Adapter {
    protected RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Each callback from the list's own scroll listener is forwarded to every entry, in the order
     * they were added.
     */
    private List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();
    private Context context;

    /**
     * Base binding only wires click listeners. Subclasses override bindClickListeners to fill the
     * row first.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClickListeners((ItemViewHolder) holder, position);
    }

    /**
     * recyclerView must not be null, since it is used right away to hook up scroll forwarding once
     * per adapter.
     */
    public ClickableRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // forward scroll events of the list to every registered listener
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    /**
     * There is no duplicate check, so a listener added twice receives each event twice.
     */
    public void addOnScrollListener(final RecyclerView.OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Sets a listener for click events
     *
     * @param listener An ClickableRecyclerAdapter.OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Sets a listener for long click events
     *
     * @param listener An ClickableRecyclerAdapter.OnItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * getContext returns null until this is called. The adapters in this package call it each time
     * they create a holder.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Listener interface for a click event for items in the list
     */
    public interface OnItemClickListener {
        /**
         * Called when a click event occurs for an item in the list
         *
         * @param position The adapter position of the row
         * @param vh       The ClickableRecyclerAdapter.ItemViewHolder associated with the item in the list
         */
        void onItemClick(int position, ItemViewHolder vh);
    }

    /**
     * Package-private, unlike OnItemClickListener, so only code in this package can implement it.
     */
    interface OnItemLongClickListener {
        /**
         * Called when a long click event occurs for an item in the list
         *
         * @param position The adapter position of the row
         * @param vh       The ClickableRecyclerAdapter.ItemViewHolder associated with the item in the list
         * @return true to consume the long click or false to pass the event on to any other containing views
         */
        boolean onItemLongClick(int position, ItemViewHolder vh);
    }

    /**
     * The position is captured when the row is bound. A click reports that value until the row is
     * bound again.
     */
    public void bindClickListeners(final ItemViewHolder itemViewHolder, final int position) {
        itemViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while no click listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, itemViewHolder);
                }
            }
        });
        itemViewHolder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // With no listener set, this returns false so the long click is not consumed.
                return longClickListener != null && longClickListener.onItemLongClick(position, itemViewHolder);
            }
        });
    }

    /**
     * Provides a view holder for the items to be used by the RecyclerView.ViewHolder in the adapter
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        /**
         * Builds an instance of this class
         *
         * @param rootView The root view of the item in the list
         */
        public ItemViewHolder(View rootView) {

            super(rootView);

            // Must be stored before subclass field initialisers call findViewById. Those
            // initialisers run right after this constructor returns.
            this.rootView = rootView;
        }

        /**
         * Gets the root view associated with this view holder
         *
         * @return The view holder's root container view
         */
        View getRootView() {
            return this.rootView;
        }

        public <T extends View> T findViewById(@IdRes int id) {
            return rootView.findViewById(id);
        }
    }
}
