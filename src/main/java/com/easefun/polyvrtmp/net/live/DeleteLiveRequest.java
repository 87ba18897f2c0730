/*
 * Describes the field-free delete-live request on the customer path, with an Integer response
 * type.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class DeleteLiveRequest extends ApiRequest {
    @Override
    public Type getResponseType() {
        return Integer.class;
    }

    @Override
    public String getPath() {
        return "/views/customer/app/live/deleteLive";
    }
}
