package com.raltedex.module_live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The answer to the anchor's heartbeat.
 */
public class Video_monitorResponse extends BaseResponse
{
}
