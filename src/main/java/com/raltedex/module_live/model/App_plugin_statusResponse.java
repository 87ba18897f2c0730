package com.raltedex.module_live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The answer to opening a plugin of the live room.
 */
public class App_plugin_statusResponse extends BaseResponse
{
}
