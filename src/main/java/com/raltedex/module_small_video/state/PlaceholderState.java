/*
 * Declares PlaceholderState, a class with no fields or methods.
 */
package com.raltedex.module_small_video.state;

public class PlaceholderState
{
}
