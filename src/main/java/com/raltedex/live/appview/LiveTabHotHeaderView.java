package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.LiveBannerModel;
import com.sd.lib.adapter.callback.ItemClickCallback;

/**
 * The home tabs' other name for LiveHotBannerView (the banners over a list of lives).
 */
public class LiveTabHotHeaderView extends LiveHotBannerView
{
    public LiveTabHotHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setBannerItemClickCallback(final ItemClickCallback<LiveBannerModel> callback)
    {
        setBannerItemClickCallback(new com.sd.lib.adapter.b.b<LiveBannerModel>()
        {
            @Override
            public void a(int position, LiveBannerModel item, View view)
            {
                callback.onItemClick(position, item, view);
            }
        });
    }
}
