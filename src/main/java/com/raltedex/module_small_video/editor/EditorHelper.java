/*
 * Declares EditorHelper, a class with no fields or methods.
 */
package com.raltedex.module_small_video.editor;

public class EditorHelper
{

}
