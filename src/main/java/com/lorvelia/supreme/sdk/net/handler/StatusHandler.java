/*
 * Picked by accepts in HandlerRegistry.handleStatus; handle returns true when the code was
 * handled.
 */
package com.lorvelia.supreme.sdk.net.handler;

import com.lorvelia.supreme.sdk.net.BaseRequest;

/**
 * 业务状态码处理器，如果想处理某个返回码，则可以实现此接口
 */
public interface StatusHandler {

    boolean accepts(int code);

    boolean handle(BaseRequest request, int code, String body);
}
