/*
 * Binds designer items into rows with a circular avatar, a name, a years value and a label, plus a
 * check icon chosen from each item's visible flag. As in the case adapter, the nested ViewHolder
 * and the SettingInfo cast in convert tie this adapter to lists that hold only SettingInfo items.
 */
package com.lorvelia.im.ui.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.SettingInfo;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;

import java.util.List;

public class TDesignerAdapter extends BaseQuickAdapter {

    public TDesignerAdapter(int layoutResId, @NonNull List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindDesigner((TDesignerAdapter.ViewHolder) baseViewHolder, (SettingInfo) o);
    }

    protected void bindDesigner(ViewHolder viewHolder, final SettingInfo info) {
        // Registers item_designer so taps on it reach the owning fragment's child-click listener.
        viewHolder.addOnClickListener(R.id.item_designer);
        final ImageView avatarImage = viewHolder.getView(R.id.iv_avatar);
        ImageView checkImage = viewHolder.getView(R.id.iv_check);

        // 绑定数据
        if (info.getVisible()) {
            ImageLoader.with(viewHolder.itemView.getContext())
                    .load(R.drawable.im_icon_check_on)
                    .into(checkImage);
        } else {
            // This off icon differs from the green off icon the case adapter uses.
            ImageLoader.with(viewHolder.itemView.getContext())
                    .load(R.drawable.im_icon_check_off)
                    .into(checkImage);
        }
        ImageLoader.with(viewHolder.itemView.getContext())
                .asCircle()
                .load(info.getTitle())
                .into(avatarImage);
        viewHolder.setText(R.id.tv_name, info.getSubtitle());
        // Concatenating an empty string turns the value into a String, so the text overload of
        // setText is the one called.
        viewHolder.setText(R.id.tv_working_years, info.getHeight() + "");
        viewHolder.setText(R.id.tv_designer_label, info.getCaption());
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

    }

}
