/*
 * Uploads one picture file as a multipart request to the "/?action=pic" path on SCM_HOST and
 * parses the reply into TPicResult. bucket and module carry fixed values. packParams leaves the
 * fields unwrapped, unlike the args nesting in TNewGateReqParams.
 */
package com.easefun.polyvrtmp.net;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.supreme.sdk.net.PostMediaType;
import com.lorvelia.supreme.sdk.net.annotation.Param;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 通用上传图片，返回结果
 */
public class UploadPicParams extends TNewGateReqParams {

    String bucket = "scm";
    String module = "pic/delivery";
    @Param(isFile = true)
    public String file;

    @Override
    public Type getBackType() {
        return new TypeToken<TPicResult>() {}.getType();
    }

    @Override
    public PostMediaType getPostMediaType() {
        return PostMediaType.FILE;
    }

    @Override
    public String getHost() {
        return TNetConstants.SCM_HOST;
    }

    @Override
    public String getPath() {
        return "/?action=pic";
    }

    @Override
    public Map<String, Object> packParams(Map<String, Object> params) {
        return params;
    }
}
