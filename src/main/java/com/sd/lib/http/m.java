package com.sd.lib.http;

/**
 * A request that can be sent (shrunk name): {@code b(suffix)} sets the url suffix,
 * {@code a(callback)} sends it.
 */
public interface m extends i
{
    void b(String urlSuffix);

    <T> HttpTask a(com.sd.lib.http.b.c<T> callback);
}
