package com.raltedex.live.module.smv.action;

public interface SmvUploadAction extends com.sd.lib.e.c
{
    /**
     * One shared instance, created once, held in a constant field.
     */
    SmvUploadAction instance = new com.sd.lib.e.c.b().a(SmvUploadAction.class);

    void submitPublish(String path, String cover, String title, String musicId);
}
