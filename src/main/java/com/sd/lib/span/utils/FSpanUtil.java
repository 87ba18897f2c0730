package com.sd.lib.span.utils;

/** Span helpers; see {@link SpanUtil}. */
public class FSpanUtil extends SpanUtil
{
    private FSpanUtil()
    {
    }
}
