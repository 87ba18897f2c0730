package com.mirovo.tmui.util;

/**
 * The same helper as TMUIDisplayHelper, under the name that its callers use.
 */
public class DisplayUtils extends TMUIDisplayHelper {
}
