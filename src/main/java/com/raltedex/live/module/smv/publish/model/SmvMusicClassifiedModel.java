package com.raltedex.live.module.smv.publish.model;

/**
 * 音乐分类
 */
public class SmvMusicClassifiedModel
{
    private int classified_id;
    private String title;

    public int getClassified_id()
    {
        return classified_id;
    }

    public String getTitle()
    {
        return title;
    }
}
