package com.raltedex.live.event;

/**
 * Asks a chat dialog to close; type 0 closes the dialog that hosts the chat views.
 */
public class ChatDialogCloseEvent
{
    public int type;
}
