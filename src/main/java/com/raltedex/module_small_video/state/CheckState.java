/*
 * Holds one public checked flag, which is false until a caller sets it.
 */
package com.raltedex.module_small_video.state;

public class CheckState
{
    public boolean checked;
}
