/*
 * Binds key/value rows, adding a full-width colon to the key. For example, a key "Age" with value
 * "20" shows "Age：" and "20".
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.appview.userhome.UserHomeInfoView;
import com.sd.lib.adapter.SimpleAdapter;
import com.sd.lib.utils.ViewFinder;

public class UserHomeInfoAdapter extends SimpleAdapter<UserHomeInfoView.InfoItem> {
    public UserHomeInfoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_frag_user_home;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, UserHomeInfoView.InfoItem model) {
        TextView key = (TextView) ViewFinder.find(R.id.tv_key, convertView);
        TextView value = (TextView) ViewFinder.find(R.id.tv_value, convertView);
        key.setText(model.getKey() + "：");
        value.setText(model.getValue());
    }
}
