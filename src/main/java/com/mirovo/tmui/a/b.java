package com.mirovo.tmui.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovo.tmui.base.RecyclerViewHolder;

/**
 * RecyclerViewHolder under the name that its callers use: a() finds a view, b() a text view, d()
 * an image view.
 */
public class b extends RecyclerViewHolder {

    public b(View itemView) {
        super(itemView);
    }

    public View a(int viewId) {
        return getView(viewId);
    }

    public TextView b(int viewId) {
        return getTextView(viewId);
    }

    public ImageView d(int viewId) {
        return getImageView(viewId);
    }
}
