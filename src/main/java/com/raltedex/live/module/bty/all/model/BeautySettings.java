/*
 * Gathers six beauty-setting groups behind lazy getters and applies the Ti groups to a
 * TiSDKManager. Each getter calls its group's static get() once and keeps the result in a field,
 * and save() later calls save() only on groups already fetched. The apply methods without a model
 * read a group's list and route its entries to the per-model overload. For filters, only the first
 * selected entry is routed. Each overload maps the model's type code or fields onto SDK setter
 * calls.
 */
package com.raltedex.live.module.bty.all.model;

import cn.tillusory.sdk.TiSDKManager;

import com.raltedex.live.module.bty.tencent.model.settings.TCBeautyFilterSettings;
import com.raltedex.live.module.bty.tencent.model.settings.TCBeautyTypeSettings;
import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;
import com.raltedex.live.module.bty.ti.model.settings.TiBeautyFilterSettings;
import com.raltedex.live.module.bty.ti.model.settings.TiBeautyShapeSettings;
import com.raltedex.live.module.bty.ti.model.settings.TiBeautyTypeSettings;
import com.raltedex.live.module.bty.ti.model.settings.TiStickerSettings;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.log.FLogger;

import java.util.List;

public abstract class BeautySettings
{
    private TCBeautyFilterSettings mTCBeautyFilterSettings;
    private TCBeautyTypeSettings mTCBeautyTypeSettings;
    private TiBeautyShapeSettings mTiBeautyShapeSettings;
    private TiBeautyTypeSettings mTiBeautyTypeSettings;
    private TiBeautyFilterSettings mTiBeautyFilterSettings;
    private TiStickerSettings mTiStickerSettings;

    /**
     * Each getter calls the group's static get() on first use and caches the result. Later calls
     * return the same object, and save() can tell which groups were fetched.
     */
    public final TCBeautyFilterSettings getTCBeautyFilterSettings()
    {
        if (mTCBeautyFilterSettings == null)
        {
            mTCBeautyFilterSettings = TCBeautyFilterSettings.get();
        }
        return mTCBeautyFilterSettings;
    }

    public final TCBeautyTypeSettings getTCBeautyTypeSettings()
    {
        if (mTCBeautyTypeSettings == null)
        {
            mTCBeautyTypeSettings = TCBeautyTypeSettings.get();
        }
        return mTCBeautyTypeSettings;
    }

    public final TiBeautyShapeSettings getTiBeautyShapeSettings()
    {
        if (mTiBeautyShapeSettings == null)
        {
            mTiBeautyShapeSettings = TiBeautyShapeSettings.get();
        }
        return mTiBeautyShapeSettings;
    }

    public final TiBeautyTypeSettings getTiBeautyTypeSettings()
    {
        if (mTiBeautyTypeSettings == null)
        {
            mTiBeautyTypeSettings = TiBeautyTypeSettings.get();
        }
        return mTiBeautyTypeSettings;
    }

    /**
     * Unlike the four getters above, this one and getTiStickerSettings are not final. save() reads
     * the fields directly, so an override that bypasses the field leaves that group out of save().
     */
    public TiBeautyFilterSettings getTiBeautyFilterSettings()
    {
        if (mTiBeautyFilterSettings == null)
        {
            mTiBeautyFilterSettings = TiBeautyFilterSettings.get();
        }
        return mTiBeautyFilterSettings;
    }

    public TiStickerSettings getTiStickerSettings()
    {
        if (mTiStickerSettings == null)
        {
            mTiStickerSettings = TiStickerSettings.get();
        }
        return mTiStickerSettings;
    }

    /**
     * 应用缓存的美型
     */
    public void applyTiBeautyShape(TiSDKManager sdkManager)
    {
        FLogger.get(BeautyLogger.class).info("applyTiBeautyShape " + this);

        // Every model in the shape list goes through the per-model overload, so unknown type codes
        // are skipped without stopping the loop.
        final List<TiBeautyShapeModel> listBeautyShape = getTiBeautyShapeSettings().getListBeautyShape();
        for (TiBeautyShapeModel model : listBeautyShape)
        {
            applyTiBeautyShape(sdkManager, model);
        }
    }

