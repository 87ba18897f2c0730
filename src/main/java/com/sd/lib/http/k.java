package com.sd.lib.http;

/**
 * A response under its shrunk name: {@code a()} code, {@code b()} content length, {@code f()}
 * body as text.
 */
public interface k
{
    int a();

    long b();

    String f() throws Exception;
}
