/*
 * Offers five recording speeds, from slowest to fastest, as a row of items and reports the picked
 * one. The constructor finds the items and routes their clicks to this view. It gives each item a
 * VideoSpeedModel named from string resources, then registers the items with a select manager set
 * to SINGLE_MUST_ONE_SELECTED and passes it normalItem. A click on an item goes to the manager.
 * The manager's listener updates the item's look and, on selection, hands the item's model and
 * view to the SpeedCallback if one is set.
 */
package com.raltedex.live.module.smv.record.appview.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.model.VideoSpeedModel;
import com.raltedex.live.module.smv.record.sdk.IVideoSDK;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;

public class RecordSpeedView extends com.sd.libcore.view.FViewGroup
{
    private RecordSpeedItemView slowestItem;
    private RecordSpeedItemView slowItem;
    private RecordSpeedItemView normalItem;
    private RecordSpeedItemView fastItem;
    private RecordSpeedItemView fastestItem;

    private SimpleSelectManager<RecordSpeedItemView> selectManager;

    private SpeedCallback callback;

    public RecordSpeedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_speed);

        slowestItem = (RecordSpeedItemView) findViewById(R.id.view_slowest);
        slowItem = (RecordSpeedItemView) findViewById(R.id.view_slow);
        normalItem = (RecordSpeedItemView) findViewById(R.id.view_normal);
        fastItem = (RecordSpeedItemView) findViewById(R.id.view_fast);
        fastestItem = (RecordSpeedItemView) findViewById(R.id.view_fastest);

        // Each item uses this view as its click listener, so clicks arrive in onClick below.
        slowestItem.setOnClickListener(this);
        slowItem.setOnClickListener(this);
        normalItem.setOnClickListener(this);
        fastItem.setOnClickListener(this);
        fastestItem.setOnClickListener(this);

        // Models are attached before the items reach the select manager, so item.getData() in the
        // listener already returns a model for all five items.
        initSpeedModels();

        getSelectManager().a(new RecordSpeedItemView[]{slowestItem, slowItem, normalItem, fastItem, fastestItem});
        getSelectManager().b(normalItem);
    }

    private void initSpeedModels()
    {
        // Each model wraps one IVideoSDK.VideoSpeed value; only the display name comes from
        // resources.
        VideoSpeedModel slowestModel = new VideoSpeedModel(IVideoSDK.VideoSpeed.Slowest);
        slowestModel.setName(getResources().getString(R.string.smv_record_speed_slowest));

        VideoSpeedModel slowModel = new VideoSpeedModel(IVideoSDK.VideoSpeed.Slow);
        slowModel.setName(getResources().getString(R.string.smv_record_speed_slow));

        VideoSpeedModel normalModel = new VideoSpeedModel(IVideoSDK.VideoSpeed.Normal);
        normalModel.setName(getResources().getString(R.string.smv_record_speed_normal));

        VideoSpeedModel fastModel = new VideoSpeedModel(IVideoSDK.VideoSpeed.Fast);
        fastModel.setName(getResources().getString(R.string.smv_record_speed_fast));

        VideoSpeedModel fastestModel = new VideoSpeedModel(IVideoSDK.VideoSpeed.Fastest);
        fastestModel.setName(getResources().getString(R.string.smv_record_speed_fastest));

        slowestItem.setData(slowestModel);
        slowItem.setData(slowModel);
        normalItem.setData(normalModel);
        fastItem.setData(fastModel);
        fastestItem.setData(fastestModel);
    }

    public void setCallback(SpeedCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // The type check keeps clicks from any other view routed here away from the select
        // manager.
        if (v instanceof RecordSpeedItemView)
        {
            getSelectManager().b((RecordSpeedItemView) v);
        }
    }

    private SimpleSelectManager<RecordSpeedItemView> getSelectManager()
    {
        // The manager and its listener are built once, on first use. The listener reads the
        // callback field on each call, so setCallback works whether it is called before or after
        // construction.
        if (selectManager == null)
        {
            selectManager = new SimpleSelectManager<>();
            selectManager.a(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);

            selectManager.a(new SelectManager.a<RecordSpeedItemView>()
            {
                @Override
                public void a(boolean selected, RecordSpeedItemView item)
                {
                    // The item's look is updated for both selected and unselected calls. The
                    // callback hears only selections and is skipped while no callback is set.
                    item.setSelected(selected);
                    if (selected)
                    {
                        if (callback != null)
                        {
                            callback.onSpeedSelected(item.getData(), item);
                        }
                    }
                }
            });
        }
        return selectManager;
    }

    public interface SpeedCallback
    {
        void onSpeedSelected(VideoSpeedModel model, View view);
    }
}
