package com.raltedex.live.module.red_envelope.constant;

/**
 * What a red envelope dialog shows: sending one, the grab records, the count down before it opens,
 * or opening it.
 */
public enum RedEnvelopeOperateType
{
    SEND,
    RECORD,
    COUNT_DOWN,
    OPEN,
}
