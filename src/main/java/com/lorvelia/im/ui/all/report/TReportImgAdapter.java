/*
 * Shows report pictures in a list. Each row loads one image string (URL or path) into its image
 * view through the SDK image loader. The image is registered as a child click target.
 */
package com.lorvelia.im.ui.all.report;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvelia.im.R;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;

import java.util.List;

public class TReportImgAdapter extends BaseQuickAdapter<String, TReportImgAdapter.ViewHolder> {

    public TReportImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        // Taps on the image reach the adapter's item child click listener, so the owner can react
        // to the tapped picture.
        helper.addOnClickListener(R.id.iv_report);
        ImageView imageView = helper.itemView.findViewById(R.id.iv_report);
        TSDKImageLoader.with(helper.itemView.getContext()).load(item).into(imageView);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
