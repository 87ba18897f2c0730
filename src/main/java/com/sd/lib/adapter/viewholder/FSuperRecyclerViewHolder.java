package com.sd.lib.adapter.viewholder;

import android.view.View;

/**
 * A holder for the holder adapter ({@link com.sd.lib.adapter.FSuperRecyclerAdapter}), made from its item view; its
 * layout is named by {@link com.sd.lib.adapter.annotation.ASuperViewHolder}.
 */
public class FSuperRecyclerViewHolder<T> extends RecyclerViewHolder<T>
{
    public FSuperRecyclerViewHolder(View itemView)
    {
        super(itemView);
    }
}
