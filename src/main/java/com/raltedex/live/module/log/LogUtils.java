/*
 * Holder class with no members; its private constructor blocks every instantiation.
 */
package com.raltedex.live.module.log;

/**
 * 日志记录类
 */
public final class LogUtils
{

    private LogUtils()
    {

    }

}
