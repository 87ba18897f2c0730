package com.sd.lib.utils.extend;

/**
 * A rectangle drawable under another name: see {@link FDrawable}.
 */
public class CornerDrawable extends FDrawable
{
}
