/*
 * Describes the field-free update-history-live request on the customer path, with a null response
 * type.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class UpdateHistoryLiveRequest extends ApiRequest {
    @Override
    public String getPath() {
        return "/views/customer/app/live/updateHistoryLive";
    }

    @Override
    public Type getResponseType() {
        return null;
    }
}
