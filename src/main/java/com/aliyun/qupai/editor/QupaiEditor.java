/*
 * Declares the editor operations a factory-built editor offers: accepting video parameters,
 * starting, and reporting an output path, on top of BaseStruct.
 */
package com.aliyun.qupai.editor;

import com.aliyun.PublicApi;
import com.aliyun.svideo.sdk.external.struct.BaseStruct;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

@PublicApi
public interface QupaiEditor extends BaseStruct {
    void setVideoParam(AliyunVideoParam params);

    void start();

    String getOutputPath();
}
