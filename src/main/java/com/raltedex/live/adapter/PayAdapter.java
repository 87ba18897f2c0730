/*
 * Lists payment methods, each row showing a logo loaded with Glide and a name; it sets no click
 * listener and keeps no selection of its own.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.module.common.image.ImageOptions;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.ViewHolderUtils;

public class PayAdapter extends SimpleListAdapter<PayItemModel> {
    public PayAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_recharge_pay;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, PayItemModel model) {
        // Views are fetched with ViewHolderUtils.get, keyed by id on the row view, rather than
        // through the base findView.
        ImageView iv_logo = (ImageView) ViewHolderUtils.get(R.id.iv_logo, convertView);
        TextView tv_name = (TextView) ViewHolderUtils.get(R.id.tv_name, convertView);
        Glide.with(ContextHolder.get()).load(model.getLogo()).apply(new ImageOptions()).into(iv_logo);
        tv_name.setText(model.getName());
    }
}
