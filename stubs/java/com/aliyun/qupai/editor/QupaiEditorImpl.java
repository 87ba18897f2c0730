package com.aliyun.qupai.editor;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import java.io.File;

/*
 * Stand-in for the video SDK's editor implementation behind EditorFactory (native): it keeps the
 * encode settings and names its output in the app's cache folder; start() marks it started and
 * renders nothing.
 */
public class QupaiEditorImpl implements QupaiEditor {
    private final Context context;
    private AliyunVideoParam params;
    private boolean started;

    public QupaiEditorImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setVideoParam(AliyunVideoParam params) {
        this.params = params;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public String getOutputPath() {
        return new File(context.getCacheDir(), "editor_output.mp4").getAbsolutePath();
    }

    public boolean isStarted() {
        return started;
    }
}
