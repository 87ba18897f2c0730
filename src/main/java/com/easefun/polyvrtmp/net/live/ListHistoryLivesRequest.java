/*
 * Wraps one user id for the history-lives endpoint; its response type is plain Object, so no model
 * class is named for the reply.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class ListHistoryLivesRequest extends ApiRequest {
    String userId;

    public ListHistoryLivesRequest( String userId) {
        this.userId = userId;
    }

    @Override
    public Type getResponseType() {
        return Object.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/listHistoryLives";
    }
}
