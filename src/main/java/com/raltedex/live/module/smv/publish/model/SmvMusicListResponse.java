package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * 音乐列表和音乐分类（music/music_list）
 */
public class SmvMusicListResponse extends BaseResponse
{
    private List<SmvMusicModel> list;
    private List<SmvMusicClassifiedModel> music_classified;

    public List<SmvMusicModel> getList()
    {
        return list;
    }

    public List<SmvMusicClassifiedModel> getMusic_classified()
    {
        return music_classified;
    }
}
