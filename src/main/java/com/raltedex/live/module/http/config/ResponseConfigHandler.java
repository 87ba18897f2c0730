/*
 * Called from EncryptedResponseCallback before success handling whenever the parsed model is a
 * BaseResponse, with that callback's CallbackConfig passed along.
 */
package com.raltedex.live.module.http.config;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.model.CallbackConfig;
import com.sd.lib.stream.FStream;

public interface ResponseConfigHandler extends FStream
{
    public final ResponseConfigHandler instance = new FStream.ProxyBuilder().build(ResponseConfigHandler.class);

    public void handleResponse(BaseResponse response, CallbackConfig config);
}
