package com.raltedex.live.helper;

import com.raltedex.module_init.retry.InitRetry;

/**
 * What follows a failed init request: the init is retried (InitRetry) until it succeeds or the
 * retries run out.
 */
public class InitFailHandler
{
    private static InitFailHandler instance;

    public static synchronized InitFailHandler getInstance()
    {
        if (instance == null)
        {
            instance = new InitFailHandler();
        }
        return instance;
    }

    public void onInitFailed()
    {
        InitRetry.getInstance().start();
    }
}
