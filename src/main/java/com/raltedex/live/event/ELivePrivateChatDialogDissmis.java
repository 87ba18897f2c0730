package com.raltedex.live.event;

/**
 * Asks the private chat dialog of a live room to close (type 0).
 */
public class ELivePrivateChatDialogDissmis
{
    public int dialog_close_type;
}
