/*
 * Models one entry of a filter picker, keyed by an int type taken from TiFilterTypes. getAll
 * builds the fixed catalogue of 51 filters in display order and preselects the first one,
 * noFilter, which is also the only entry isReset accepts. Each model gets its label by matching
 * its type against the SDK's TiFilterEnum values. It gets its preview image from an if-chain that
 * maps each type to a numbered drawable, where the number follows the entry's position in getAll.
 */
package com.raltedex.live.module.bty.ti.model;

import cn.tillusory.sdk.bean.TiFilterEnum;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module.bty.ti.R;
import com.raltedex.live.module.bty.ti.constant.TiFilterTypes;

import java.util.ArrayList;
import java.util.List;

public class TiBeautyFilterModel extends BeautyFilterModel
{
    /**
     * With no argument the model is the noFilter entry, so a default-built instance is the reset
     * choice.
     */
    public TiBeautyFilterModel()
    {
        this(TiFilterTypes.noFilter);
    }

    /**
     * The type is kept by the base class and read back through getType, which every lookup below
     * uses. It should be one of the TiFilterTypes constants, or the name and image lookups have no
     * match.
     */
    public TiBeautyFilterModel(int type)
    {
        super(type);
    }

    /**
     * Finds the SDK enum whose getValue() equals the stored type, whatever its declaration
     * position. A type that no enum has gives null.
     */
    public final TiFilterEnum getTiFilterEnum()
    {
        for (TiFilterEnum item : TiFilterEnum.values())
        {
            if (item.getValue() == getType())
            {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean isReset()
    {
        return getType() == TiFilterTypes.noFilter;
    }

    @Override
    public int getNameResId()
    {
        return getTiFilterEnum().getStringId();
    }

    @Override
    public int getImageResId()
    {
        int type = getType();

        // 0 serves as the "no match yet" marker, since a generated Android resource id is never 0.
        int resId = 0;
        // Branches are tested top to bottom and the first equal constant wins, so two constants
        // with the same value would both get the earlier drawable.
        if (type == TiFilterTypes.noFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_0_preview;
        } else if (type == TiFilterTypes.sketchFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_1_preview;
        } else if (type == TiFilterTypes.sobelEdgeFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_2_preview;
        } else if (type == TiFilterTypes.cartoonFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_3_preview;
        } else if (type == TiFilterTypes.embossFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_4_preview;
        } else if (type == TiFilterTypes.filmFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_5_preview;
        } else if (type == TiFilterTypes.pixelationFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_6_preview;
        } else if (type == TiFilterTypes.halftoneFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_7_preview;
        } else if (type == TiFilterTypes.crosshatchFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_8_preview;
        } else if (type == TiFilterTypes.nashvilleFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_9_preview;
        } else if (type == TiFilterTypes.coffeeFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_10_preview;
        } else if (type == TiFilterTypes.chocolateFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_11_preview;
        } else if (type == TiFilterTypes.cocoFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_12_preview;
        } else if (type == TiFilterTypes.deliciousFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_13_preview;
        } else if (type == TiFilterTypes.firstloveFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_14_preview;
        } else if (type == TiFilterTypes.forestFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_15_preview;
        } else if (type == TiFilterTypes.glossyFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_16_preview;
        } else if (type == TiFilterTypes.grassFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_17_preview;
        } else if (type == TiFilterTypes.holidayFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_18_preview;
        } else if (type == TiFilterTypes.kissFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_19_preview;
        } else if (type == TiFilterTypes.lolitaFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_20_preview;
        } else if (type == TiFilterTypes.memoryFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_21_preview;
        } else if (type == TiFilterTypes.mousseFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_22_preview;
        } else if (type == TiFilterTypes.normalFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_23_preview;
        } else if (type == TiFilterTypes.oxgenFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_24_preview;
        } else if (type == TiFilterTypes.platycodonFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_25_preview;
        } else if (type == TiFilterTypes.redFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_26_preview;
        } else if (type == TiFilterTypes.sunlessFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_27_preview;
        } else if (type == TiFilterTypes.pinchDistortionFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_28_preview;
        } else if (type == TiFilterTypes.kuwaharaFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_29_preview;
        } else if (type == TiFilterTypes.posterizeFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_30_preview;
        } else if (type == TiFilterTypes.swirlDistortionFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_31_preview;
        } else if (type == TiFilterTypes.vignetteFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_32_preview;
        } else if (type == TiFilterTypes.zoomBlurFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_33_preview;
        } else if (type == TiFilterTypes.polkaDotFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_34_preview;
        } else if (type == TiFilterTypes.polarPixellateFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_35_preview;
        } else if (type == TiFilterTypes.glassSphereRefractionFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_36_preview;
        } else if (type == TiFilterTypes.solarizeFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_37_preview;
        } else if (type == TiFilterTypes.inkWashPaintingFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_38_preview;
        } else if (type == TiFilterTypes.arabicaFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_39_preview;
        } else if (type == TiFilterTypes.avaFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_40_preview;
        } else if (type == TiFilterTypes.azrealFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_41_preview;
        } else if (type == TiFilterTypes.bourbonFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_42_preview;
        } else if (type == TiFilterTypes.byersFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_43_preview;
        } else if (type == TiFilterTypes.chemicalFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_44_preview;
        } else if (type == TiFilterTypes.claytonFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_45_preview;
        } else if (type == TiFilterTypes.clouseauFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_46_preview;
        } else if (type == TiFilterTypes.cobiFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_47_preview;
        } else if (type == TiFilterTypes.contrailFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_48_preview;
        } else if (type == TiFilterTypes.cubicleFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_49_preview;
        } else if (type == TiFilterTypes.djangoFilter)
        {
            resId = R.drawable.bty_ti_beauty_filter_50_preview;
        }

        // A type that no branch matched falls back to the noFilter preview, so this method never
        // returns 0, unlike getNameResId.
        if (resId == 0)
        {
            resId = R.drawable.bty_ti_beauty_filter_0_preview;
        }
        return resId;
    }

    public static List<TiBeautyFilterModel> getAll()
    {
        List<TiBeautyFilterModel> listModel = new ArrayList<>();
        // The order of these calls is the display order. It must stay in step with the numbered
        // preview drawables in getImageResId.
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.noFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.sketchFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.sobelEdgeFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.cartoonFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.embossFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.filmFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.pixelationFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.halftoneFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.crosshatchFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.nashvilleFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.coffeeFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.chocolateFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.cocoFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.deliciousFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.firstloveFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.forestFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.glossyFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.grassFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.holidayFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.kissFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.lolitaFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.memoryFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.mousseFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.normalFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.oxgenFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.platycodonFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.redFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.sunlessFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.pinchDistortionFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.kuwaharaFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.posterizeFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.swirlDistortionFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.vignetteFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.zoomBlurFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.polkaDotFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.polarPixellateFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.glassSphereRefractionFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.solarizeFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.inkWashPaintingFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.arabicaFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.avaFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.azrealFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.bourbonFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.byersFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.chemicalFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.claytonFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.clouseauFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.cobiFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.contrailFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.cubicleFilter));
        listModel.add(new TiBeautyFilterModel(TiFilterTypes.djangoFilter));
        // Index 0 is noFilter, so the list starts with the reset entry selected and every other
        // entry left at the base class default.
        listModel.get(0).setSelected(true);
        return listModel;
    }
}
