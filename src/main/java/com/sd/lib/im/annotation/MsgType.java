package com.sd.lib.im.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an IM message data class with the type code carried in its messages. Registered data
 * classes are looked up by this code when a received message is parsed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MsgType
{
    int type();
}
