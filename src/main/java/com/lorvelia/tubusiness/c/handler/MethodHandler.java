package com.lorvelia.tubusiness.c.handler;

import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;

/**
 * A handler of one of the channel's method calls, under the name that the plugins/ handlers use.
 */
public interface MethodHandler extends TBBaseMethodHandler {
}
