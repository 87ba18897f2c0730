/*
 * Binds product-category chips. Each category's name goes into the chip text, and the background
 * colour depends on the category's type field. The base quick adapter drives binding, and this
 * class casts each item to ProductType and uses its own ViewHolder built in createBaseViewHolder.
 */
package com.easefun.polyvrtmp.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.model.ProductType;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter {

    public ProductTypeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be ProductType objects, because any other element type fails this cast.
        convertProductType((ViewHolder) helper, (ProductType) item);
    }

    protected void convertProductType(@NonNull ProductTypeAdapter.ViewHolder holder, ProductType item) {
        // getView looks up the text view through the base holder's view lookup.
        TextView tv = holder.getView(R.id.tv_type);
        ProductType productType = item;
        // Only type 0 gets the grey background. Other types are given a transparent background here.
        if (productType.getType() == 0) {
            tv.setBackgroundColor(Color.parseColor("#eeeeee"));
        } else {
            // Recycled chips would otherwise keep the grey background from an earlier type-0 item.
            tv.setBackgroundColor(Color.TRANSPARENT);
        }
        tv.setText(productType.getName());

    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }
}
