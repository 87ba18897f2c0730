package com.sd.lib.indicator.model;

/** Bounds of an indicator item; see {@link com.sd.lib.indicator.c.ItemBounds}. */
public class PositionData extends com.sd.lib.indicator.c.ItemBounds
{
}
