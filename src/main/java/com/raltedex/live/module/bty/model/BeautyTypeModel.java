package com.raltedex.live.module.bty.model;

/**
 * 美颜类型
 */
public abstract class BeautyTypeModel extends BeautyFilterModel
{
    public BeautyTypeModel(int type)
    {
        super(type);
    }
}
