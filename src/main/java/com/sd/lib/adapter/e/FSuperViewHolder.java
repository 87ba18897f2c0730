package com.sd.lib.adapter.e;

import android.view.View;

/**
 * A holder for the holder adapter ({@link com.sd.lib.adapter.FSuperRecyclerAdapter}), made from its item view; its
 * layout is named by {@link com.sd.lib.adapter.annotation.ASuperViewHolder}. Its items are {@link Item} wrappers of a
 * value.
 */
public class FSuperViewHolder<T> extends com.sd.lib.adapter.e.FItemViewHolder<T>
{
    public FSuperViewHolder(View itemView)
    {
        super(itemView);
    }

    /** An item wrapping a value: {@code setMsg} sets it, {@code getMsg()} gives it. */
    public static class Item<D>
    {
        private D mMsg;

        public Item<D> setMsg(D msg)
        {
            mMsg = msg;
            return this;
        }

        public D getMsg()
        {
            return mMsg;
        }
    }
}
