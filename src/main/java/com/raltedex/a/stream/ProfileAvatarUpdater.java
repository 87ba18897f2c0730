/*
 * Changes a user's head image in three steps: crop the chosen file, upload the cropped file, then
 * send the uploaded path to the server for the given uid. Each step starts only from the previous
 * step's success, and a failure at any step ends the chain with callback.onError. On success the
 * callback receives the head image from the server's user_info, not the local path.
 */
package com.raltedex.a.stream;

import android.app.Activity;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.FileUploader;
import com.raltedex.live.module.common.stream.HeadImageUpdater;
import com.raltedex.live.module.common.stream.ImageUploader;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 通用模块更改头像实现
 */
public class ProfileAvatarUpdater implements HeadImageUpdater
{
    @Override
    public void updateHeadImage(Activity activity, String uid, String path, FCommonCallback<String> callback)
    {
        cropAvatar(activity, uid, path, callback);
    }

    /**
     * The uid is carried through the crop and upload callbacks so the final request can name the
     * user.
     */
    private void cropAvatar(final Activity activity, final String uid, final String path, final FCommonCallback<String> callback)
    {
        FileUploader.DEFAULT.crop(activity, path, new FCommonCallback<String>()
        {
            @Override
            public void onSuccess(String croppedPath)
            {
                uploadAvatar(activity, uid, croppedPath, callback);
            }

            @Override
            public void onError(int code, String msg)
            {
                callback.onError(code, msg);
            }
        });
    }

    private void uploadAvatar(Activity activity, final String uid, String uploadPath, final FCommonCallback<String> callback)
    {
        ImageUploader.DEFAULT.upload(activity, uploadPath, new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                updateAvatarRequest(uid, result, callback);
            }

            @Override
            public void onError(int code, String msg)
            {
                callback.onError(code, msg);
            }
        });
    }

    private void updateAvatarRequest(String uid, UploadImageResult result, final FCommonCallback<String> callback)
    {
        // Sends the uploaded path from UploadImageResult, not the local cropped file path.
        CityListApi.updateHeadImage(uid, result.getUploadPath(), new EncryptedResponseCallback<Login_commonResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A response that arrives but is not ok is reported as an error with code -1, with
                // the response status appended to the message.
                if (getActModel().isOk())
                {
                    callback.onSuccess(getActModel().getUser_info().getHead_image());
                } else
                {
                    callback.onError(-1, "更新头像失败:" + getActModel().getStatus());
                }
            }

            @Override
            public void onError(Exception e)
            {
                // The base handler runs first, then the caller gets code -1 with the exception's
                // text.
                super.onError(e);
                callback.onError(-1, "更新头像失败:" + e);
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
