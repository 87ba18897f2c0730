/*
 * Wraps a Video_get_videoResponse as the data payload of a BaseResponse, exposed as a public field
 * plus accessors.
 */
package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

public class Video_get_videoStatusResponse extends BaseResponse
{
    public Video_get_videoResponse data;

    public void setData(Video_get_videoResponse data) {
        this.data = data;
    }

    public Video_get_videoResponse getData() {
        return data;
    }
}
