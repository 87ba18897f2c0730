package com.sd.lib.looper.a;

import com.sd.lib.looper.impl.SimpleLooper;

/** Short-named looper on the main thread. */
public class a extends SimpleLooper
{
}
