package com.raltedex.live.module.http.callback;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;

/**
 * The request callback of EncryptedResponseCallback under the name that its callers use.
 */
public abstract class RequestCallback<T> extends EncryptedResponseCallback<T>
{
}
