package com.sd.lib.blocker;

/** Duration blocker with b(duration) as the name of block(duration). */
public class d extends DurationBlocker
{
    public boolean b(long duration)
    {
        return block(duration);
    }
}
