/*
 * Uploads images to Aliyun OSS with temporary STS credentials fetched from the app server. upload
 * reuses the cached client and credentials while they are unexpired. Otherwise it fetches new ones
 * through UploadApi, builds an OSSClient from them and then puts the file. Each successful put
 * reports the object key and public URL to onFileUploaded, letting the base class move on to the
 * next path; any failure goes to fail.
 */
package com.raltedex.live.module.uploadimg.uploader;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.uploadimg.api.UploadApi;
import com.raltedex.live.module.uploadimg.model.App_aliyun_stsResponse;

/**
 * 阿里云oss上传器
 */
public class OssUploader extends ImageUploader
{
    /**
     * Client built from the last fetched credentials; it is null before any fetch succeeds and
     * whenever those credentials were incomplete.
     */
    private OSS oss;
    /**
     * Credentials behind oss, kept so their expiration can be tested before each upload.
     */
    private App_aliyun_stsResponse stsResponse;

    public OssUploader(Context context)
    {
        super(context);
    }

    @Override
    protected void upload(String localPath)
    {
        // Copied to locals so the check and the put use the same pair even if a credential fetch
        // replaces the fields in the meantime.
        final OSS oss = this.oss;
        final App_aliyun_stsResponse stsResponse = this.stsResponse;
        if (oss != null && stsResponse != null && !isExpired(stsResponse))
        {
            putObject(oss, stsResponse, localPath);
        } else
        {
            verifyAndUpload(localPath);
        }
    }

    private static boolean isExpired(App_aliyun_stsResponse response)
    {
        final OSSFederationToken token = new OSSFederationToken(response.getAccessKeyId(),
                response.getAccessKeySecret(), response.getSecurityToken(), response.getExpiration());
        // Compares the skew-corrected current time in seconds with the token's expiration;
        // reaching it exactly counts as expired and forces a refetch.
        return DateUtil.getFixedSkewedTimeMillis() / 1000 >= token.getExpiration();
    }

    /**
     * Unlike the base class's private method of the same name, this one fetches fresh credentials,
     * caches the client and the response, and then puts the file; a non-ok or failed response
     * fails the batch.
     */
    private void verifyAndUpload(final String localPath)
    {
        UploadApi.fetchAliyunSts(new EncryptedResponseCallback<App_aliyun_stsResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    oss = createOssClient(getActModel());
                    // Stored even when client creation failed; oss then stays null, so the next
                    // upload fetches again.
                    stsResponse = getActModel();

                    // A null client means createOssClient has already called fail, so nothing more
                    // is done.
                    if (oss != null)
                    {
                        putObject(oss, getActModel(), localPath);
                    }
                } else
                {
                    fail("初始化OSS参数失败");
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                fail("初始化OSS参数失败");
            }
        });
    }

    private void putObject(final OSS oss, final App_aliyun_stsResponse response, String localPath)
    {
        final String dot = ".";
        final String ext = MimeTypeMap.getFileExtensionFromUrl(localPath);
        // The object name is the current time in milliseconds, not a random id.
        final String uuid = String.valueOf(System.currentTimeMillis());
        // Example: dir "img/", millis 1234 and path "/s/p.png" give the key "img/1234.png" and
        // fullPath oss_domain + "img/1234.png". A path without an extension yields an empty ext,
        // so the key ends in a dot.
        final String key = response.getDir() + uuid + dot + ext;
        final String fullPath = response.getOss_domain() + key;

        PutObjectRequest put = new PutObjectRequest(response.getBucket(), key, localPath); // bucket和key

        // These callbacks may arrive off the main thread; onFileUploaded and fail reach the
        // listener through the base class's main-thread dispatch.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
        {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result)
            {
                onPutSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
            {
                onPutFailure(request, clientException, serviceException);
            }

            public void onPutSuccess(PutObjectRequest request, PutObjectResult result)
            {
                // The object key serves as the path and the domain-prefixed URL as the full path,
                // matching the shape of the HTTP uploader's result.
                UploadImageResult data = new UploadImageResult(key, fullPath);
                onFileUploaded(data);
            }

            public void onPutFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
            {
                fail("上传OSS失败：" + clientException + "," + serviceException);
            }
        });
    }

    /**
     * Checks each required field in order and fails the batch on the first empty one, returning
     * null; only a complete response yields a client.
     */
    private OSS createOssClient(App_aliyun_stsResponse response)
    {
        final String accessKeyId = response.getAccessKeyId();
        if (TextUtils.isEmpty(accessKeyId))
        {
            fail("accessKeyId为空");
            return null;
        }

        final String accessKeySecret = response.getAccessKeySecret();
        if (TextUtils.isEmpty(accessKeySecret))
        {
            fail("accessKeySecret为空");
            return null;
        }

        final String securityToken = response.getSecurityToken();
        if (TextUtils.isEmpty(securityToken))
        {
            fail("securityToken为空");
            return null;
        }

        if (TextUtils.isEmpty(response.getEndpoint()))
        {
            fail("endPoint为空");
            return null;
        }

        if (TextUtils.isEmpty(response.getBucket()))
        {
            fail("bucket为空");
            return null;
        }

        final String expiration = response.getExpiration();
        if (TextUtils.isEmpty(expiration))
        {
            fail("expiration为空");
            return null;
        }

        if (TextUtils.isEmpty(response.getImgendpoint()))
        {
            fail("imgendpoint为空");
            return null;
        }

        final String endpoint = response.getEndpoint();
        if (TextUtils.isEmpty(endpoint))
        {
            fail("endpoint为空");
            return null;
        }

        // The provider always returns a token built from the captured values. New credentials take
        // effect only by building a new client in verifyAndUpload.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider()
        {
            @Override
            public OSSFederationToken getFederationToken()
            {
                return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
            }
        };

        return new OSSClient(getContext(), endpoint, credentialProvider, new ClientConfiguration());
    }
}
