/*
 * Keeps status and error handlers in static lists, so every registration is shared process-wide.
 * Each event goes to the first handler, in registration order, that accepts it. ResponseParser
 * asks handleStatus whether a code was handled, and dispatchError lets an error handler replace a
 * throwable.
 */
package com.lorvelia.supreme.sdk.net.handler;

import com.lorvelia.supreme.sdk.net.BaseRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 异常码以及异常的处理器
 */
public class HandlerRegistry {

    private static List<StatusHandler> statusHandlers = new ArrayList<>();

    private static List<ErrorHandler> errorHandlers = new ArrayList<>();

    /**
     * Singleton pattern (holder)
     */
    private static class InstanceHolder {
        private static HandlerRegistry INSTANCE = new HandlerRegistry();
    }

    private HandlerRegistry() {

    }

    public static HandlerRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 添加我们的自定义处理器
     *
     * @param handlers 传入多个
     */
    public void addStatusHandlers(StatusHandler... handlers) {
        // A null or empty array changes nothing; duplicates are kept, and the earlier copy wins
        // the match.
        if (handlers != null && handlers.length > 0) {
            statusHandlers.addAll(Arrays.asList(handlers));
        }
    }

    public void addErrorHandlers(ErrorHandler... handlers) {
        if (handlers != null && handlers.length > 0) {
            errorHandlers.addAll(Arrays.asList(handlers));
        }
    }

    public void clearStatusHandlers() {
        statusHandlers.clear();
    }

    /**
     * Only the first accepting handler runs, even if it returns false. An exception from it is
     * swallowed and counts as not handled, as does finding no match.
     */
    public boolean handleStatus(BaseRequest request, int code, String body) {
        StatusHandler handler = null;
        for (StatusHandler statusHandler : statusHandlers) {
            if (statusHandler.accepts(code)) {
                handler = statusHandler;
                break;
            }
        }
        if (handler != null) {
            try {
                return handler.handle(request, code, body);
            } catch (Exception ignored) {

            }
        }
        return false;
    }


    /**
     * Returns the throwable from the first handler whose canHandle accepts it; null means there
     * was no match or the handler threw.
     */
    public Throwable dispatchError(BaseRequest request, Throwable throwable) {
        ErrorHandler handler = null;
        for (ErrorHandler errorHandler : errorHandlers) {
            if (errorHandler.canHandle(throwable)) {
                handler = errorHandler;
                break;
            }
        }
        if (handler != null) {
            try {
                return handler.handleError(request, throwable);
            } catch (Exception ignored) {

            }
        }
        return null;
    }

}
