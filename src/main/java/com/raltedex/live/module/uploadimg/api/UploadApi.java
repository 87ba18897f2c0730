/*
 * Wraps the two server calls the uploaders use. The first is a multipart POST that sends an image
 * file with ctl=avatar and act=uploadImage. The second is a POST with ctl=app and act=aliyun_sts
 * that fetches OSS credentials. Both report through the given callback.
 */
package com.raltedex.live.module.uploadimg.api;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.uploadimg.model.App_aliyun_stsResponse;
import com.raltedex.live.module.uploadimg.model.App_uploadImageResponse;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;

import java.io.File;

public class UploadApi
{
    /**
     * 上传图片
     */
    public static void uploadImage(File file, EncryptedResponseCallback<App_uploadImageResponse> callback)
    {
        PostRequest request = new PostRequest();
        request.getParams().put("ctl", "avatar").put("act", "uploadImage");
        request.addPart("file", file);
        request.execute(callback);
    }

    /**
     * 获取阿里云OSS配置信息
     */
    public static void fetchAliyunSts(EncryptedResponseCallback<App_aliyun_stsResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams().put("ctl", "app").put("act", "aliyun_sts");
        request.execute(callback);
    }
}
