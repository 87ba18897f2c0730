package com.aliyun.qupai.editor.impl;

import android.net.Uri;

import com.aliyun.qupai.editor.AliyunIEditor;

/*
 * Stand-in for the video SDK's editor factory: an editor over a project file that the import
 * wrote.
 */
public class AliyunEditorFactory {
    public static AliyunIEditor creatAliyunEditor(Uri project, com.aliyun.editor.EditorCallBack callback) {
        return new AliyunIEditor(project, callback);
    }
}
