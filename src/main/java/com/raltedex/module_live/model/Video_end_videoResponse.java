package com.raltedex.module_live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The answer to ending a live.
 */
public class Video_end_videoResponse extends BaseResponse
{
}
