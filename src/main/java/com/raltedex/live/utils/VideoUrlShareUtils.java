/*
 * Handles links shared through the clipboard. It copies a short-video link under a marker label,
 * and on a check it reads the clipboard to open a live or video target. checkClipboard runs the
 * read through checkClickboardData. That method looks first for a tagged private live key, then
 * for a live-site URL with type, user_id and video_id parameters. Type 1 shows a short-video info
 * dialog. Other types and private keys go through a server status check, which leads to a
 * confirmation dialog and then to joining the room or opening the user's home page.
 */
package com.raltedex.live.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.Video_check_statusActModel;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_common.app.App;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_small_video.dialog.SMVVideoUrlShareInfoDialog;
import com.sd.lib.context.FContext;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.libcore.utils.FActivityStack;
import com.sd.libcore.utils.LogUtil;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分享的到的视频链接逻辑处理
 */
public class VideoUrlShareUtils {

    /**
     * Each '&'-separated piece of the URL is tested against these prefixes with startsWith, in
     * this order: type, then user_id, then video_id.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_VIDEO_ID = "video_id";
    private static final String KEY_ROOM_ID = "ROOM_ID";

    /**
     * Label set when this class copies a link. A type 1 link that carries this label is ignored on
     * reading, so the app's own copy does not reopen the dialog.
     */
    private static final String SMV_SHARE_KEY = "RalteDexSMVShare";
    /**
     * Delimiter around a private live key in pasted text; the key is the text between the first
     * and the last occurrence.
     */
    private static final String LIVE_PRIVATE_KEY_TAG = new String(Base64.decode("8J+UkQ==",Base64.DEFAULT));
    private static VideoUrlShareUtils instance;

    private VideoUrlShareUtils() {
    }

    /**
     * Lazily creates the single instance and takes the lock only while the field is still null.
     */
    public static VideoUrlShareUtils getInstance() {
        if (instance == null) {
            synchronized (VideoUrlShareUtils.class) {
                if (instance == null) {
                    instance = new VideoUrlShareUtils();
                }
            }
        }
        return instance;
    }

