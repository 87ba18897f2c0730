/*
 * Declares an ARouter provider service that fetches a video by ID and passes the response to a
 * ValueCallback.
 */
package com.raltedex.live.business;

import android.webkit.ValueCallback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.raltedex.live.model.Video_get_videoResponse;

public interface BusinessProvider extends IProvider
{
    void getVideo(int videoId, ValueCallback<Video_get_videoResponse> valueCallback);
}
