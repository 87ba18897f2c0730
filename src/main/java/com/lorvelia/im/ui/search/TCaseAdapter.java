/*
 * Binds decoration case items into grid rows and draws a check icon from each item's enabled flag.
 * createBaseViewHolder returns the nested ViewHolder so the cast in convert holds, and convert
 * also casts every data item to ProfileInfo, so the list must hold only those.
 */
package com.lorvelia.im.ui.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.ProfileInfo;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;

import java.util.List;

public class TCaseAdapter extends BaseQuickAdapter {

    public TCaseAdapter(int layoutResId, @NonNull List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindCase((ViewHolder) baseViewHolder, (ProfileInfo) o);
    }

    protected void bindCase(ViewHolder viewHolder, final ProfileInfo caseInfo) {
        // Registers the item_case view so taps on it reach the fragment's child-click listener.
        viewHolder.addOnClickListener(R.id.item_case);
        final ImageView caseImage = viewHolder.getView(R.id.iv_case);
        ImageView checkImage = viewHolder.getView(R.id.iv_check);

        // 绑定数据
        if (caseInfo.getEnabled()) {
            ImageLoader.with(viewHolder.itemView.getContext())
                    .load(R.drawable.im_icon_check_on)
                    .into(checkImage);
        } else {
            ImageLoader.with(viewHolder.itemView.getContext())
                    .load(R.drawable.im_icon_green_check_off)
                    .into(checkImage);
        }
        ImageLoader.with(viewHolder.itemView.getContext())
                .load(caseInfo.getCode())
                .into(caseImage);
        viewHolder.setText(R.id.tv_case_name, caseInfo.getColor());
        // Three values joined with slashes, so A, B and C show as A/B/C.
        viewHolder.setText(R.id.tv_type, caseInfo.getName() + "/" + caseInfo.getUrl() + "/" + caseInfo.getIcon());
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

    }

}
