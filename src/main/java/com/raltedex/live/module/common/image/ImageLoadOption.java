package com.raltedex.live.module.common.image;

/**
 * The options of ImageOptions under the name that its Glide callers use.
 */
public class ImageLoadOption extends ImageOptions
{
}
