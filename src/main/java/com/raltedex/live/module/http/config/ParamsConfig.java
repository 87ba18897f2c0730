package com.raltedex.live.module.http.config;

import com.sd.lib.e.c;

import java.util.Map;

public interface ParamsConfig extends c
{
    public final ParamsConfig instance = new c.b().a(ParamsConfig.class);

    Map<String, Object> getParams();

    Map<String, String> getHeaders();
}
