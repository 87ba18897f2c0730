/*
 * An empty final class in the editor package: it declares no members and cannot be subclassed.
 */
package com.aliyun.qupai.editor;

public final class EditorConstants {
}
