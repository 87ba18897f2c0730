package com.raltedex.live.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells the kinds of web addresses apart.
 */
public class UrlUtils
{
    /**
     * Whether the address is a detail page that can be collected (a path with a "collect"
     * segment): those open in the host's collect page, others in the live web view.
     */
    public static boolean isCollectUrl(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return false;
        }
        return Uri.parse(url).getPathSegments().contains("collect");
    }
}
