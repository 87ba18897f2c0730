package com.raltedex.live.module.bty.model;

/**
 * 美型
 */
public abstract class BeautyShapeModel extends BeautyFilterModel
{
    public BeautyShapeModel(int type)
    {
        super(type);
    }
}
