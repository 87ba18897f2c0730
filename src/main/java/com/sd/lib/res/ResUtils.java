/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.sd.lib.res;

public final class ResUtils {
}
