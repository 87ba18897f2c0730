package com.raltedex.live.module.common.glide;

import com.raltedex.live.module.common.image.HeadImageOptions;

/**
 * The Glide options of HeadImageOptions under the name that Glide's callers use.
 */
public class RequestOptionsHeadImage extends HeadImageOptions
{
}
