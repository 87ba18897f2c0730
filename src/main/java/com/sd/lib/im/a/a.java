package com.sd.lib.im.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Short-named form of {@link com.sd.lib.im.annotation.MsgType}: {@code a()} is the message type
 * code of the annotated data class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a
{
    int a();
}
