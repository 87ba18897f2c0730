package com.raltedex.live.module.livesdk.common;

/**
 * How a video fills its view: Fill crops it to cover the view, Fit shows all of it.
 */
public enum RenderMode
{
    Fill,
    Fit,
}
