/*
 * Declares no fields or methods, so it provides nothing to call.
 */
package com.lorvelia.gallery.support;

public class SupportUtil {
}
