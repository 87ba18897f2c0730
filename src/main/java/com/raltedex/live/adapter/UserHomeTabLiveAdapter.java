/*
 * ListView adapter for live entries in a user-home tab, showing title, begin time and watch count,
 * with a divider on every row but the last. A click or long press sends the row's model to the
 * adapter's matching callback.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.ItemApp_user_reviewModel;
import com.sd.lib.adapter.SimpleAdapter;

public class UserHomeTabLiveAdapter extends SimpleAdapter<ItemApp_user_reviewModel> {
    public UserHomeTabLiveAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_user_home_tab_live;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final ItemApp_user_reviewModel model) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title, convertView);
        TextView tv_begin_time_format = (TextView) findViewById(R.id.tv_begin_time_format, convertView);
        TextView tv_watch_number_format = (TextView) findViewById(R.id.tv_watch_number_format, convertView);

        tv_title.setText(model.getTitle());
        tv_begin_time_format.setText(model.getBegin_time_format());
        tv_watch_number_format.setText(model.getWatch_number_format());

        // Example: with 4 rows, only position 3 hides its line.
        View view_line = findViewById(R.id.view_line, convertView);
        if (position == getCount() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model, v);
            }
        });
        // Always returns true, so the long press counts as handled whatever the callback does, and
        // Android then does not also fire a click for it.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                notifyItemLongClickCallback(model, v);
                return true;
            }
        });
    }
}
