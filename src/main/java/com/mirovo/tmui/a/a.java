package com.mirovo.tmui.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mirovo.tmui.base.BaseRecyclerAdapter;
import com.mirovo.tmui.base.RecyclerViewHolder;

import java.util.List;

/**
 * BaseRecyclerAdapter under the name that its callers use: c() gives the item layout, a(b, int, T)
 * binds an item, a(int) returns one and a(a_2) listens for taps.
 */
public abstract class a<T> extends BaseRecyclerAdapter<T> {

    private final Context context;

    public a(Context context, List<T> list) {
        super(context, list);
        this.context = context;
    }

    public abstract int c(int viewType);

    public abstract void a(b holder, int position, T item);

    @Override
    public int getItemLayoutId(int viewType) {
        return c(viewType);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new b(LayoutInflater.from(context).inflate(c(viewType), parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, T item) {
        a((b) holder, position, item);
    }

    public T a(int position) {
        return getItem(position);
    }

    public void a(final a_2 listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                listener.a(itemView, position);
            }
        });
    }

    public interface a_2 {
        void a(View itemView, int position);
    }
}
