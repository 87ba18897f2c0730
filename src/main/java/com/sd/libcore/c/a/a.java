package com.sd.libcore.c.a;

/**
 * Shows and hides progress (shrunk names): {@code c(msg)} shows, {@code s()} hides.
 */
public interface a
{
    void c(String msg);

    void s();
}
