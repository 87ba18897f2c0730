package com.sd.lib.dialoger.a;

import com.sd.lib.dialoger.animator.EmptyCreator;

/**
 * No animation (shrunk name of {@link EmptyCreator}).
 */
public class d extends EmptyCreator
{
}
