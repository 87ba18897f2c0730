/*
 * Builds and sends POST requests for the small-video features: video lists, video info, following,
 * likes, comments, reports, deletion, sharing, "not interested" and search. Most methods start
 * from createRequest, which adds the itype field. Each method then sets ctl and act to pick the
 * server action, adds that action's own fields and hands its callback to execute. Methods declared
 * to return HttpTask pass the task back to the caller, while the void methods drop it.
 * getNewVideoList and loadVideoList both delegate to getUserVideoList, so all three send the same
 * new_index request.
 */
package com.raltedex.module_small_video.api;

import android.text.TextUtils;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_live.model.User_shareResponse;
import com.raltedex.module_small_video.model.SMVPublishCommentActModel;
import com.raltedex.module_small_video.model.SMVReportTypeActModel;
import com.raltedex.module_small_video.model.SMVSearchLiveResponse;
import com.raltedex.module_small_video.model.SMVSearchUserResponse;
import com.raltedex.module_small_video.model.SMVSearchVideoResponse;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.model.SMVideoListActModel;
import com.sd.lib.http.b.CombinedRequestCallback;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;
import com.sd.lib.http.HttpTask;

public class SmallVideoApi
{
    /**
     * ctl and act together select the server action. The remaining keys name fields that several
     * actions share, so each field name is written in one place.
     */
    private static final String KEY_CTL = "ctl";
    private static final String KEY_ACT = "act";
    private static final String KEY_ITYPE = "itype";
    private static final String KEY_WEIBO_ID = "weibo_id";
    private static final String KEY_TO_USER_ID = "to_user_id";
    private static final String KEY_TO_COMMENT_ID = "to_comment_id";
    private static final String KEY_COMMENT_ID = "comment_id";
    private static final String KEY_PAGE = "page";
    private static final String KEY_CHILD_PAGE = "child_page";
    private static final String KEY_I_TYPE = "i_type";
    private static final String KEY_REQUEST_DATA = "requestData";
    /**
     * 创建一个Request实例，设置默认的键值对itype=xr
     *
     * @return
     */
    private static PostRequest createRequest()
    {
        // A new PostRequest is made on each call, so params set for one request never reach
        // another.
        final PostRequest builder = new PostRequest();
        builder.getParams().put(KEY_ITYPE, "xr");
        return builder;
    }

    /**
     * 获取最新视频列表
     *
     * @param page
     * @param callback
     * @return
     */
    public static HttpTask getNewVideoList(int page, EncryptedResponseCallback<SMVideoListActModel> callback)
    {
        // A null userId makes getUserVideoList leave out user_id, so this sends the plain
        // new_index request for the given page.
        return getUserVideoList(null, page, callback);
    }

