/*
 * Fills one live-room tile with a cover image, a rank icon, a distance text and two badges driven
 * by integer flags on the model. As in the other item views, setModel stores the model and rebinds
 * immediately. A null model hides the whole tile through ViewUtils.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.context.AppContext;
import com.sd.lib.utils.ViewUtils;

public class ItemLiveTabNewSingle extends LegacyView
{
    public ItemLiveTabNewSingle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // All five child views are looked up here in the constructor, before bindData can use
        // them.
        initView();
    }

    private ImageView iv_room_image;
    private ImageView iv_level;
    private TextView tv_city;
    private TextView tv_live_state;
    private TextView tv_is_new;

    private LiveRoomModel mModel;

    protected void initView()
    {
        setContentView(R.layout.item_live_tab_new_single);
        iv_room_image = (ImageView) findViewById(R.id.iv_room_image);
        iv_level = (ImageView) findViewById(R.id.iv_level);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_live_state = (TextView) findViewById(R.id.tv_live_state);
        tv_is_new = (TextView) findViewById(R.id.tv_is_new);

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
        if (mModel != null)
        {
            ViewUtils.setVisibility(this, View.VISIBLE);

            // As with the other tiles, the image request uses the application context.
            Glide.with(AppContext.get())
                    .load(mModel.getLive_image())
                    .apply(new ImageOptions()).into(iv_room_image);

            // The level icon is a drawable resource id looked up from the user level.
            iv_level.setImageResource(ExpressionUtils.getRankResId(mModel.getUser_level()));
            tv_city.setText(mModel.getDistanceFormat());

            // Only a flag value of exactly 1 shows the paid badge, and any other value, 0
            // included, hides it. The badge text is set only in the shown case.
            if (mModel.getIs_live_pay() == 1)
            {
                ViewUtils.setVisibility(tv_live_state, View.VISIBLE);
                tv_live_state.setText("付费");
            } else
            {
                ViewUtils.setVisibility(tv_live_state, View.GONE);
            }

            // today_create follows the same rule: 1 shows the new badge, anything else hides it.
            // Both badges are switched on or off on every bind, so reusing this tile for another
            // model leaves no stale badge behind.
            if (mModel.getToday_create() == 1)
            {
                ViewUtils.setVisibility(tv_is_new, View.VISIBLE);
            } else
            {
                ViewUtils.setVisibility(tv_is_new, View.GONE);
            }
        } else
        {
            // With no model the tile collapses entirely; the child views keep whatever they last
            // showed.
            ViewUtils.setVisibility(this, View.GONE);
        }
    }
}
