/*
 * Base quick adapter for a list of plain strings. It supplies its own ViewHolder type and routes
 * each item to convertProductName.
 */
package com.easefun.polyvrtmp.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter {

    public ProductAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Supplies the ViewHolder subclass that the cast in convert expects.
        return new ViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        convertProductName((ViewHolder) helper, (String) item);
    }

    protected void convertProductName(@NonNull ProductAdapter.ViewHolder holder, String item) {
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }
}
