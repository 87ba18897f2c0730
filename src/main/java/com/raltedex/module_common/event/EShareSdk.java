package com.raltedex.module_common.event;

import com.raltedex.module_hybird.model.SdkShareModel;

/**
 * Asks the screen in front to share what model holds.
 */
public class EShareSdk
{
    public SdkShareModel model;
}
