package com.raltedex.live.module.red_envelope.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The result of opening a red envelope; its error is the message to show (what was won, or why
 * nothing was).
 */
public class RedEnvelopeOpenResultModel extends BaseResponse
{
}
