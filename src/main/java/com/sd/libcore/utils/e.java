package com.sd.libcore.utils;

/**
 * A result ({@code a(result)}) or an error ({@code a(code, message)}), shrunk name.
 */
public abstract class e<T>
{
    public abstract void a(T result);

    public void a(int code, String message)
    {
    }
}
