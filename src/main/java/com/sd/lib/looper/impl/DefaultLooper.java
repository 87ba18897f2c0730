package com.sd.lib.looper.impl;

/** Looper on the main thread. */
public class DefaultLooper extends SimpleLooper
{
}