    /**
     * 应用指定美型
     */
    public void applyTiBeautyShape(TiSDKManager sdkManager, TiBeautyShapeModel model)
    {
        // The type code picks one SDK setter and passes the model's progress unchanged: for
        // example, type 3 with progress 50 calls setFaceNarrowing(50). Codes outside 1 to 8 do
        // nothing.
        switch (model.getType())
        {
            case 1:
                sdkManager.setEyeMagnifying(model.getProgress());
                break;
            case 2:
                sdkManager.setChinSlimming(model.getProgress());
                break;
            case 3:
                sdkManager.setFaceNarrowing(model.getProgress());
                break;
            case 4:
                sdkManager.setJawTransforming(model.getProgress());
                break;
            case 5:
                sdkManager.setForeheadTransforming(model.getProgress());
                break;
            case 6:
                sdkManager.setMouthTransforming(model.getProgress());
                break;
            case 7:
                sdkManager.setNoseMinifying(model.getProgress());
                break;
            case 8:
                sdkManager.setTeethWhitening(model.getProgress());
                break;
            default:
                break;
        }
    }

    /**
     * 应用指定贴纸
     */
    public void applyTiBeautySticker(TiSDKManager sdkManager, TiBeautyStickerModel model)
    {
        // Reset models pass an empty string to setSticker instead of a file name.
        if (model.isReset())
        {
            sdkManager.setSticker("");
        } else
        {
            sdkManager.setSticker(model.getFile_name());
        }
    }

    /**
     * 应用缓存的美颜
     */
    public void applyTiBeautyType(TiSDKManager sdkManager)
    {
        FLogger.get(BeautyLogger.class).info("applyTiBeautyType " + this);

        List<TiBeautyTypeModel> listBeautyType = getTiBeautyTypeSettings().getListBeautyType();
        for (TiBeautyTypeModel model : listBeautyType)
        {
            applyTiBeautyType(sdkManager, model);
        }
        // Runs after the loop on every call, so skin brightness is set to 0 whatever the list
        // holds; no type code in the overload below sets brightness.
        sdkManager.setSkinBrightness(0);
    }


    /**
     * 应用指定美颜
     */
    public void applyTiBeautyType(TiSDKManager sdkManager, TiBeautyTypeModel model)
    {
        // Only codes 1 to 3 reach the SDK (whitening, blemish removal, tenderness), each with the
        // model's progress; other codes are ignored.
        switch (model.getType())
        {
            case 1:
                sdkManager.setSkinWhitening(model.getProgress());
                break;
            case 2:
                sdkManager.setSkinBlemishRemoval(model.getProgress());
                break;
            case 3:
                sdkManager.setSkinTenderness(model.getProgress());
                break;
            default:
                break;
        }
    }

    /**
     * 应用缓存的滤镜
     */
    public void applyTiBeautyFilter(TiSDKManager sdkManager)
    {
        FLogger.get(BeautyLogger.class).info("applyTiBeautyFilter " + this);

        // Only the first model whose isSelected() is true is applied, and then the loop stops. If
        // none is selected, this call leaves the SDK's filter unchanged.
        final List<TiBeautyFilterModel> listBeautyFilter = getTiBeautyFilterSettings().getListBeautyFilter();
        for (TiBeautyFilterModel model : listBeautyFilter)
        {
            if (model.isSelected())
            {
                applyTiBeautyFilter(sdkManager, model);
                break;
            }
        }
    }

    /**
     * 应用指定滤镜
     */
    public void applyTiBeautyFilter(TiSDKManager sdkManager, TiBeautyFilterModel model)
    {
        // The model supplies both the filter enum and the progress passed with it.
        sdkManager.setFilterEnum(model.getTiFilterEnum(), model.getProgress());
    }

    public void save()
    {
        FLogger.get(BeautyLogger.class).info("save beauty settings " + this);

        // Only groups whose field is non-null, meaning their getter has run, are saved; groups
        // never fetched are skipped.
        if (mTCBeautyFilterSettings != null)
            mTCBeautyFilterSettings.save();

        if (mTCBeautyTypeSettings != null)
            mTCBeautyTypeSettings.save();

        if (mTiBeautyShapeSettings != null)
            mTiBeautyShapeSettings.save();

        if (mTiBeautyTypeSettings != null)
            mTiBeautyTypeSettings.save();

        if (mTiBeautyFilterSettings != null)
            mTiBeautyFilterSettings.save();

        if (mTiStickerSettings != null)
            mTiStickerSettings.save();
    }
}
