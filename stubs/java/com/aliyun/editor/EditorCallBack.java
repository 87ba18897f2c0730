package com.aliyun.editor;

/*
 * Stand-in for the video SDK's editor callback: onCustomRender / onTextureRender custom render
 * hooks, onPlayProgress(position, stream position) play progress, onDataReady(), onError(error
 * code), onEnd(state) at the end of the stream.
 */
public interface EditorCallBack {
    int onCustomRender(int srcTextureID, int width, int height);

    int onTextureRender(int srcTextureID, int width, int height);

    void onPlayProgress(long currentPlayTime, long currentStreamPlayTime);

    void onDataReady();

    void onError(int errorCode);

    void onEnd(int state);
}
