package com.aliyun.qupai.editor;

/*
 * Stand-in for the video SDK's compose (export) callback: onComposeError(error code),
 * onComposeProgress(progress 0..100), onComposeCompleted() when the output is written.
 */
public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
