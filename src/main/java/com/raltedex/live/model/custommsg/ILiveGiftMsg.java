package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.common.model.UserModel;

/**
 * A gift message that a gift bar plays: the bar takes it once, and a later message of the same
 * gift from the same sender with a higher count extends the play (a combo).
 */
public interface ILiveGiftMsg
{
    UserModel getMsgSender();

    /** The combo count that the bar shows. */
    int getShowNum();

    boolean isTaked();

    void setTaked(boolean taked);

    /** Whether a gift bar may play the message. */
    boolean canPlay();
}