    /**
     * 获取用户视频列表
     *
     * @param userId   为null或者长度为零获取最新视频列表
     * @param page
     * @param callback
     */
    public static HttpTask getUserVideoList(String userId, int page, EncryptedResponseCallback<SMVideoListActModel> callback)
    {
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "index")
                .put(KEY_ACT, "new_index")
                .put(KEY_PAGE, page);
        // A null or empty userId sends no user_id. For example, getUserVideoList("", 2, cb) sends
        // only itype, ctl=index, act=new_index and page=2.
        if (!TextUtils.isEmpty(userId))
        {
            builder.getParams().put("user_id", userId);
        }
        return builder.execute(callback);
    }

    /**
     * 获取关注视频列表
     *
     * @param page
     * @param callbacks
     * @return
     */
    public static HttpTask getFocusVideoList(int page, EncryptedResponseCallback<SMVideoListActModel>... callbacks)
    {
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "index")
                .put(KEY_ACT, "focus_svideo_list")
                .put(KEY_PAGE, page);
        // Unlike the other methods, this one accepts any number of callbacks.
        // CombinedRequestCallback.of merges them into the single callback that execute receives.
        return builder.execute(CombinedRequestCallback.of(callbacks));
    }

    public static void loadVideoList(String userId, int page, EncryptedResponseCallback<SMVideoListActModel> callback)
    {
        // the user's videos, as UserWorkListView lists them
        getUserVideoList(userId, page, callback);
    }

    /**
     * 获取视频信息
     *
     * @param videoId  视频id
     * @param callback
     * @return
     */
    public static HttpTask getVideoInfo(String videoId, EncryptedResponseCallback<SMVideoInfoModel> callback)
    {
        // The video id is sent under weibo_id, the same key that the comment, report, share and
        // delete actions use.
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "weibo")
                .put(KEY_ACT, "index")
                .put(KEY_WEIBO_ID, videoId);
        return builder.execute(callback);
    }

    /**
     * 关注或取关某人
     *
     * @param toUserId
     * @param weiboId
     * @param callback
     */
    public static void followUser(String toUserId, String weiboId, EncryptedResponseCallback<? extends BaseResponse> callback)
    {
        // Both ids are sent in one user/follow request: to_user_id names the other user and
        // weibo_id names the video.
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "follow")
                .put(KEY_TO_USER_ID, toUserId)
                .put(KEY_WEIBO_ID, weiboId);
        builder.execute(callback);
    }

    /**
     * 微型说对单个视频点赞或取消赞
     *
     * @param weiboId  视频信息中影片id
     * @param callback
     */
    public static void publishWeiboComment(String weiboId, EncryptedResponseCallback<? extends BaseResponse> callback)
    {
        // This method, publishReplyComment and publishComment all call user/publish_comment and
        // differ by type. Type 2 is sent here, type 4 with to_comment_id in publishReplyComment,
        // and type 1 with content in publishComment.
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "publish_comment")
                .put("type", 2)
                .put(KEY_WEIBO_ID, weiboId)
        ;
        // callback is dereferenced here before the request is built and sent, so a null callback
        // throws NullPointerException and no request goes out.
        callback.getConfig().showResponseMsg = false;
        builder.execute(callback);
    }

    /**
     * 点赞或取消点赞评论
     *
     * @param weiboId    视频信息中影片id
     * @param toCommendid 需要回复的评论id
     * @param callback
     */
    public static void publishReplyComment(String weiboId, String toCommendid, EncryptedResponseCallback<? extends BaseResponse> callback)
    {
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "publish_comment")
                .put("type", 4)
                .put(KEY_WEIBO_ID, weiboId)
                .put(KEY_TO_COMMENT_ID,toCommendid)
        ;
        // As in publishWeiboComment, the callback's showResponseMsg flag is cleared before
        // execute, so callback must not be null.
        callback.getConfig().showResponseMsg = false;
        builder.execute(callback);
    }

    /**
     * 获取微说评论列表
     *
     * @param weiboId   视频信息中影片id
     * @param commentId 评论id，为空时按页获取评论
     * @param page      页码
     * @param childPage 子评论页码
     * @param callback
     */

    public static void getCommentList(String weiboId, String commentId, int page, int childPage, EncryptedResponseCallback<? extends  BaseResponse> callback)
    {
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "weibo")
                .put(KEY_ACT, "comment_list")
                .put(KEY_WEIBO_ID, weiboId);
        // There are two paging modes. With ("9", "", 3, 1) the request carries page=3 for
        // top-level comments. With ("9", "42", 3, 1) it carries comment_id=42 and child_page=1,
        // and no page at all.
        if (TextUtils.isEmpty(commentId))
        {
            builder.getParams().put(KEY_PAGE, page);
        } else
        {
            builder.getParams().put(KEY_COMMENT_ID, commentId).put(KEY_CHILD_PAGE, childPage);
        }

        builder.execute(callback);
    }

    /**
     * 发布评论
     *
     * @param weiboId      视频信息中影片id
     * @param content      发送的评论
     * @param isToComment  true代表回复需要toCommentId参数
     * @param toCommentId  需要回复的评论id
     * @param atUserListId 格式：用户id;用户id
     */
    public static void publishComment(String weiboId, String content, boolean isToComment, String toCommentId, String atUserListId, EncryptedResponseCallback<SMVPublishCommentActModel> callback)
    {
        // at_user_list is added on every call, whatever isToComment is. The ids go through as one
        // string in the format given in the Javadoc.
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "publish_comment")
                .put("type", 1)
                .put(KEY_WEIBO_ID, weiboId)
                .put("content", content)
                .put("at_user_list", atUserListId)
        ;
        // to_comment_id is added only when isToComment is true, so a toCommentId passed together
        // with false is dropped.
        if (isToComment)
        {
            builder.getParams().put(KEY_TO_COMMENT_ID, toCommentId);
        }

        builder.execute(callback);
    }

    /**
     * 删除评论
     *
     * @param commentId 评论id
     * @param callback
     */
    public static void deleteComment(String commentId, EncryptedResponseCallback<BaseResponse> callback)
    {
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "del_comment")
                .put("comment_id", commentId)
        ;
        builder.execute(callback);
    }

    /**
     * 获取举报列表
     *
     */
    public static void getReportTypes(EncryptedResponseCallback<SMVReportTypeActModel> callback)
    {
        // The variable is declared as Request, but the object is still the PostRequest from
        // createRequest, so itype is present.
        final Request builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "app")
                .put(KEY_ACT, "tipoff_type")
        ;
        builder.execute(callback);
    }

    /**
     * 举报用户
     *
     * @param userId 举报用户id
     * @param typeId 得到的举报id
     * @param callback
     */
    public static void reportUser(String userId, String typeId, EncryptedResponseCallback<BaseResponse> callback)
    {
        // reportUser and reportWeibo use the same tipoff_weibo action. This one sends no weibo_id,
        // only the reported user and the type id taken from the getReportTypes result.
        final Request builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "tipoff_weibo")
                .put("type", typeId)
                .put(KEY_TO_USER_ID, userId)
        ;
        builder.execute(callback);
    }

    /**
     * 举报视频
     *
     * @param userId  被举报用户id
     * @param weiboId 被举报视频id
     * @param typeId  得到的举报id
     * @param callback
     */
    public static void reportWeibo(String userId, String weiboId, String typeId, EncryptedResponseCallback<BaseResponse> callback)
    {
        // This adds weibo_id to the same tipoff_weibo fields that reportUser sends.
        final Request builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "tipoff_weibo")
                .put(KEY_WEIBO_ID, weiboId)
                .put(KEY_TO_USER_ID, userId)
                .put("type", typeId)
        ;
        builder.execute(callback);
    }

    /**
     * 删除视频
     *
     * @param weiboId  视频id
     * @param callback
     */
    public static void deleteWeibo(String weiboId, EncryptedResponseCallback<BaseResponse> callback)
    {
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "del_weibo")
                .put(KEY_WEIBO_ID, weiboId)
        ;
        builder.execute(callback);
    }

    /**
     * 创建一个分享链接
     *
     * @param weiboId   视频信息中影片id
     * @param shareType 点击分享的方式
     * @param callback
     */
    public static void shareWeibo(String weiboId, String shareType, EncryptedResponseCallback<User_shareResponse> callback)
    {
        // Here type carries the caller's shareType string as it stands, whereas the comment
        // actions send fixed numbers.
        final Request builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "share")
                .put(KEY_WEIBO_ID, weiboId)
                .put("type", shareType)
        ;
        builder.execute(callback);
    }

    /**
     * 短视频不感兴趣
     *
     * @param weiboId  视频id
     * @param callback
     */
    public static void markNotInterested(String weiboId, EncryptedResponseCallback<BaseResponse> callback)
    {
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "not_interest")
                .put(KEY_WEIBO_ID, weiboId)
        ;
        builder.execute(callback);
    }

    /**
     * 搜索视频
     *
     * @param page
     * @param keyword 搜索的关键词
     * @param callback
     */
    public static void searchVideos(final int page, final String keyword, EncryptedResponseCallback<SMVSearchVideoResponse> callback)
    {
        // Built with new PostRequest() rather than createRequest, so the three merge_search calls carry no
        // itype. Type 1, 2 and 3 selects videos, lives or users.
        final PostRequest builder = new PostRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "merge_search")
                .put(KEY_PAGE, page)
                .put("keyword", keyword)
                .put("type", 1)
        ;
        // Only page, keyword and type=1 select the results, so paging a search means calling again
        // with the same keyword and the next page.
        builder.execute(callback);
    }

    /**
     * 搜索直播
     *
     * @param page
     * @param keyword 搜索的关键词
     * @param callback
     */
    public static void searchLives(final int page, final String keyword, EncryptedResponseCallback<SMVSearchLiveResponse> callback)
    {
        final PostRequest builder = new PostRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "merge_search")
                .put(KEY_PAGE, page)
                .put("keyword", keyword)
                .put("type", 2)
        ;
        builder.execute(callback);
    }

    /**
     * 搜索用户
     *
     * @param page
     * @param keyword 搜索的关键词
     * @param callback
     */
    public static void searchUsers(final int page, final String keyword, EncryptedResponseCallback<SMVSearchUserResponse> callback)
    {
        final PostRequest builder = new PostRequest();
        builder.getParams()
                .put(KEY_CTL, "user")
                .put(KEY_ACT, "merge_search")
                .put(KEY_PAGE, page)
                .put("keyword", keyword)
                .put("type", 3)
        ;
        builder.execute(callback);
    }

    /**
     * 打开推送视频
     *
     * @param weiboId  视频id
     * @param callback
     */
    public static void getShareVideoInfo(String weiboId, EncryptedResponseCallback<SMVideoInfoModel> callback)
    {
        // This returns the same SMVideoInfoModel type as getVideoInfo but uses the
        // share_svideo_info action. It also clears showResponseMsg, so callback must not be null.
        final PostRequest builder = createRequest();
        builder.getParams()
                .put(KEY_CTL, "weibo")
                .put(KEY_ACT, "share_svideo_info")
                .put(KEY_WEIBO_ID, weiboId);
        callback.getConfig().showResponseMsg = false;
        builder.execute(callback);
    }

}
