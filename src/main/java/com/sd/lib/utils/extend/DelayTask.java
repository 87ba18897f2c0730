package com.sd.lib.utils.extend;

/**
 * A delayed task under another name: see {@link FDelayTask}.
 */
public abstract class DelayTask extends FDelayTask
{
    public void cancel()
    {
        removeDelay();
    }
}
