/*
 * Adapter that binds each PluginModel to one plugin item view. It loads the image with Glide, sets
 * the name, and shows a selected label only for active plugins. Clicking a row forwards that row's
 * model to the adapter's item-click notification, so the screen hosting the list decides what
 * picking a plugin means.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_live.model.PluginModel;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.utils.FViewUtil;

public class PluginAdapter extends FSimpleAdapter<PluginModel> {

    public PluginAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_creater_plugin;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final PluginModel model) {
        ImageView iv_image = (ImageView) get(R.id.iv_image, convertView);
        TextView tv_name = (TextView) get(R.id.tv_name, convertView);
        TextView tv_selected_text = (TextView) get(R.id.tv_selected_text, convertView);

        Glide
                .with(com.sd.lib.context.FContext.get())
                .load(model.getImage())
                .apply(new ImageOptions())
                .into(iv_image);

        tv_name.setText(model.getName());

        // Any is_active value other than 1 counts as inactive. INVISIBLE rather than GONE keeps
        // the label's space in the row layout.
        if (model.getIs_active() == 1) {
            FViewUtil.setVisibility(tv_selected_text, View.VISIBLE);
        } else {
            FViewUtil.setVisibility(tv_selected_text, View.INVISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PluginAdapter.this.notifyItemClick(model, view);
            }
        });
    }
}
