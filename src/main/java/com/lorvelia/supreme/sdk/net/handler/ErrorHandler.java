/*
 * Chosen by canHandle in HandlerRegistry.dispatchError, then asked for a replacement throwable.
 */
package com.lorvelia.supreme.sdk.net.handler;

import com.lorvelia.supreme.sdk.net.BaseRequest;

/**
 * 统一异常处理
 */
public interface ErrorHandler {

    boolean canHandle(Throwable error);

    Throwable handleError(BaseRequest request, Throwable error);
}
