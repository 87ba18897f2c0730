/*
 * Bottom sheet with three ways to create content: start a live room, record a short video, or pick
 * a gallery video to crop. Starting a live room needs a login, then an authentication check when
 * the init model turns it on, then acceptance of the host agreement. Recording a video first waits
 * for any upload in progress, then for a server verification request. That request is kept in a
 * field so it can be cancelled on a new attempt or when the dialog stops. Tapping the blurred
 * background or the close icon dismisses the sheet.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreaterAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.to8to.stream.ILiveJump2CreateRoomStream;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.lib.blur.view.FBlurLayout;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.statusbar.FStatusBarUtils;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.lorvelia.gallery.GalleryHelper;
import com.lorvelia.gallery.OnGalleryListenerImp;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoCropActivity;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo;

import java.util.List;

/**
 * 创建直播间dialog
 */
public class LiveCreateDialog extends FDialoger implements View.OnClickListener
{

    private FBlurLayout mBlurLayout;

    private LinearLayout mLlCreateLive;

    private LinearLayout mLlCreateVideo;

    private ImageView mIvClose;

    public LiveCreateDialog(Activity activity)
    {
        super(activity, R.style.lib_dialoger_default);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_create_live);
        initView();
        initListener();
        CommonInterface.requestMyUserInfo(null);
        FStatusBarUtils.setTransparent(getWindow(), false);
    }

    private void initView()
    {
        mBlurLayout = (FBlurLayout) findViewById(R.id.bl_blur);
        mBlurLayout.setBlurRadius(20);
        // The blur tint is white at 40% alpha: 0.4 * 255 gives 102 (0x66), so the color is
        // 0x66ffffff.
        mBlurLayout.setBlurColor(getColorWithAlpha(0.4f, 0xffffffff));

        mLlCreateLive = (LinearLayout) findViewById(R.id.ll_create_live);
        mLlCreateVideo = (LinearLayout) findViewById(R.id.ll_create_video);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
    }

    /**
     * Replaces the alpha byte of baseColor with alpha scaled to 0..255 and clamped, keeping the
     * RGB bits; for example 1.5 clamps to 255 and -0.2 to 0.
     */
    private int getColorWithAlpha(float alpha, int baseColor)
    {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    private void initListener()
    {
        mBlurLayout.setOnClickListener(this);
        mLlCreateLive.setOnClickListener(this);
        mLlCreateVideo.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        findViewById(R.id.ll_create_gallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // Each option row has its own action, and any other clicked view (the blur layer or the
        // close icon) falls through to dismiss.
        if (id == R.id.ll_create_live)
        {
            onCreateLive();
        }
        else if (id == R.id.ll_create_video)
        {
            onCreateVideo();
        }
        else if (id == R.id.ll_create_gallery)
        {
            // Opens the gallery restricted to videos. When exactly one item comes back, its file
            // path goes to the crop screen, and any other count is ignored.
            GalleryHelper.with(getOwnerActivity())
                    .isOnlyShowVideo(1)
                    .setOnGalleryListener(new OnGalleryListenerImp()
                    {
                        @Override
                        public void onGalleryData(Activity activity, List<MediaData> list, int type, int isRaw)
                        {
                            if (list.size() == 1)
                            {
                                MediaData mediaData = list.get(0);
                                VideoClipInfo cropBundle = new VideoClipInfo();
                                cropBundle.path = mediaData.filePath;
                                TSDKVideoCropActivity.start(activity, cropBundle);
                            }
                        }
                    })
                    .start(5);
        }
        else
        {
            dismiss();
        }
    }

    /**
     * The sheet is dismissed only on the logged-in path, before the authentication prompt, the
     * room jump or the agreement screen opens.
     */
    private void onCreateLive()
    {
        if (AppRuntimeWorker.isLogin(getOwnerActivity()))
        {
            InitActModel actModel = InitActModelDao.query();
            // Authentication is enforced only when the init model exists and its is_authentication
            // is 1; a missing model skips the check.
            boolean isInitOpeanAuth = actModel != null && actModel.getIs_authentication() == 1;
            UserModel userModel = UserModelDao.query();
            dismiss();

            // A user is treated as authenticated only when is_authentication is 2; any other value
            // shows a confirm dialog that leads to the authentication screen.
            if (isInitOpeanAuth && userModel.getIs_authentication() != 2)
            {
                //开启了认证并且没有认证
                FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getContext());
                dialogConfirmView
                        .setTextContent(getContext().getString(R.string.live_account_authentication))
                        .setTextConfirm(getContext().getString(R.string.live_account_goto_authentication))
                        .setCallback(new DialogConfirmView.Callback()
                        {
                            @Override
                            public void onClickConfirm(View v, DialogConfirmView view)
                            {
                                super.onClickConfirm(v, view);
                                Intent intent = new Intent(getContext(), LiveUserCenterAuthentActivity.class);
                                getContext().startActivity(intent);
                            }
                        });

                // The prompt can be closed by back or an outside touch, and creation stops here
                // whether or not the user goes on to authenticate.
                Dialoger dialoger = dialogConfirmView.getDialoger();
                dialoger.setCancelable(true);
                dialoger.setCanceledOnTouchOutside(true);
                dialoger.show();
                return;

            }
            // is_agree equal to 1 means the host agreement was accepted; otherwise the agreement
            // screen opens instead of the room.
            if (userModel.getIs_agree() == 1)
            {//已同意
                // An exception from the jump is shown to the user.
                try
                {
                    //跳转主播开始直播页面
                    ILiveJump2CreateRoomStream.DEFAULT.jump(getOwnerActivity(), "");
                }
                catch (Exception e)
                {
                    InteractionToast.show(e.toString());
                }
            }
            else
            {
                //让主播同意协议
                Intent intent = new Intent(getOwnerActivity(), LiveCreaterAgreementActivity.class);
                getOwnerActivity().startActivity(intent);
            }

        }
        else
        {
            // After a successful login the authentication and agreement checks above run. Closing
            // the login does nothing.
            ILiveRoomStream.DEFAULT.login(getOwnerActivity(), new OnTo8toLoginListenerImpl()
            {
                @Override
                public void onLoginSuccess()
                {
                    LiveCreateDialog.this.onCreateLive();
                }

                @Override
                public void onLoginClose()
                {

                }
            });
        }
    }

    private void onCreateVideo()
    {
        // Only one short-video upload may run at a time. While one is publishing, the toast is
        // shown, any pending verification is cancelled and the sheet closes.
        if (SmvPublishBusiness.getInstance().isIsPublishing())
        {
            InteractionToast.show("请稍候，当前有小视频还在上传中！");
            cancelRequest();
            dismiss();
            return;
        }

        // Cancelling first keeps at most one verification pending across repeated taps. The
        // returned handler is kept so cancelRequest and onStop can reach it.
        cancelRequest();
        mSmvVerifyRequestHandler = CommonInterface.requestSmvVerifyUser(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Only an OK response opens the recorder and closes the sheet; a response that is
                // not OK leaves the sheet open.
                if (getActModel().isOk())
                {
                    mSmvVerifyRequestHandler = null;

                    Intent intent = new Intent(getOwnerActivity(), RecordVideoActivity.class);
                    getOwnerActivity().startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Stopping the dialog cancels any pending verification request and clears the handler.
        cancelRequest();
    }

    private RequestHandler mSmvVerifyRequestHandler;

    /**
     * Does nothing when no request is pending, so repeated calls are harmless.
     */
    private void cancelRequest()
    {
        if (mSmvVerifyRequestHandler != null)
        {
            mSmvVerifyRequestHandler.cancel();
            mSmvVerifyRequestHandler = null;
        }
    }
}
