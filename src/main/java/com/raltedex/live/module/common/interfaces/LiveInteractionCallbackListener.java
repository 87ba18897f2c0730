package com.raltedex.live.module.common.interfaces;

/**
 * callbackType has no IntDef, so any int is accepted here.
 */
public interface LiveInteractionCallbackListener
{
    /**
     * 互动回调
     *
     * @param callbackType
     * @param bean
     */
    void callback(int callbackType, InteractionModel bean);
}
