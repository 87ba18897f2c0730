/*
 * Exposes a proxy-built singleton that reports whether uploads should use OSS.
 */
package com.raltedex.live.module.uploadimg.config;

import com.sd.lib.stream.FStream;

public interface UploadConfig extends FStream
{
    UploadConfig instance = new FStream.ProxyBuilder().build(UploadConfig.class);

    boolean isOssEnabled();
}
