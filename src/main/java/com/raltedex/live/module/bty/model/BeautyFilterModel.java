package com.raltedex.live.module.bty.model;

import com.sd.lib.utils.context.FResUtil;

/**
 * 美颜选项基类：类型、是否选中、进度（范围默认0-100，起始为范围中点）。
 * 名称和预览图由子类按类型给出资源id。
 */
public abstract class BeautyFilterModel
{
    private int type;
    private boolean selected;
    private int progress;

    public BeautyFilterModel(int type)
    {
        this.type = type;
        this.progress = getDefaultProgress();
    }

    public int getType()
    {
        return type;
    }

    /**
     * 是否是重置项
     */
    public abstract boolean isReset();

    public abstract int getNameResId();

    public abstract int getImageResId();

    public String getName()
    {
        final int resId = getNameResId();
        return resId == 0 ? "" : FResUtil.getResources().getString(resId);
    }

    public String getFormatName()
    {
        return getName();
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public int getMinProgress()
    {
        return 0;
    }

    public int getMaxProgress()
    {
        return 100;
    }

    public int getDefaultProgress()
    {
        return (getMinProgress() + getMaxProgress()) / 2;
    }
}
