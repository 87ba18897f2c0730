package com.sd.lib.im;

/**
 * Message parser as returned by {@code c_2.a().c()}; {@code b(sdkMsg)} is
 * {@link #parse(Object)}.
 */
public abstract class d<M> extends FIMMsgParser<M>
{
    public final boolean b(M sdkMsg)
    {
        return parse(sdkMsg);
    }
}
