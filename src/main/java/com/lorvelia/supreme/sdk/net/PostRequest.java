/*
 * Request base fixing the method to POST and the content type to form-urlencoded.
 */
package com.lorvelia.supreme.sdk.net;

public abstract class PostRequest extends BaseRequest {

    @Override
    public ReqType getMethod() {
        return ReqType.POST;
    }

    @Override
    public MediaType2 getContentType() {
        return MediaType2.FORM_URLENCODED;
    }
}
