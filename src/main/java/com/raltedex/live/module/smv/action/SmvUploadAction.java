/*
 * Submits a publish of a path, cover, title and music id through one shared static proxy instance.
 */
package com.raltedex.live.module.smv.action;

public interface SmvUploadAction extends com.sd.lib.stream.FStream
{
    SmvUploadAction instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(SmvUploadAction.class);

    void submitPublish(String path, String cover, String title, String musicId);
}
