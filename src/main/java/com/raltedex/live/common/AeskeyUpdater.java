package com.raltedex.live.common;

import com.raltedex.live.helper.GroupIntroductionLoader;

/**
 * The other screens' name for GroupIntroductionLoader, which reads the key of the server calls.
 */
public class AeskeyUpdater
{
    public static GroupIntroductionLoader getInstance()
    {
        return GroupIntroductionLoader.getInstance();
    }
}
