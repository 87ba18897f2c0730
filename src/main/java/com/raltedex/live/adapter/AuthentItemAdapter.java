/*
 * Fills a plain list with one row per authentication item. Each row inflates a fixed layout and
 * shows only the item's name in its type label. No click or selection handling is attached here.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.App_AuthentItemModel;
import com.sd.lib.adapter.SimpleListAdapter;

public class AuthentItemAdapter extends SimpleListAdapter<App_AuthentItemModel> {

    public AuthentItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int i, View view, ViewGroup viewGroup) {
        return R.layout.item_live_user_center_authent;
    }

    @Override
    public void onBindData(int i, View view, ViewGroup viewGroup, App_AuthentItemModel app_AuthentItemModel) {
        TextView textView = findView(R.id.item_authentication_type, view);
        textView.setText(app_AuthentItemModel.getName());
    }
}
