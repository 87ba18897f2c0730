package com.sd.libcore.manager;

import com.sd.libcore.business.FBusiness;

/**
 * A manager belonging to one screen (see {@link FBusiness}): get is a stream proxy with the
 * screen's tag.
 */
public class BaseManager extends FBusiness
{
    public BaseManager(String tag)
    {
        super(tag);
    }

    public <T> T get(Class<T> clazz)
    {
        return getStream(clazz);
    }
}
