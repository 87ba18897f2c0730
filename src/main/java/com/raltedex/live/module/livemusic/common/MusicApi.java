/*
 * Static helpers that each build a POST request with ctl=music and a different act value, add
 * their own parameters, and execute it with the given callback. Only searchMusic returns the
 * HttpTask from execute; the other helpers discard it.
 */
package com.raltedex.live.module.livemusic.common;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_downurlResponse;
import com.raltedex.live.module.livemusic.model.Music_searchResponse;
import com.raltedex.live.module.livemusic.model.Music_user_musicResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.http.Request;
import com.sd.lib.http.HttpTask;
import com.sd.lib.http.impl.PostRequest;

public class MusicApi {

    /**
     * 搜索歌曲
     * @param keyword 搜索关键字
     * @param p 分页页码
     */
    public static HttpTask searchMusic(String keyword, int p, EncryptedResponseCallback<Music_searchResponse> callback)
    {
        Request builder = new PostRequest();
        // For example, keyword "love" on page 1 sends ctl=music, act=search, keyword=love, p=1.
        builder.getParams().put("ctl", "music").put("act", "search").put("keyword", keyword).put("p", p);
        // The task is returned so the caller can keep a handle on the running search.
        return builder.execute(callback);
    }

    /**
     * 用户点的歌
     * @param p 分页页码
     */
    public static void getUserMusic(int p, EncryptedResponseCallback<Music_user_musicResponse> callback)
    {
        Request builder = new PostRequest();
        // Lists the user's requested songs one page at a time; no keyword is sent.
        builder.getParams().put("ctl", "music").put("act", "user_music").put("p", p);
        builder.execute(callback);
    }

    /**
     * 获得下载音乐的地址
     */
    public static void getDownloadUrl(String audio_id, EncryptedResponseCallback<Music_downurlResponse> callback)
    {
        Request builder = new PostRequest();
        // The download address is looked up by audio_id alone, and the answer arrives as a
        // Music_downurlResponse.
        builder.getParams().put("ctl", "music").put("act", "downurl").put("audio_id", audio_id);
        builder.execute(callback);
    }

    /**
     * 删除音乐
     */
    public static void deleteMusic(String audio_id, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "music").put("act", "del_music").put("audio_id", audio_id);
        builder.execute(callback);
    }

    /**
     * 添加音乐
     */
    public static void addMusic(MusicModel model, EncryptedResponseCallback<BaseResponse> callback) {
        // All seven song fields are copied from the model into parameters, so the server gets the
        // id, name, links, lyric text, artist and length the model holds.
        String audio_id = model.getAudio_id();
        String audio_name = model.getAudio_name();
        String audio_link = model.getAudio_link();
        String lrc_link = model.getLrc_link();
        String lrc_content = model.getLrc_content();
        String artist_name = model.getArtist_name();
        long time_len = model.getTime_len();

        Request builder = new PostRequest();
        builder.getParams().put("ctl", "music").put("act", "add_music")
                .put("audio_id", audio_id)
                .put("audio_name", audio_name)
                .put("audio_link", audio_link)
                .put("lrc_link", lrc_link)
                .put("lrc_content", lrc_content)
                .put("artist_name", artist_name)
                .put("time_len", time_len);
        builder.execute(callback);
    }
}
