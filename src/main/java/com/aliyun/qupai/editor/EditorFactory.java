/*
 * Builds editors: every call to createEditor returns a new QupaiEditorImpl for the given Context.
 */
package com.aliyun.qupai.editor;

import android.content.Context;

import com.aliyun.PublicApi;

@PublicApi
public class EditorFactory {
    public static QupaiEditor createEditor(Context context) {
        return new QupaiEditorImpl(context);
    }
}
