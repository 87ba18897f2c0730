/*
 * Binds authentication type items into a list, showing only each item's name in one text view per
 * row of a single fixed layout.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.InviteTypeItemModel;
import com.sd.lib.adapter.SimpleListAdapter;

/**
 * 认证类型列表适配器
 */
public class AuthenticationTypeAdapter extends SimpleListAdapter<InviteTypeItemModel> {


    public AuthenticationTypeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_user_center_authent;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, InviteTypeItemModel data) {
        // The label is looked up through the base adapter's findView on every bind, and the item's
        // name is read directly, so each data item must be non-null.
        TextView item_authentication_type = (TextView) findView(R.id.item_authentication_type, convertView);
        item_authentication_type.setText(data.getName());
    }
}
