package com.sd.libcore.c;

import com.sd.libcore.business.FBusiness;

/**
 * Business logic of one screen under a shrunk name (see {@link FBusiness}): {@code p()} is the
 * tag, {@code a(class)} a stream proxy with it, {@code d()} destroys.
 */
public class a_2 extends FBusiness
{
    public a_2(String tag)
    {
        super(tag);
    }

    public final String p()
    {
        return getTag();
    }

    public <T> T a(Class<T> clazz)
    {
        return getStream(clazz);
    }

    public void d()
    {
        onDestroy();
    }
}
