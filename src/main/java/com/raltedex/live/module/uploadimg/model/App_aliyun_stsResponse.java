package com.raltedex.live.module.uploadimg.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * Temporary (STS) credentials for uploading to Aliyun OSS, with the bucket, the folder
 * and the domain under which uploaded objects are served.
 */
public class App_aliyun_stsResponse extends BaseResponse
{
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String endpoint;
    private String imgendpoint;
    private String bucket;
    private String dir;
    private String oss_domain;

    public String getAccessKeyId()
    {
        return accessKeyId;
    }

    public String getAccessKeySecret()
    {
        return accessKeySecret;
    }

    public String getSecurityToken()
    {
        return securityToken;
    }

    public String getExpiration()
    {
        return expiration;
    }

    public String getEndpoint()
    {
        return endpoint;
    }

    public String getImgendpoint()
    {
        return imgendpoint;
    }

    public String getBucket()
    {
        return bucket;
    }

    public String getDir()
    {
        return dir;
    }

    public String getOss_domain()
    {
        return oss_domain;
    }
}
