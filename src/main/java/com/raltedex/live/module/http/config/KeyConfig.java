package com.raltedex.live.module.http.config;

import com.sd.lib.e.c;

public interface KeyConfig extends c
{
    public final KeyConfig instance = new c.b().a(KeyConfig.class);

    public String getAesKey();

    public String getLocalKey();

    public void refreshLocalKey();

    public void clearKey();
}
