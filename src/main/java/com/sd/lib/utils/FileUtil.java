package com.sd.lib.utils;

/**
 * File helpers under another name: see {@link FFileUtil}.
 */
public final class FileUtil extends FFileUtil
{
    private FileUtil()
    {
    }
}
