package com.raltedex.live.module.common.glide;

import com.raltedex.live.module.common.image.RoundImageOptions;

/**
 * The Glide options of RoundImageOptions under the name that Glide's callers use.
 */
public class RequestOptionsRadius extends RoundImageOptions
{
}
