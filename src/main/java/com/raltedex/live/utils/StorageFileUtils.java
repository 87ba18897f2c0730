package com.raltedex.live.utils;

/**
 * The other name of FileUtils that the short-video download task uses.
 */
public class StorageFileUtils extends FileUtils
{
}
