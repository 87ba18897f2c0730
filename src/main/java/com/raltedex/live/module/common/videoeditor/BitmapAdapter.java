/*
 * Shows a list of Bitmaps as recycler items; every item inflates the same item layout, and the
 * bound bitmap is put into its ImageView with id iv_cutter.
 */
package com.raltedex.live.module.common.videoeditor;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.module.common.R;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;

public class BitmapAdapter extends FSimpleItemRecyclerAdapter<Bitmap> {

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.smv_item_video_editer;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<Bitmap> holder, int position, Bitmap model) {
        ((ImageView) holder.itemView.findViewById(R.id.iv_cutter)).setImageBitmap(model);
    }
}
