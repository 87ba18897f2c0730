/*
 * Binds PluginModel items into list rows through FSimpleAdapter. Each row shows the plugin image
 * loaded with Glide, the plugin's name, and a selected label whose visibility follows is_active.
 * Tapping a row forwards the model and the tapped view to the adapter's item-click callback.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.module_live.model.PluginModel;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;

public class LiveCreaterPluginAdapter extends FSimpleAdapter<PluginModel> {

    public LiveCreaterPluginAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_creater_plugin;
    }

    @Override
    public void onBindData(int position, View itemView, ViewGroup parent, final PluginModel model) {
        ImageView iv_image = get(R.id.iv_image, itemView);
        TextView tv_name = get(R.id.tv_name, itemView);
        TextView tv_selected_text = get(R.id.tv_selected_text, itemView);

        Glide.with(FContext.get())
                .load(model.getImage())
                .apply(new RequestOptionsDefault())
                .into(iv_image);
        tv_name.setText(model.getName());
        // Only is_active equal to 1 counts as selected, and any other value such as 0 hides the
        // label. INVISIBLE keeps the label's space, so the row layout stays the same in both
        // states. Both branches set visibility because a recycled row may arrive in either state.
        if(model.getIs_active() ==1){

            FViewUtil.setVisibility(tv_selected_text, View.VISIBLE);//选中状态展示文字
        }else{
            FViewUtil.setVisibility(tv_selected_text, View.INVISIBLE);//未选中状态隐藏文字

        }

        // The listener is replaced on every bind, so a recycled row reports the model it now
        // shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model, v);
            }
        });
    }
}
