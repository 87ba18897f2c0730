/*
 * Static factory: each call returns a new VodComposeImpl or EditorComposeImpl, with nothing cached
 * or shared between calls.
 */
package com.aliyun.qupai.editor.compose;

import com.aliyun.PublicApi;
import com.aliyun.qupai.editor.EditorCompose;

/**
 * 和Compose相关的工厂类
 */
@PublicApi
public class ComposeFactory {

    /**
     * 创建{@link VodComposeImpl}
     */
    public static VodComposeImpl createVodCompose() {
        return new VodComposeImpl();
    }

    /**
     * 创建{@link EditorCompose}
     */
    public static EditorCompose createEditorCompose() {
        return new EditorComposeImpl();
    }



}
