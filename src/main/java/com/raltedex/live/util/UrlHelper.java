package com.raltedex.live.util;

import com.raltedex.live.utils.UrlUtils;

/**
 * The short-video screens' name for UrlUtils.
 */
public class UrlHelper
{
    public static boolean isCollectDetailUrl(String url)
    {
        return UrlUtils.isCollectUrl(url);
    }
}