    public void copySMVVideoUrlToClipboard(String raltedexVideoShareUrl) {
        //复制链接
        ClipboardManager mClipboard = (ClipboardManager) FContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboard != null) {
            // checkClickboardData later compares the clip label with SMV_SHARE_KEY to spot this
            // copy. The toast appears only when the clipboard service exists.
            ClipData mClipData = ClipData.newPlainText(SMV_SHARE_KEY, raltedexVideoShareUrl);
            mClipboard.setPrimaryClip(mClipData);
            InteractionToast.show("复制链接成功");
        }
    }

    /**
     * sdk>=29 时通过最后一个activity的decorview post后再读取剪贴板
     */
    public void checkClipboard() {

        // From Android 10, an app can read the clipboard only while it has focus. The read is
        // posted to the top activity's decor view, so it runs after the pending UI work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            Activity activity = FActivityStack.getInstance().getLastActivity();

            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    checkClickboardData();
                }
            });
        }else{
            checkClickboardData();
        }
    }


    private void checkClickboardData(){

        ClipboardManager clipboard = (ClipboardManager) App.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // Each early return here leaves the clipboard content as it is.
        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clipData = clipboard.getPrimaryClip();

        if (clipData == null) {
            return;
        }
        if (clipData.getItemCount() <= 0) {
            return;
        }
        ClipData.Item item = clipData.getItemAt(0);
        // Only the first item is read; coerceToText also turns a URI or intent item into text.
        String copyValue = item.coerceToText(FContext.get()).toString();
        LogUtil.i("clipData content length = " + copyValue.length());
        // A private key is checked before URL parsing and is sent with video id -1. When either
        // branch finishes without an early return, the clipboard is overwritten with an empty
        // clip, so the same content is not handled again.
        String liveKey = getPrivateKey(copyValue);
        if (!TextUtils.isEmpty(liveKey)){
            requestCheckVideoStatus(-1,liveKey);
        }else{
            Pattern pattern = Patterns.WEB_URL;
            Matcher matcher = pattern.matcher(copyValue);
            if (!matcher.find()) {
                return;
            }

            String group = matcher.group();
            // Only the first web URL found is used, and it must begin with the live site's http
            // prefix.
            if (!group.startsWith("http://live.homedeco.example")) {
                return;
            }

            // Example: ...p?x=0&type=1&user_id=7&video_id=9 splits into four pieces, and the last
            // three give type 1, userId "7" and videoId "9".
            String[] split = group.split("&");
            int type = 0;
            String userId = null;
            String videoId = null;
            for (String str : split) {
                // Without '=', indexOf gives -1, so the whole piece becomes the value. A
                // non-numeric type ends the check and leaves the clipboard as it is.
                String value = str.substring(str.indexOf("=") + 1);
                if (str.startsWith(KEY_TYPE)) {
                    try {
                        type = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        return;
                    }
                } else if (str.startsWith(KEY_USER_ID)) {
                    userId = value;
                } else if (str.startsWith(KEY_VIDEO_ID)) {
                    videoId = value;
                }
            }

            // When type is missing (0) or is any value other than 1, the status check runs, keyed
            // by the video id.
            if (type == 1) {
                ClipDescription clipDescription = clipData.getDescription();
                // 自己复制的分享链接不处理
                if (!TextUtils.isEmpty(clipDescription.getLabel()) && SMV_SHARE_KEY.equals(clipDescription.getLabel().toString())) {
                    return;
                }
                showVideoInfo(videoId, userId);
            }else{
                if (TextUtils.isEmpty(videoId)){
                    return;
                }
                requestCheckVideoStatus(Integer.parseInt(videoId),null);
            }
        }


        //清空剪贴板
        clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
    }

    /**
     * 直播分享，剪贴板验证
     * @return      boolean
     */
    private boolean isPrivateLive(String startValue){
        String key = LIVE_PRIVATE_KEY_TAG;
        String[] strArray = startValue.split(key);
        if (strArray.length != 3){
            return false;
        }
        String encryptCode = startValue.substring(startValue.indexOf(key) + key.length(), startValue.lastIndexOf(key));
        if (TextUtils.isEmpty(encryptCode)){
            return false;
        }
        return true;
    }

    private static String getPrivateKey(String startValue){
        String key = LIVE_PRIVATE_KEY_TAG;
        // Needs exactly two tags with text after the last one. split drops trailing empty strings:
        // with T as the tag, aTkTb gives three parts, while aTkT gives only two and is rejected.
        String[] strArray = startValue.split(key);
        if (strArray.length != 3){
            return "";
        }
        // Can be empty when the two tags are adjacent, e.g. aTTb, which the caller treats as no
        // key.
        String encryptCode = startValue.substring(startValue.indexOf(key) + key.length(), startValue.lastIndexOf(key));
        return encryptCode;
    }

    private void requestCheckVideoStatus(int videoId,String privateKey){
        // The result is acted on only when the model reports ok.
        CommonInterface.requestCheckVideoStatus(videoId,privateKey ,new AppRequestCallback<Video_check_statusActModel>(){

            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    int room_id = getActModel().getRoom_id();
                    int curRoomId = LiveInfo.get().getRoomId();
                    // For a live video, the host who is streaming gets a toast, as does a viewer
                    // already in that room. In every other case the confirmation dialog is shown.
                    if(getActModel().getLive_in() == 1){//视频本身是直播视频
                        if(curRoomId > 0){//当前在直播间中
                            if(LiveInfo.get().isCreator()){//是主播正在直播
                                InteractionToast.show("正在直播中，退出后才可以进入别的直播间");
                            }else{
                                if(curRoomId == room_id){
                                    InteractionToast.show("已经在直播间中");
                                }else{
                                    showCheckDialog(getActModel());
                                }
                            }
                        }else{
                            showCheckDialog(getActModel());
                        }
                    }else{
                        showCheckDialog(getActModel());
                    }
                }

            }
        });
    }

    //显示短视频分享信息弹窗
    private void showVideoInfo(String videoId, String userId) {
        Activity lastActivity = FActivityStack.getInstance().getLastActivity();

        SMVVideoUrlShareInfoDialog smvVideoUrlShareInfoDialog = new SMVVideoUrlShareInfoDialog(lastActivity);
        smvVideoUrlShareInfoDialog.setInfo(videoId, userId);
        smvVideoUrlShareInfoDialog.show();
    }


    /**
     * 显示跳转确认弹框
     */
    private void showCheckDialog(final Video_check_statusActModel actModel){

        // With no activity on the stack, nothing is shown.
        final Activity activity = FActivityStack.getInstance().getLastActivity();

        if(activity == null){
            return;
        }
        final DialogConfirmView confirmView = new FDialogConfirmView(activity);

        confirmView.setTextContent(actModel.getContent()).setTextCancel("取消");
        // The button text follows the same live_in flag that clickConfirm uses to choose its
        // action.
        if(actModel.getLive_in() == 1){
            confirmView.setTextConfirm("立即查看");
        }else{
            confirmView.setTextConfirm("立即前往");
        }
        confirmView.setCallback(new DialogConfirmView.Callback(){

            @Override
            public void onClickConfirm(View v, DialogConfirmView dialogView) {
                super.onClickConfirm(v, dialogView);
                clickConfirm(actModel);
            }
        });
        confirmView.getDialoger().show();
    }

    private void clickConfirm(Video_check_statusActModel actModel){
        // The top activity is read again at click time, since the stack may have changed while the
        // dialog was open.
        Activity activity = FActivityStack.getInstance().getLastActivity();
        if(activity == null){
            return;
        }
        // When live_in is 1, the room is joined with the room id, creator id and cover image; any
        // other value opens the author's home page.
        if(actModel.getLive_in() == 1){
            JoinLiveData joinLiveData = new JoinLiveData();
            joinLiveData.setRoomId(actModel.getRoom_id());
            joinLiveData.setCreatorId(actModel.getUser_id());
            joinLiveData.setLoadingVideoImageUrl(actModel.getLive_image());
            AppRuntimeWorker.joinLive(joinLiveData,activity);
        }else{
            AppRuntimeWorker.openUserHomeActivity(activity,actModel.getUser_id());
        }
    }
}
