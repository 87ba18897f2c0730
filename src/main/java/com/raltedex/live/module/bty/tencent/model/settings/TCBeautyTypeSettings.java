/*
 * Keeps the beauty type list and the selected style type in one object in the FCache disk object
 * cache. get() loads it or makes and saves a new one. The getters split the full list into style
 * and common entries by asking BeautyStyleUtil about each type. Changes to the selection stay in
 * memory until save() or reset() is called.
 */
package com.raltedex.live.module.bty.tencent.model.settings;

import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.raltedex.live.module.livesdk.tencent.utils.BeautyStyleUtil;
import com.sd.lib.cache.FCache;

import java.util.ArrayList;
import java.util.List;

public class TCBeautyTypeSettings
{
    private List<TCBeautyTypeModel> listBeautyType;
    /**
     * Zero means nothing chosen yet; getSelectedBeautyStyle turns it into 1.
     */
    private int mSelectedBeautyStyle;//美颜类型

    public static TCBeautyTypeSettings get()
    {
        TCBeautyTypeSettings settings = FCache.disk().cacheObject().a(TCBeautyTypeSettings.class);
        if (settings == null)
        {
            settings = new TCBeautyTypeSettings();
            settings.save();
        }
        return settings;
    }

    public List<TCBeautyTypeModel> getListBeautyType()
    {
        if (listBeautyType == null)
        {
            listBeautyType = TCBeautyTypeModel.getAll();
        }
        return listBeautyType;
    }

    //美颜类型
    public int getSelectedBeautyStyle()
    {
        //默认
        if (mSelectedBeautyStyle <= 0)
        {
            // Any value of zero or below, including the 0 that reset() writes, is replaced by 1
            // and kept in the field.
            mSelectedBeautyStyle = 1;
        }

        return mSelectedBeautyStyle;
    }

    /**
     * Types that BeautyStyleUtil.isStyleType rejects are ignored, so the previous style stays
     * selected. Nothing is saved here.
     */
    public void setSelectedBeautyStyle(TCBeautyTypeModel beautyTypeModel)
    {
        //美颜类型
        if (BeautyStyleUtil.isStyleType(beautyTypeModel.getType()))
        {
            mSelectedBeautyStyle = beautyTypeModel.getType();
        }
    }

    //美颜类型
    public List<TCBeautyTypeModel> getListBeautyTypeStyle()
    {
        // Builds a new list on each call from the lazily filled full list, keeping the original
        // order; the stored list is not changed.
        List<TCBeautyTypeModel> listModel = new ArrayList<>();
        for (TCBeautyTypeModel model : getListBeautyType())
        {
            if (BeautyStyleUtil.isStyleType(model.getType()))
            {
                listModel.add(model);
            }
        }
        return listModel;
    }

    public List<TCBeautyTypeModel> getListBeautyTypeCommon()
    {
        // Same filter as getListBeautyTypeStyle but with isCommonType. A type could appear in both
        // lists if both checks accept it.
        List<TCBeautyTypeModel> listModel = new ArrayList<>();
        for (TCBeautyTypeModel model : getListBeautyType())
        {
            if (BeautyStyleUtil.isCommonType(model.getType()))
            {
                listModel.add(model);
            }
        }
        return listModel;
    }

    /**
     * Drops any edited list in favour of a fresh getAll(), clears the selection so the next read
     * gives 1, and writes the result to disk at once.
     */
    public void reset()
    {
        listBeautyType = TCBeautyTypeModel.getAll();
        mSelectedBeautyStyle = 0;
        save();
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }


}
