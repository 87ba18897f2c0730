/*
 * Copies the stored filter and beauty-type choices onto a recording SDK. applyTCBeautyFilter sends
 * the bitmap and progress of the first selected filter entry. applyTCBeautyType sends the selected
 * style first, then every entry of the common list, and throws when no style entry matches the
 * selected style. Both methods read state inherited from BeautySettings and log the settings
 * object before applying it.
 */
package com.raltedex.live.module.smv.record.model;

import com.raltedex.live.module.bty.all.model.BeautySettings;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.raltedex.live.module.bty.tencent.model.settings.TCBeautyTypeSettings;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.sd.lib.log.FLogger;

/**
 * Adds the apply steps to the inherited settings and keeps no state of its own.
 */
public class RecordBeautySettings extends BeautySettings
{
    public void applyTCBeautyFilter(IRecordVideoSDK recordSDK)
    {
        FLogger.get(BeautyLogger.class).info("applyTCBeautyFilter " + this);

        // Only the first selected entry is applied. If no entry is selected, no filter call
        // reaches the SDK.
        for (TCBeautyFilterModel item : getTCBeautyFilterSettings().getListBeautyFilter())
        {
            if (item.isSelected())
            {
                recordSDK.setFilterBitmap(item.getFilterBitmap());
                recordSDK.setFilterProgress(item.getProgress());
                break;
            }
        }
    }

    public void applyTCBeautyType(IRecordVideoSDK recordSDK)
    {
        FLogger.get(BeautyLogger.class).info("applyTCBeautyType " + this);

        final TCBeautyTypeSettings typeSettings = getTCBeautyTypeSettings();

        TCBeautyTypeModel beautyStyleItem = null;
        // The first entry whose type equals the selected style wins. Later duplicates are ignored.
        for (TCBeautyTypeModel item : typeSettings.getListBeautyTypeStyle())
        {
            if (item.getType() == typeSettings.getSelectedBeautyStyle())
            {
                beautyStyleItem = item;
                break;
            }
        }
        if (beautyStyleItem != null)
        {
            recordSDK.setBeautyType(beautyStyleItem.getType(), beautyStyleItem.getProgress());
        } else
        {
            // Throwing here also skips the common list below, so none of those types are applied
            // either.
            throw new RuntimeException("selected beauty style was not found");
        }

        // Each common entry is sent with its own progress after the style. With an empty list,
        // only the style is applied.
        for (TCBeautyTypeModel item : typeSettings.getListBeautyTypeCommon())
        {
            recordSDK.setBeautyType(item.getType(), item.getProgress());
        }
    }
}
