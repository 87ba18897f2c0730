package com.raltedex.module_hybird.model;

/**
 * The shape of the crop frame: its width and height in parts.
 */
public class CutPhotoModel
{
    private int intW;
    private int intH;

    public int getIntW()
    {
        return intW;
    }

    public int getIntH()
    {
        return intH;
    }
}
