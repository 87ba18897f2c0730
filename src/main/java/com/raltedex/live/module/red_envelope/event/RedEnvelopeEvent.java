package com.raltedex.live.module.red_envelope.event;

import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;

/**
 * What happened to a red envelope, posted on the event bus; uuid names the dialog it happened in
 * (for SEND_SUCCESS, the room it was sent to).
 */
public class RedEnvelopeEvent
{
    public enum EventType
    {
        SEND_SHOW,
        SEND_DISMISS,
        SEND_SUCCESS,
        COUNT_DOWN_OVER,
        OPEN_SUCCESS,
        WATCH_OPEN_RESULT,
    }

    public final EventType type;
    public final LiveRoomRedEnvelopeModel model;
    public final String uuid;

    public RedEnvelopeEvent(EventType type, LiveRoomRedEnvelopeModel model, String uuid)
    {
        this.type = type;
        this.model = model;
        this.uuid = uuid;
    }
}
