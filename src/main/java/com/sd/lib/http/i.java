package com.sd.lib.http;

import com.sd.lib.http.e.ParamsMap;

/**
 * A request under its shrunk name: {@code a()} params, {@code b()} headers, {@code a(int)} /
 * {@code b(int)} connect / read timeout, {@code c()} / {@code a(String)} base url,
 * {@code c(String)} tag, {@code e()} url.
 */
public interface i
{
    ParamsMap<String, Object> a();

    ParamsMap<String, String> b();

    void a(int connectTimeout);

    void b(int readTimeout);

    String c();

    void a(String baseUrl);

    void c(String tag);

    String e();
}
