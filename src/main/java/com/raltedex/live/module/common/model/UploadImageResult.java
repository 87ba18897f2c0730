package com.raltedex.live.module.common.model;

/**
 * An uploaded image: the path that the server stores (sent back in later requests) and the full
 * url to show it.
 */
public class UploadImageResult
{
    private final String uploadPath;
    private final String url;

    public UploadImageResult(String uploadPath, String url)
    {
        this.uploadPath = uploadPath;
        this.url = url;
    }

    public String getUploadPath()
    {
        return uploadPath;
    }

    public String getUrl()
    {
        return url;
    }
}
