/*
 * Info tab page: turns the key/value map of the home model's user into a list of InfoItem pairs
 * and gives it to a UserHomeInfoAdapter shown in an FGridLayout. InfoItem is a plain holder of one
 * key and one value.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.adapter.UserHomeInfoAdapter;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.gridlayout.FGridLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserHomeInfoView extends UserHomeBaseView
{
    public UserHomeInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private FGridLayout gridLayout;
    private UserHomeInfoAdapter infoAdapter;

    private void initViews()
    {
        setContentView(R.layout.view_live_user_home_tab_info);

        gridLayout = (FGridLayout) findViewById(R.id.lv_info);

        // The adapter is built with getActivity() during construction, so it gets whichever
        // activity hosts the view at that point.
        infoAdapter = new UserHomeInfoAdapter(getActivity());
        gridLayout.setAdapter(infoAdapter);
    }

    @Override
    public void bindModel(App_user_homeActModel model)
    {
        // A null model or a null user returns early and leaves the previous list in the adapter; a
        // null map instead publishes an empty list.
        if (model == null)
        {
            return;
        }

        UserModel userModel = model.getUser();
        if (userModel == null)
        {
            return;
        }

        List<InfoItem> list = new ArrayList<>();
        Map<String, String> map = userModel.getItem();
        if (map != null)
        {
            // Items follow the map's own iteration order, which depends on the Map implementation
            // that getItem returns.
            for (Map.Entry<String, String> item : map.entrySet())
            {
                InfoItem infoItem = new InfoItem();
                infoItem.setKey(item.getKey());
                infoItem.setValue(item.getValue());
                list.add(infoItem);
            }
        }

        infoAdapter.d().a(list);
    }

    public static class InfoItem
    {
        private String key;
        private String value;

        public String getKey()
        {
            return key;
        }

        public void setKey(String key)
        {
            this.key = key;
        }

        public String getValue()
        {
            return value;
        }

        public void setValue(String value)
        {
            this.value = value;
        }
    }
}
