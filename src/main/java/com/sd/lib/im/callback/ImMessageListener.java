package com.sd.lib.im.callback;

import com.sd.lib.im.msg.ImMessage;

/**
 * Receive listener of {@link com.sd.lib.im.ImManager}. A message is skipped when any of the
 * filters (interceptMessage, filterMessage, isForeignGroupMessage, isOtherGroupMessage) returns
 * true; otherwise onReceiveMessage, onCustomMessage and onMessage are called in that order.
 * Implementations override the filter and handler they need; the others do nothing.
 */
public interface ImMessageListener
{
    default boolean interceptMessage(ImMessage message)
    {
        return false;
    }

    default boolean filterMessage(ImMessage message)
    {
        return false;
    }

    default boolean isForeignGroupMessage(ImMessage message)
    {
        return false;
    }

    default boolean isOtherGroupMessage(ImMessage message)
    {
        return false;
    }

    default void onReceiveMessage(ImMessage message)
    {
    }

    default void onCustomMessage(ImMessage message)
    {
    }

    default void onMessage(ImMessage message)
    {
    }
}
