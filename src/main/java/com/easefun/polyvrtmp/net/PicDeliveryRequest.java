/*
 * Uploads one picture, named by a path that is marked as a file parameter, as an octet stream to
 * the base service URL with the "/?action=pic" tag. The response is parsed into TPicResult, and
 * the parameters are sent without the args wrapping. The uid, ticket and appName query parameters
 * are inherited from ApiRequest.
 */
package com.easefun.polyvrtmp.net;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.supreme.sdk.net.annotation.Param;
import com.lorvelia.supreme.sdk.net.MediaType2;

import java.lang.reflect.Type;
import java.util.Map;

public class PicDeliveryRequest extends ApiRequest {

    @Param(isFile = true)
    public String picPath;

    String module = "scm";

    String endpoint = "pic/delivery";

    @Override
    public Type getResponseType() {
        return new TypeToken<TPicResult>(){}.getType();
    }

    @Override
    public MediaType2 getContentType() {
        return MediaType2.OCTET_STREAM;
    }

    @Override
    public String getUrl() {
        return ApiConstants.baseUrl;
    }

    @Override
    public Map<String, Object> transformParams(Map<String, Object> params) {
        return params;
    }

    @Override
    public String getTag() {
        return "/?action=pic";
    }
}
