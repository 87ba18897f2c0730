/*
 * Bottom sheet over a blurred background that offers going live, recording a short video or
 * importing one from the gallery. The constructor sets the window options, binds views and
 * listeners, calls CityListApi.requestInit and makes the status bar transparent. startLive checks
 * login and then routes on the authentication and agreement flags from InitActStorage and
 * UserCache. If the user is not logged in, the login callback calls startLive again.
 * startVideoRecord refuses while VideoPublisher is saving; otherwise it issues a check request
 * held in httpCall, which cancelRequest cancels on a new attempt or in onStopped.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreaterAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.smv.publish.business.VideoPublisher;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.api.LiveRoomNavigator;
import com.raltedex.api.PaymentApi;
import com.sd.lib.blur.view.FBlurLayout;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoCropActivity;

import java.util.List;

/**
 * Bottom sheet offering live, short-video recording and gallery import. Every other click,
 * including the blur background and the close icon, reaches closeDialog().
 */
public class CreateLiveDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger implements View.OnClickListener
{
    private FBlurLayout     blurLayout;
    private LinearLayout    liveLayout;
    private LinearLayout    videoLayout;
    private ImageView       closeView;
    /**
     * The pending video-record check, or null when none is pending. It is set in startVideoRecord
     * and cleared on success or by cancelRequest.
     */
    private com.sd.lib.http.HttpTask httpCall;

