/*
 * Shows one live room's cover image, and hides the whole item when no room model is set. The
 * constructor inflates the layout and finds the image view. After that, setModel stores the model
 * and rebinds at once, so the visibility and picture always follow the last model given.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.context.AppContext;
import com.sd.libcore.utils.LogUtil;

public class ItemLiveRoomTabLiveSingle extends LegacyView
{
    public ItemLiveRoomTabLiveSingle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Running initView inside the constructor means iv_room_image is assigned before any
        // setModel call can reach bindData.
        initView();
    }

    private ImageView iv_room_image;
    private LiveRoomModel mModel;

    protected void initView()
    {
        setContentView(R.layout.item_live_room_tab_live_single);
        iv_room_image = (ImageView) findViewById(R.id.iv_room_image);
    }


    public LiveRoomModel getModel()
    {
        return mModel;
    }

    public void setModel(LiveRoomModel model)
    {
        this.mModel = model;

        bindData();
    }

    protected void bindData()
    {
        // A null model makes the item GONE instead of leaving a blank or stale image on screen.
        if (mModel != null)
        {
            setVisibility(View.VISIBLE);

            LogUtil.i(mModel.getLive_image());
            // The load is tied to the application context, not this view's context, so Glide does
            // not bind it to the hosting screen's lifecycle.
            Glide.with(AppContext.get())
                    .load(mModel.getLive_image())
                    .apply(new ImageOptions()).into(iv_room_image);
        } else
        {
            setVisibility(View.GONE);
        }
    }
}
