package com.sd.lib.im.b;

/** Result callback: a(result) on success, a(code, desc) on failure. */
public interface c<T>
{
    void a(T result);

    void a(int code, String desc);
}
