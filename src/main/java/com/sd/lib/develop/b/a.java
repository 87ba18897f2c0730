package com.sd.lib.develop.b;

/**
 * Shows and hides progress (shrunk names): {@code b(msg)} shows, {@code r()} hides.
 */
public interface a
{
    void b(String msg);

    void r();
}
