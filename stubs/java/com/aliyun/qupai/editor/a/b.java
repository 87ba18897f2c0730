package com.aliyun.qupai.editor.a;

import android.net.Uri;

import com.aliyun.qupai.editor.AliyunIEditor;

/*
 * Stand-in for the video SDK's editor factory (shrunk name as the app calls it): an editor over a
 * project file that the import wrote.
 */
public class b {
    public static AliyunIEditor a(Uri project, com.aliyun.editor.EditorCallBack callback) {
        return new AliyunIEditor(project, callback);
    }
}
