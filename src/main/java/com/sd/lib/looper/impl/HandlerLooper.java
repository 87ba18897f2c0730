package com.sd.lib.looper.impl;

/** Looper on the main thread's handler. */
public class HandlerLooper extends SimpleLooper
{
}
