package com.sd.libcore.g;

/**
 * A result ({@code a(result)}) or an error ({@code a(code, message)}), shrunk name.
 */
public abstract class e<T> extends com.sd.libcore.utils.e<T>
{
}
