/*
 * Public factory: each call returns a new MediaEditorImpl for the given source URI and editor
 * config.
 */
package com.aliyun.qupai.editor.compose;

import android.net.Uri;

import com.aliyun.PublicApi;
import com.aliyun.editor.EditorConfig;
import com.aliyun.qupai.editor.MediaEditor;

/**
 * {@link MediaEditor}工厂类
 */
@PublicApi
public class MediaEditorFactory {

    public static MediaEditor createEditor(Uri source, EditorConfig config) {
        return new MediaEditorImpl(source, config);
    }
}
