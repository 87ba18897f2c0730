/*
 * Describes the field-free live-sticky request on the customer path, with a null response type.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class LiveStickyRequest extends ApiRequest {
    @Override
    public String getPath() {
        return "/views/customer/app/live/liveSticky";
    }

    @Override
    public Type getResponseType() {
        return null;
    }
}
