/*
 * Binds rows of a product picker: each row shows a product's title, price, optional old price,
 * deposit marker, cover image and a checkbox drawn from the product's own selected flag. Tapping a
 * row flips that flag on the product object, adjusts a running count of selected items and redraws
 * the whole list so the checkbox image follows. The selection therefore lives on the items
 * themselves, while the adapter only keeps the count, which callers read or reset through its
 * getter and setter. Layout and list come from the caller through the base quick adapter.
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
import com.easefun.polyvrtmp.model.ProductPageResult;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import java.util.List;

public class AddProductAdapter extends BaseQuickAdapter<ProductPageResult.Product, AddProductAdapter.ViewHolder> {

    /**
     * Changed only by plus or minus one on each row tap. It is never recounted from the data, so
     * callers must reset it with setSelectedCount when they replace the list or supply items that
     * are already selected.
     */
    private Integer selectedCount = 0;


    public AddProductAdapter(int layoutResId, @Nullable List<ProductPageResult.Product> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull AddProductAdapter.ViewHolder helper, ProductPageResult.Product item) {
        convertProduct(helper, item);
    }

    protected void convertProduct(@NonNull AddProductAdapter.ViewHolder holder, ProductPageResult.Product item) {
        final ProductPageResult.Product product = item;
        ImageView ivCheck = holder.itemView.findViewById(R.id.iv_check);
        ImageView ivCover = holder.itemView.findViewById(R.id.iv_cover);
        View tvSerialNumber = holder.itemView.findViewById(R.id.tv_serial_number);
        // The serial-number view in the shared row layout is always hidden in this picker.
        tvSerialNumber.setVisibility(View.GONE);
        holder.setText(R.id.tv_product_title, product.getTitle());
        holder.setText(R.id.tv_price, product.getPrice() + "");
        TextView tvOldPrice = holder.itemView.findViewById(R.id.tv_old_price);
        // The old price shows only when its text form is non-empty and is not "0.00", but the
        // value displayed is getOldPrice() appended to an empty string. For example, text "0.00"
        // blanks the field.
        if (!StringUtils.isEmpty(product.getOldPriceText()) && !"0.00".equals(product.getOldPriceText())) {
            tvOldPrice.setText(product.getOldPrice() + "");
        } else {
            tvOldPrice.setText("");
        }

        if (product.isSelected()) {
            ivCheck.setImageResource(R.drawable.checkbox_checked);
        } else {
            ivCheck.setImageResource(R.drawable.checkbox_un);
        }

        // Recycled rows keep earlier visibility, so both branches set both views explicitly.
        // INVISIBLE keeps the label's space in the layout, while GONE removes the deposit view
        // entirely.
        if (product.getDeposit() > 0) {
            holder.itemView.findViewById(R.id.ll_label).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tv_deposit).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.ll_label).setVisibility(View.INVISIBLE);
            holder.itemView.findViewById(R.id.tv_deposit).setVisibility(View.GONE);

        }

        // A new listener replaces the old one on every bind, so the captured product is always the
        // item currently shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (product.isSelected()) {
                    product.setSelected(false);
                    selectedCount--;
                } else {
                    product.setSelected(true);
                    selectedCount++;
                }
                // Rebinds every row so that the checkbox drawable is read again from the toggled
                // flag.
                AddProductAdapter.this.notifyDataSetChanged();

            }
        });
        //封面
        ImageLoader.with(holder.itemView.getContext())
                .load(product.getCoverUrl())
                .scaleType(TSDKScaleType.CenterCrop)
                .into(ivCover);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }

    public Integer getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
    }
}
