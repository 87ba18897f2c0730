/*
 * Static helpers that each build a POST request for one server action and execute it with the
 * caller's callback, which is typed to the expected response model. The action is named by the
 * "ctl" and "act" parameters plus a fixed "itype" value. The music helpers use ctl "music" and the
 * rest use ctl "publish". Only doPublish reads shared state: the music currently held by
 * VideoEditManager.
 */
package com.raltedex.live.module.smv.publish.request;

import android.text.TextUtils;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.smv.publish.model.SmvCommentRestrictModel;
import com.raltedex.live.module.smv.publish.model.SmvGetSignModel;
import com.raltedex.live.module.smv.publish.model.SmvMusicListResponse;
import com.raltedex.live.module.smv.publish.model.SmvPublishInitModel;
import com.raltedex.live.module.smv.publish.model.SmvShareInfoModel;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;

public class PublishRequest
{
    /**
     * 获取可用音频
     *
     * @param classifiedId
     * @param callback
     */
    public static void getMusicList(int classifiedId, EncryptedResponseCallback<SmvMusicListResponse> callback)
    {
        Request httpRequestBuilder = new PostRequest();
        // The category id is sent under the key classified_id.
        httpRequestBuilder.getParams().put("ctl", "music")
                .put("act", "music_list")
                .put("itype", "xr")
                .put("classified_id", classifiedId);
        httpRequestBuilder.execute(callback);
    }

    /**
     * 添加音频
     *
     * @param musicId
     * @param callback
     */
    public static void addMusic(long musicId, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request httpRequestBuilder = new PostRequest();
        // The music id goes out as audio_id, the same key that doPublish uses for the chosen
        // music.
        httpRequestBuilder.getParams().put("ctl", "music")
                .put("act", "add_music")
                .put("itype", "xr")
                .put("audio_id", musicId);
        httpRequestBuilder.execute(callback);
    }


    /**
     * 获取视频上传签名
     *
     * @param callback
     */
    public static void getSign(EncryptedResponseCallback<SmvGetSignModel> callback)
    {
        Request httpRequestBuilder = new PostRequest();
        // The signature, init, restriction list and share info requests differ only in act and
        // send no other parameters.
        httpRequestBuilder.getParams().put("ctl", "publish")
                .put("act", "get_sign")
                .put("itype", "xr");
        httpRequestBuilder.execute(callback);
    }

    /**
     * 获取发布初始化
     *
     * @param callback
     */
    public static void getPublishInit(EncryptedResponseCallback<SmvPublishInitModel> callback)
    {
        Request httpRequestBuilder = new PostRequest();
        httpRequestBuilder.getParams().put("ctl", "publish")
                .put("act", "init")
                .put("itype", "xr");
        httpRequestBuilder.execute(callback);
    }

    public static void getCommentRestrictList(EncryptedResponseCallback<SmvCommentRestrictModel> callback)
    {
        Request httpRequestBuilder = new PostRequest();
        httpRequestBuilder.getParams().put("ctl", "publish")
                .put("act", "comment_restrict_list")
                .put("itype", "xr");
        httpRequestBuilder.execute(callback);
    }

    /**
     * 获取视频分享信息
     *
     * @param callback
     */
    public static void getShareInfo(EncryptedResponseCallback<SmvShareInfoModel> callback)
    {
        Request httpRequestBuilder = new PostRequest();
        httpRequestBuilder.getParams().put("ctl", "publish")
                .put("act", "share_info")
                .put("itype", "xr");
        httpRequestBuilder.execute(callback);
    }


    /**
     * 点播发布
     *
     * @param videoId
     * @param title
     * @param content
     * @param photo_image
     * @param province
     * @param city
     * @param address
     * @param video_url
     * @param restrictId
     * @param callback
     */
    public static void doPublish(String videoId,
                                 String title,
                                 String content,
                                 String photo_image,
                                 String province,
                                 String city,
                                 String address,
                                 String video_url,
                                 int restrictId,
                                 int video_width,
                                 int video_height,
                                 String goodsId,
                                 int is_podcast_goods,
                                 String at_user_list,
                                 EncryptedResponseCallback<BaseResponse> callback)
    {
        Request httpRequestBuilder = new PostRequest();
        // These keys are always sent, even when a value is null or empty; restrictId goes out as
        // comment_restrict.
        httpRequestBuilder.getParams().put("ctl", "publish")
                .put("act", "do_publish")
                .put("photo_image", photo_image)
                .put("province", province)
                .put("city", city)
                .put("address", address)
                .put("video_url", video_url)
                .put("comment_restrict", restrictId)
                .put("videoId", videoId)
                .put("video_width", video_width)
                .put("video_height", video_height)
                .put("comment_restrict", restrictId)
                .put("at_user_list", at_user_list)
                .put("itype", "xr");

        // TextUtils.isEmpty is true for both null and "", so title and content are sent only when
        // they hold text.
        if (!TextUtils.isEmpty(title))
        {
            httpRequestBuilder.getParams().put("title", title);
        }
        if (!TextUtils.isEmpty(content))
        {
            httpRequestBuilder.getParams().put("content", content);
        }
        // is_podcast_goods is sent only together with a non-empty goodsId; without a goods id the
        // flag is dropped.
        if (!TextUtils.isEmpty(goodsId))
        {
            httpRequestBuilder.getParams().put("goods_id", goodsId);
            httpRequestBuilder.getParams().put("is_podcast_goods", is_podcast_goods);
        }

        // The music is read from VideoEditManager at call time, so it must be set there before
        // doPublish runs; when there is none, no audio_id is sent.
        VideoMusicModel musicModel=VideoEditManager.getInstance().getMusic();
        if (null!=musicModel)
        {
            httpRequestBuilder.getParams().put("audio_id", musicModel.getId());
        }


        httpRequestBuilder.execute(callback);
    }
}
