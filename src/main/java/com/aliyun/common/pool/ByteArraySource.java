/*
 * Exposes an object's contents as a byte array for callers needing raw bytes.
 */
package com.aliyun.common.pool;

public interface ByteArraySource {

    byte[] toByteArray();
}
