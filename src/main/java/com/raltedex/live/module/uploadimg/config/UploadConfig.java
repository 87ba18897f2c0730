package com.raltedex.live.module.uploadimg.config;

import com.sd.lib.e.c;

public interface UploadConfig extends c
{
    /**
     * One shared instance built from this interface. isOssEnabled decides which uploader the
     * dialog creates.
     */
    UploadConfig instance = new c.b().a(UploadConfig.class);

    boolean isOssEnabled();
}
