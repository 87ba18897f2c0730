package com.raltedex.live.module.http.config;

import com.sd.lib.e.c;

public interface BaseUrlProvider extends c
{
    BaseUrlProvider instance = new c.b().a(BaseUrlProvider.class);

    String getBaseUrl();
}
