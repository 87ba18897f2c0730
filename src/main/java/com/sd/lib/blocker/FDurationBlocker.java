package com.sd.lib.blocker;

/** Duration blocker with blockDuration(duration) as the name of block(duration). */
public class FDurationBlocker extends DurationBlocker
{
    public boolean blockDuration(long duration)
    {
        return block(duration);
    }
}
