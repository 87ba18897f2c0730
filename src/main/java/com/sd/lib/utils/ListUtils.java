package com.sd.lib.utils;

/**
 * Collection helpers under another name: see {@link FCollectionUtil}.
 */
public final class ListUtils extends FCollectionUtil
{
    private ListUtils()
    {
    }
}
