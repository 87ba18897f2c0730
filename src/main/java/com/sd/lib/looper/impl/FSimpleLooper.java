package com.sd.lib.looper.impl;

/** Looper on the main thread. */
public class FSimpleLooper extends SimpleLooper
{
}
