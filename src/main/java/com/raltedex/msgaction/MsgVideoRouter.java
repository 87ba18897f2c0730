/*
 * Routes message-list actions: opening a conversation goes to a home page, while opening a message
 * or a profile fetches video info and starts the small-video player. Only one video lookup runs at
 * a time, guarded by the loading flag, which openVideo sets and the request's onFinish clears.
 * When a message bean is present, its fields are copied into a comment model that is set as the
 * video's top comment before the player starts.
 */
package com.raltedex.msgaction;

import android.app.Activity;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.msg.action.MessageActions;
import com.raltedex.live.module.msg.model.MessageListBean;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.stream.FStream;

import java.util.ArrayList;

public class MsgVideoRouter implements MessageActions {
    @Override
    public void openConversation(Activity activity, String socketId) {
        LiveModuleHelper.openHomePage(activity, socketId);
    }

    @Override
    public void openMessage(Activity activity, String socketId, MessageListBean messageBean) {
        openVideo(activity, socketId, messageBean);
    }

    @Override
    public void openProfile(Activity activity, String socketId) {
        // No message is passed, so the video opens without a top comment; the socket id is used as
        // the video id.
        openVideo(activity, socketId, null);
    }

    @Override
    public int getUnreadCount() {
        return LiveModuleHelper.getShoppingGoods();
    }

    @Override
    public void removeConversation(String socketId) {

    }

    @Override
    public void refresh() {

    }

    // 防止重复请求视频信息
    private boolean loading = false;

    /**
     * Calls made while an earlier lookup is outstanding are dropped, not queued; the flag goes
     * back to false only in onFinish.
     */
    private void openVideo(final Activity activity, String videoId, final MessageListBean messageBean) {
        if (loading) return;
        loading = true;
        SmallVideoApi.getVideoInfo(videoId, new EncryptedResponseCallback<SMVideoInfoModel>() {
            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
            }

            @Override
            public void onSuccess() {
                final SMVideoInfoModel actModel = getActModel();
                // Nothing starts when the response is not ok.
                if (actModel.isOk()) {
                    ArrayList<SMVideoInfoModel> models = new ArrayList<>();
                    if (messageBean != null) {
                        SMVideoCommentModel commentModel = new SMVideoCommentModel();
                        commentModel.setContent(messageBean.getContent());
                        // Numeric message fields (create and left times, later sex) are converted
                        // with String.valueOf to fill the comment model's string fields.
                        commentModel.setCreate_time(String.valueOf(messageBean.getCreate_time()));
                        commentModel.setLeft_time(String.valueOf(messageBean.getLeft_time()));
                        commentModel.setUser_id(messageBean.getUser_id());
                        commentModel.setHead_image(messageBean.getHead_image());
                        commentModel.setNick_name(messageBean.getNick_name());
                        commentModel.setComment_id(messageBean.getComment_id());
                        commentModel.setSex(String.valueOf(messageBean.getSex()));
                        // The at-user list is copied only when at_type equals 1; otherwise it is
                        // left unset.
                        if (messageBean.getAt_type() == 1) {
                            commentModel.setAt_user_list(messageBean.getAt_user_list());
                        }
                        actModel.setTop_comment(commentModel);
                    }
                    models.add(actModel);
                    // The player receives a one-element list holding this model, with 0 as the
                    // argument after the activity.
                    SMVVideoPlayActivity.start(activity, 0, models);
                }
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> valueType) {
        return null;
    }
}
