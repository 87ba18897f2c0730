package com.raltedex.live.module.common.glide;

import com.raltedex.live.module.common.image.ImageOptions;

/**
 * The Glide options of ImageOptions under the name that Glide's callers use.
 */
public class RequestOptionsDefault extends ImageOptions
{
}
