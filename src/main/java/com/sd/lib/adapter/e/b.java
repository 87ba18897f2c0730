package com.sd.lib.adapter.e;

import android.view.View;

/**
 * A holder for the holder adapter ({@link com.sd.lib.adapter.FSuperRecyclerAdapter}), made from its item view; its
 * layout is named by {@link com.sd.lib.adapter.annotation.ASuperViewHolder}. Its items are {@link a} wrappers of a
 * value.
 */
public class b<T> extends com.sd.lib.adapter.e.a<T>
{
    public b(View itemView)
    {
        super(itemView);
    }

    /** An item wrapping a value: {@code setMsg} sets it, {@code a()} and {@code getMsg()} give it. */
    public static class a<D>
    {
        private D mMsg;

        public a<D> setMsg(D msg)
        {
            mMsg = msg;
            return this;
        }

        public D getMsg()
        {
            return mMsg;
        }

        public D a()
        {
            return mMsg;
        }
    }
}
