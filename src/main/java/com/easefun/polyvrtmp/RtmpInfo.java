/*
 * Deprecated empty type; RtmpManager.getRtmpInfo returns null for it.
 */
package com.easefun.polyvrtmp;

@Deprecated
public class RtmpInfo {
}
