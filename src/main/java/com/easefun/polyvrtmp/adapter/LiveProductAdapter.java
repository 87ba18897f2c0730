/*
 * Binds live-stream product rows. Each row shows a title, a padded serial number, a cover image,
 * prices and optional promotion labels for the save amount, the share amount and the deposit. The
 * base quick adapter calls convert for each item. Here that call is narrowed to LiveProduct and a
 * local ViewHolder, and both casts depend on createBaseViewHolder and on the list holding only
 * LiveProduct objects. Every optional view is set in both branches because rows are recycled.
 */
package com.easefun.polyvrtmp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.model.LiveProduct;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import java.util.List;

public class LiveProductAdapter extends BaseQuickAdapter {

    /**
     * The list is raw, but convert casts each element to LiveProduct, so any other element type
     * fails at bind time.
     */
    public LiveProductAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Makes the base adapter build this ViewHolder type, which the cast in convert relies on.
        return new ViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        convertLiveProduct((ViewHolder) helper, (LiveProduct) item);
    }

    protected void convertLiveProduct(@NonNull ViewHolder holder, LiveProduct item) {
        final LiveProduct liveProduct = item;

        // Unlike the picker rows, the label container is always visible here, and each label
        // inside it decides its own visibility.
        holder.itemView.findViewById(R.id.ll_label).setVisibility(View.VISIBLE);

        TextView tvOldPrice = holder.itemView.findViewById(R.id.tv_old_price);
        ImageView ivCover = holder.itemView.findViewById(R.id.iv_cover);
        View ivCheck = holder.itemView.findViewById(R.id.iv_check);
        // The shared row layout's checkbox is not used in this list.
        ivCheck.setVisibility(View.GONE);
        //标题
        holder.setText(R.id.tv_product_title, liveProduct.getTitle());
        //编号
        holder.setText(R.id.tv_serial_number, "   " + liveProduct.getSerialNumber() + "   ");
        //抢购返

        if (liveProduct.getSaveAmount() > 0) {
            // Only a positive amount shows the label. INVISIBLE keeps the label's slot, so the
            // labels next to it do not shift.
            holder.itemView.findViewById(R.id.tv_save_amount_label).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_save_amount_label, "抢购返¥" + liveProduct.getSaveAmount());
        } else {
            holder.itemView.findViewById(R.id.tv_save_amount_label).setVisibility(View.INVISIBLE);

        }
        //分享赚
        if (liveProduct.getShareAmount() > 0) {
            holder.itemView.findViewById(R.id.tv_share_label).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_share_label, "分享赚¥" + liveProduct.getShareAmount());
        } else {
            holder.itemView.findViewById(R.id.tv_share_label).setVisibility(View.INVISIBLE);

        }
        //定金
        if (liveProduct.getDeposit() > 0) {
            holder.itemView.findViewById(R.id.tv_deposit).setVisibility(View.VISIBLE);
        } else {
            // Unlike the promotion labels, the deposit view collapses fully when there is no
            // deposit.
            holder.itemView.findViewById(R.id.tv_deposit).setVisibility(View.GONE);

        }
        //划线价格
        if (!StringUtils.isEmpty(liveProduct.getOldPriceText())) {
            // The old-price text is shown as given whenever it is non-empty. No "0.00" check is
            // applied here.
            tvOldPrice.setText(liveProduct.getOldPriceText());
        } else {
            tvOldPrice.setText("");
        }
        holder.setText(R.id.tv_price, liveProduct.getPrice());
        holder.setText(R.id.tv_product_name, liveProduct.getName());
        //封面
        ImageLoader.with(holder.itemView.getContext())
                .load(liveProduct.getCoverUrl())
                .scaleType(TSDKScaleType.CenterCrop)
                .into(ivCover);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }
}
