/*
 * Public entry point that first composes a project into a video and then uploads it. init lazily
 * creates a ComposeImpl, and the compose controls delegate to it, returning -20011023 before init
 * or after release. The first upload call creates and initialises a VodUploaderImpl; until then
 * the upload controls return -20012002. Only the upload calls and release change the state.
 * release tears down both helpers, so init must be called again before the next compose.
 */
package com.aliyun.qupai.editor.compose;

import android.content.Context;

import com.aliyun.PublicApi;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.qupai.editor.ComposeCallback;
import com.aliyun.qupai.editor.Composer;
import com.aliyun.qupai.editor.VodUploader;

import java.lang.ref.WeakReference;

@PublicApi
public class VodComposeImpl implements AliyunIVodCompose {
    private Composer composer;
    private VodUploader uploader;
    /**
     * Static, so every instance shares it, and the last init wins; uploads read it when the
     * uploader is first created.
     */
    private static WeakReference<Context> contextRef;


    /**
     * 当前合成和上传的状态
     */
    private AliyunComposeState state;


    @Override
    public int init(Context context) {
        contextRef = new WeakReference<>(context);
        // A second init keeps the existing composer and only re-initialises it with the new
        // context.
        if (composer == null) {
            composer = new ComposeImpl();
        }
        return composer.init(contextRef.get());
    }

    @Override
    public int compose(String editFile, String outputFile, ComposeCallback listener) {
        if (composer != null) {
            return composer.compose(editFile, outputFile, listener);
        } else {
            return -20011023;
        }
    }

    @Override
    public int pauseCompose() {
        if (composer != null) {
            return composer.pause();
        } else {
            return -20011023;
        }
    }

    @Override
    public int resumeCompose() {
        if (composer != null) {
            return composer.resume();
        } else {
            return -20011023;
        }
    }

    @Override
    public int cancelCompose() {
        if (composer != null) {
            return composer.cancel();
        } else {
            return -20011023;
        }
    }

    @Override
    public void release() {
        if (composer != null) {
            composer.release();
            composer = null;
        }

        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        state = AliyunComposeState.STATE_IDLE;
        state = null;
    }

    @Override
    public AliyunComposeState getState() {
        return state;
    }

    @Override
    public int updateUploadConfig(String configStr) {
        if (uploader != null) {
            return uploader.updateUploadConfig(configStr);
        }
        return -20012002;
    }

    @Override
    public int pauseUpload() {
        if (uploader != null) {
            return uploader.pause();
        }
        return -20012002;
    }

    @Override
    public int resumeUpload() {
        if (uploader != null) {
            return uploader.resume();
        }
        return -20012002;
    }

    @Override
    public int cancelUpload() {
        if (uploader != null) {
            return uploader.cancel();
        }
        return -20012002;
    }

    @Override
    public int uploadVideo(String uploadAuth, String uploadAddress, String clientConfig, UploadCallback aBase) {
        // The uploader is created and initialised only once, so aBase from later calls is never
        // registered.
        if (uploader == null) {
            uploader = new VodUploaderImpl();
            uploader.init(contextRef.get(),aBase);
        }

        // The state is set before the upload is attempted, whatever uploadVideo then returns.
        state =  AliyunComposeState.STATE_VIDEO_UPLOADING;
        return uploader.uploadVideo(uploadAuth, uploadAddress, clientConfig);
    }

    @Override
    public int uploadImage(String uploadAuth, String clientConfig, String uploadAddress, UploadCallback aBase) {
        if (uploader == null) {
            uploader = new VodUploaderImpl();
            uploader.init(contextRef.get(),aBase);
        }

        // Replaces any earlier state, including a video upload in progress.
        state = AliyunComposeState.STATE_IMAGE_UPLOADING;
        return uploader.uploadImage(uploadAuth, clientConfig, uploadAddress);
    }


}
