package com.raltedex.live.module.uploadimg.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * An image uploaded to the app server: the path it stores and the full url.
 */
public class App_uploadImageResponse extends BaseResponse
{
    private String path;
    private String server_full_path;

    public String getPath()
    {
        return path;
    }

    public String getServer_full_path()
    {
        return server_full_path;
    }
}
