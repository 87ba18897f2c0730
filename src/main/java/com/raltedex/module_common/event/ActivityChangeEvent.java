package com.raltedex.module_common.event;

import com.raltedex.module_hybird.model.SdkShareModel;

/**
 * Asks the screen in front to share what shareModel holds.
 */
public class ActivityChangeEvent
{
    public SdkShareModel shareModel;
}
