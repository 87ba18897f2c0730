/*
 * Marker annotation with no members, kept at run time for reflection and placeable on types and
 * methods.
 */
package com.lorvelia.tianeye.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Tracked {
}