    public CreateLiveDialog(Activity activity)
    {
        super(activity, R.style.lib_dialoger_default);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_create_live);
        initView();
        bindListeners();
        // Called with a null argument, and nothing in this class reads its result.
        CityListApi.requestInit(null);
        com.sd.lib.statusbar.FStatusBarUtils.setTransparent(getWindow(), false);
    }

    private void initView()
    {
        blurLayout = (FBlurLayout) findView(R.id.bl_blur);
        blurLayout.setBlurRadius(20);
        // For example, an alpha of 0.4 on opaque white gives 0.4 × 255 = 102 (0x66), so the blur
        // color is 0x66FFFFFF.
        blurLayout.setBlurColor(withAlpha(0.4f, 0xFFFFFFFF));
        liveLayout = (LinearLayout) findView(R.id.ll_create_live);
        videoLayout = (LinearLayout) findView(R.id.ll_create_video);
        closeView = (ImageView) findView(R.id.iv_close);
    }

    /**
     * Clamps alpha to 0..1, scales it to 0..255 with truncation, and puts it in the top byte over
     * the color's RGB bits. For example, 1.5 clamps to 1 and gives 0xFF, and -0.2 gives 0x00,
     * which drops any alpha the input color had.
     */
    private int withAlpha(float alpha, int color)
    {
        float fixedAlpha = Math.min(1, Math.max(0, alpha));
        int intAlpha = (int) (fixedAlpha * 0xFF);
        intAlpha &= 0xFF;
        return (intAlpha << 24) + (0xFFFFFF & color);
    }

    private void bindListeners()
    {
        blurLayout.setOnClickListener(this);
        liveLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);
        findView(R.id.ll_create_gallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        if (id == R.id.ll_create_live)
        {
            startLive();
        } else if (id == R.id.ll_create_video)
        {
            startVideoRecord();
        } else if(id == R.id.ll_create_gallery)
        {
            // This branch does not close the sheet, unlike the live branch, which closes in
            // startLive, or the video branch on its success path.
            com.lorvelia.gallery.GalleryBuilder.create(getActivity())
                    .setVideoOnly(1)
                    .setLoader(new com.lorvelia.gallery.BaseSelectionHandler() {
                        @Override
                        public void onSelected(Activity activity, List<MediaData> list, int i, int i1) {
                            // Only a single picked item leads on. Its file path is put into a
                            // VideoClipInfo and the crop activity opens; with zero or several
                            // items nothing happens.
                            if (list.size() == 1) {
                                MediaData info = list.get(0);
                                com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo clipInfo = new com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo();
                                clipInfo.path = info.filePath;
                                TSDKVideoCropActivity.start(activity, clipInfo);
                            }
                        }
                    })
                    .start(5);
        }else {
            closeDialog();
        }
    }

    private void startLive()
    {
        // When this returns false, the else branch below starts login instead.
        if (LiveModuleHelper.checkLoginOrPrompt(getActivity()))
        {
            // 是否需要实名认证
            boolean needAuth = false;

            {
                // Authentication is required only when an init model is stored and its flag is 1.
                // With no stored model, none is required.
                InitActModel initModel = InitActStorage.queryInitAct();
                if (initModel != null && initModel.getIs_authentication() == 1)
                {
                    needAuth = true;
                }
            }

            final UserModel userModel = UserCache.getUser();

            // closeDialog() runs before any navigation, whichever branch follows.
            closeDialog();

            // For example, if authentication is required and the user's flag is 1, the confirm
            // dialog below is shown instead of navigation.
            if (!needAuth || userModel.getIs_authentication() == 2) // 不认证 || 认证成功
            {
                // With the agreement flag at 1, live creation opens directly; with any other
                // value, the agreement screen opens first.
                if (userModel.getIs_agree() == 1) // 已签协议
                {
                    // A failure while opening live creation is shown to the user.
                    try
                    {
                        LiveRoomNavigator.api.openCreateLive(getActivity(), "");
                    } catch (Exception e)
                    {
                        com.obtenor.tmui.common.toast.InteractionToast.showMessage(e.toString());
                    }
                } else
                {
                    Intent intent = new Intent(getActivity(), LiveCreaterAgreementActivity.class);
                    getActivity().startActivity(intent);
                }
            } else
            {
                // A separate confirm dialog on the host activity, shown after this sheet has
                // already been closed. Its confirm button opens the authentication screen.
                com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
                dialog.setTextContent(getActivity().getString(R.string.live_account_authentication))
                        .setTextConfirm(getActivity().getString(R.string.live_account_goto_authentication))
                        .setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
                        {
                            @Override
                            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
                            {
                                super.onClickConfirm(v, dialog);
                                Intent intent = new Intent(getActivity(), LiveUserCenterAuthentActivity.class);
                                getActivity().startActivity(intent);
                            }
                        });

                final com.sd.lib.dialoger.FDialogerControl dialoger = dialog.getDialoger();
                dialoger.setCancelable(true);
                dialoger.setCanceledOnTouchOutside(true);
                dialoger.showDialog();
            }
        } else
        {
            // Not logged in: once login opens, the authentication and agreement checks above run.
            PaymentApi.api.login(getActivity(), new EmptyLiveStateListener()
            {
                @Override
                public void onOpen()
                {
                    // Runs the whole check again once login opens. onClose does nothing, so
                    // dismissing login leaves this sheet as it was.
                    startLive();
                }

                @Override
                public void onClose()
                {
                }
            });
        }
    }

    private void startVideoRecord() {
        // While a video is still saving, the user sees a message, any pending check is cancelled
        // and the sheet closes without a new request.
        if (VideoPublisher.getInstance().isSaving()) {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("请稍候，当前有小视频还在上传中！");
            cancelRequest();
            closeDialog();
            return;
        }
        // Cancelling first means at most one check is pending; httpCall then holds the new one.
        cancelRequest();
        httpCall = CityListApi.requestCheckVideoRecord(new EncryptedResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess() {
                // Only an ok response navigates and closes. Otherwise the sheet stays open and
                // httpCall still refers to the finished task until the next cancelRequest.
                if (getActModel().isOk()) {
                    httpCall = null;
                    getActivity().startActivity(new Intent(getActivity(), RecordVideoActivity.class));
                    closeDialog();
                }
            }
        });
    }

    @Override
    protected void onStarted()
    {
        super.onStarted();
        final Window window = getWindow();
        // Applied after super.onStarted(), so this height is the one left in the window attributes.
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onStopped()
    {
        super.onStopped();
        // Stopping the dialog cancels any check still pending, so that check is not left attached
        // to a dialog that is gone.
        cancelRequest();
    }

    /**
     * Can be called any number of times; after it returns, httpCall is always null.
     */
    private void cancelRequest() {
        if (httpCall != null) {
            httpCall.cancel();
            httpCall = null;
        }
    }
}
