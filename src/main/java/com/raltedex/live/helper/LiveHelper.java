package com.raltedex.live.helper;

/**
 * Runs what depends on the app's configuration (init) after a new one was kept: the key of the
 * server calls is read again from the app's IM group that the init names.
 */
public class LiveHelper
{
    private static final LiveHelper INSTANCE = new LiveHelper();

    public static LiveHelper getInstance()
    {
        return INSTANCE;
    }

    public void refresh()
    {
        GroupIntroductionLoader.getInstance().start();
    }
}
