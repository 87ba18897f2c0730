package com.lorvelia.supreme.sdk.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a request field is sent: under another name, nested under a parent key ("a/b" nests two
 * levels), kept even when empty, or as a file (a File, or a String path).
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Param {
    String name() default "";

    String parent() default "";

    boolean skipEmpty() default true;

    boolean isFile() default false;
}
