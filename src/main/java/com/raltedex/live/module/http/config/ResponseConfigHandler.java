package com.raltedex.live.module.http.config;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.model.CallbackConfig;
import com.sd.lib.e.c;

public interface ResponseConfigHandler extends c
{
    public final ResponseConfigHandler instance = new c.b().a(ResponseConfigHandler.class);

    public void handleResponse(BaseResponse response, CallbackConfig config);
}
