package com.raltedex.module_live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The answer to sharing.
 */
public class User_shareResponse extends BaseResponse
{
}
