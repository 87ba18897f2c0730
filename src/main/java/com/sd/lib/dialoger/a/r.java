package com.sd.lib.dialoger.a;

import com.sd.lib.dialoger.animator.SlideTopBottomCreator;

/**
 * Slide from the top or the bottom (shrunk name of {@link SlideTopBottomCreator}).
 */
public class r extends SlideTopBottomCreator
{
}
