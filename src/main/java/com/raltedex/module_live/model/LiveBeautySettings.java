/*
 * Pushes the stored Tencent beauty choices into a TencentBeautyPushSDK. One method applies the
 * selected filter bitmap with its progress, and the other applies the selected style followed by
 * every common beauty type. Both log the full settings before they apply anything.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.bty.all.model.BeautySettings;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.raltedex.live.module.bty.tencent.model.settings.TCBeautyTypeSettings;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentBeautyPushSDK;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.log.FLogger;

public class LiveBeautySettings extends BeautySettings
{
    public void applyTCBeautyFilter(TencentBeautyPushSDK pushSDK)
    {
        FLogger.get(BeautyLogger.class).info("applyTCBeautyFilter " + this);

        // Only the first selected filter is applied. If no filter is selected, the SDK receives no
        // filter call at all.
        for (TCBeautyFilterModel model : getTCBeautyFilterSettings().getListBeautyFilter())
        {
            if (model.isSelected())
            {
                pushSDK.setBeautyFilter(model.getFilterBitmap());
                pushSDK.setBeautyFilterProgress(model.getProgress());
                break;
            }
        }
    }

    public void applyTCBeautyType(TencentBeautyPushSDK pushSDK)
    {
        FLogger.get(BeautyLogger.class).info("applyTCBeautyType " + this);

        final TCBeautyTypeSettings settings = getTCBeautyTypeSettings();

        // The style list is matched by type against getSelectedBeautyStyle(). If nothing matches,
        // an exception is thrown and the SDK gets no beauty type calls, including the common ones.
        TCBeautyTypeModel styleSelected = null;
        for (TCBeautyTypeModel item : settings.getListBeautyTypeStyle())
        {
            if (item.getType() == settings.getSelectedBeautyStyle())
            {
                styleSelected = item;
                break;
            }
        }

        if (styleSelected == null)
        {
            throw new RuntimeException("selected beauty style was not found");
        }

        // The style is set first, then each common type is set in list order, so each one is sent
        // to the SDK as its own setBeautyType call.
        pushSDK.setBeautyType(styleSelected.getType(), styleSelected.getProgress());

        for (TCBeautyTypeModel item : settings.getListBeautyTypeCommon())
        {
            pushSDK.setBeautyType(item.getType(), item.getProgress());
        }
    }
}
