package com.sd.lib.im.callback;

/** Result callback of sending a message through {@link com.sd.lib.im.ImManager}. */
public abstract class ImMessageCallback<T> extends ImCallback<T>
{
}
