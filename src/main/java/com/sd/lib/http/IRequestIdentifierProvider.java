package com.sd.lib.http;

/**
 * Names a request (such as its action): {@link RequestManager#addRequest(IRequest)} cancels the
 * running requests with the same name.
 */
public interface IRequestIdentifierProvider
{
    String provideIdentifier(IRequest request);
}
