package com.raltedex.live.module.http.request;

/**
 * The request callback of EncryptedResponseCallback under the name that its callers use.
 */
public abstract class ActModelCallback<T> extends EncryptedResponseCallback<T>
{
}
