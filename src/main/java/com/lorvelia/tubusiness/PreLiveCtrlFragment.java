/*
 * Drives the setup screen shown before a live broadcast. The user sets a title and cover, toggles
 * the microphone, switches camera or opens the agreement page, then starts the stream. Choosing a
 * cover goes through the storage permission and a photo picker. onActivityResult then uploads the
 * chosen file and stores the returned URL in imagePath and in LiveApp's user info. Starting checks
 * the title and cover, plays a countdown, then asks BusinessProviderImpl to open the room, reusing
 * an existing activity code when user info holds one. The resulting channel id and code go to
 * LivePushActivity.startLiveRoom, and LiveApp's user info carries shared state across these steps.
 */
package com.lorvelia.tubusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.net.TPicResult;
import com.easefun.polyvrtmp.net.UploadPicParams;
import com.raltedex.live.module.common.dialog.LoadingProgressDialog;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.appview.RoomCountDownView;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.supreme.sdk.imageloader.transform.RoundedCornerTransform;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.utils.DimenUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.supreme.sdk.utils.helper.TSDKPermissionHelper;
import com.lorvelia.tubusiness.web.TBCommonWebActivity;
import com.lorvelia.view.media.MediaFacadeImp;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bizlive/live/pre")
public class PreLiveCtrlFragment extends Fragment {

    private RoomCountDownView mRoomCountDownView;
    private ImageView ivCover;
    private EditText etTitle;
    /**
     * Remote URL of the cover, taken from user info at start or from the upload result; starting
     * the stream requires it to be non-empty.
     */
    private String imagePath;
    /**
     * Bit set that is read and changed only through hasFlag, addFlag and removeFlag.
     */
    private int flag;
    /**
     * True from the start of the countdown until the open-room request returns; while it is true,
     * a 2001 result does not finish the activity.
     */
    private boolean isPlayActive;
    private ConstraintLayout clParent;
    private TextView tvMicro;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @
    Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_raltedex_live_pre, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        TextView txtProtocol = view.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_txt_protocal);
        clParent = view.findViewById(R.id.activity_live_to8to_create_room_root_view);
        ivCover = view.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_iv_cover);
        etTitle = view.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_et_tile);
        if (LiveApp.getInstance().getUserInfo() != null) {
            if (LiveApp.getInstance().getUserInfo().getCoverUrl() != null) {
                imagePath = LiveApp.getInstance().getUserInfo().getCoverUrl();
                // Loads the saved cover with 6 dp rounded corners, showing the add-cover image
                // while loading and if loading fails.
                Glide.with(getContext()).load(imagePath)
                        .placeholder(R.mipmap.ic_add_cover)
                        .error(R.mipmap.ic_add_cover)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(6))))
                        .into(ivCover);
            }
            // The title is prefilled from user info whether or not a cover URL exists.
            etTitle.setText(LiveApp.getInstance().getUserInfo().getLiveTitle());
        }

        view.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream)
                .setOnClickListener(onClickListener);
        ivCover.setOnClickListener(onClickListener);
        tvMicro = view.findViewById(R.id.pre_tv_micro);
        // The font tag colours only the agreement name within the protocol line.
        txtProtocol.setText(Html.fromHtml("开通既同意<font color='#d2d2d2'>《土巴兔直播/视频协议》</font>"));
        txtProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://mapp.example/about/artical/detail/36";
                getAgreementWeb(url);
            }
        });

        view.findViewById(R.id.pre_iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the settings card; any state other than GONE, including INVISIBLE,
                // becomes GONE.
                if (view.findViewById(R.id.cv_setting).getVisibility() == View.GONE){
                    view.findViewById(R.id.cv_setting).setVisibility(View.VISIBLE);
                }else {
                    view.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });
        view.findViewById(R.id.pre_iv_change_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCPushSDK.getInstance().getPushCamera().switchCamera();
            }
        });
        // The label names the action a tap will take, so it shows the opposite of the current mic
        // state.
        if (TCPushSDK.getInstance().getPushConfig().isMicEnable()){
            tvMicro.setText("关闭麦克风");
        }else {
            tvMicro.setText("开启麦克风");
        }
        tvMicro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mic setting first, then reads it back so the label matches the new
                // state.
                TCPushSDK.getInstance().getPushConfig().setMicEnable(!TCPushSDK.getInstance().getPushConfig().isMicEnable());
                if (TCPushSDK.getInstance().getPushConfig().isMicEnable()){
                    tvMicro.setText("关闭麦克风");
                }else {
                    tvMicro.setText("开启麦克风");
                }
            }
        });
        view.findViewById(R.id.pre_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // 已有活动编码时隐藏封面和标题
        if (LiveApp.getInstance().getUserInfo() != null && !StringUtils.isEmpty(LiveApp.getInstance().getUserInfo().getActivityCode())) {
            ivCover.setVisibility(View.GONE);
            etTitle.setVisibility(View.GONE);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The title is checked before the cover, and trim makes a whitespace-only title count
            // as empty.
            if (id == R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream) {
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请输入直播标题");
                } else if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show("请选择直播封面图片");
                } else {
                    startLiveDown(title);
                }
            } else if (id == R.id.fragment_raltedex_live_to8to_pre_stream_controller_iv_cover) {
                // Replaces the cover's click listener and fires it at once, so the first tap opens
                // the picker and later taps go straight to the new listener instead of this shared
                // one.
                ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without storage permission, the picker opens only after the user grants
                        // it; a denial leaves the screen unchanged.
                        if (!TSDKPermissionHelper.isGranted(android.Manifest.permission_group.STORAGE)){
                            TSDKPermissionHelper.permission(android.Manifest.permission_group.STORAGE)
                                    .callback(new TSDKPermissionHelper.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            MediaFacadeImp mediaFacadeImp = new MediaFacadeImp();
                                            mediaFacadeImp.selectPhoto(getActivity(), 1, false);
                                        }

                                        @Override
                                        public void onDenied() {

                                        }
                                    }).request();
                        }else {
                            MediaFacadeImp mediaFacadeImp = new MediaFacadeImp();
                            mediaFacadeImp.selectPhoto(getActivity(), 1, false);
                        }
                    }
                });
                ivCover.performClick();
            }
        }
    };

    private void getAgreementWeb(String url) {
        // An empty url opens nothing.
        if (!url.isEmpty()) {
            Intent intent = new Intent(MyApp.getmContext(), TBCommonWebActivity.class);
            intent.putExtra("url", url);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getmContext().startActivity(intent);
        }
    }

    protected void startLiveDown(String title) {
        // When the show_create_room_count_down resource is false, the start button has no effect
        // at all.
        if (!getResources().getBoolean(R.bool.show_create_room_count_down)) {
            return;
        }

        // A non-null view means a countdown is already running, so repeated taps do not start
        // another.
        if (mRoomCountDownView == null) {
            isPlayActive = true;
            // INVISIBLE hides the controls during the countdown while keeping their layout space.
            clParent.setVisibility(View.INVISIBLE);
            mRoomCountDownView = new RoomCountDownView(getActivity(), null);
            mRoomCountDownView.setContainer(getView().findViewById(R.id.fl_count_down));
            mRoomCountDownView.attach(false);
            mRoomCountDownView.startCountDown(5, new RoomCountDownView.Callback() {
                @Override
                public void onAnimationEnd() {
                    // Clearing the countdown view first lets a later tap start a new countdown
                    // after a failed request.
                    removeRoomCountDownView();
                    // Nothing further happens unless the host is a LivePushActivity, since the
                    // room is started through it.
                    if (getActivity() instanceof LivePushActivity) {
                        String roomId = LiveApp.getInstance().getUserInfo().getActivityCode();
                        final ReqCallback callback = new ReqCallback<String>() {
                            // On failure the room is still started, with channel 0 and an empty
                            // activity code, and the setup controls are shown again.
                            @Override
                            public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                                ((LivePushActivity) getActivity()).startLiveRoom(0, "");
                                clParent.setVisibility(View.VISIBLE);
                                isPlayActive = false;
                            }

                            @Override
                            public void onSuccess(String value) {
                                // These defaults stay in place if the response is not valid JSON,
                                // so startLiveRoom then receives channel 0 and an empty code.
                                int channelId = 0;
                                String activityCode = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(value);
                                    JSONObject jsonTencentLiveStartVO = jsonObject.optJSONObject("tencentLiveStartVO");
                                    String output = jsonTencentLiveStartVO.optString("output");
                                    // The channel id comes from the output string inside
                                    // tencentLiveStartVO, parsed by
                                    // BusinessProviderImpl.parseRoomId.
                                    channelId = BusinessProviderImpl.parseRoomId(output);
                                    activityCode = jsonObject.optString("activityCode");

                                    LiveApp.getInstance().getUserInfo().setLiveActivityId(jsonObject.optString("liveActivityId"));
                                } catch (JSONException e) {
                                }
                                // Results are saved to user info even when parsing failed; a
                                // channel id of 1234 is stored as "1234".
                                LiveApp.getInstance().getUserInfo().setActivityCode(activityCode);
                                LiveApp.getInstance().getUserInfo().setChannelId(channelId + "");
                                ((LivePushActivity) getActivity()).startLiveRoom(channelId, activityCode);
                                // Unlike onError, success leaves the setup controls hidden.
                                isPlayActive = false;
                            }
                        };

                        // An existing activity code reopens that activity with its live activity
                        // id and shop; otherwise a new one is created from the cover URL, title
                        // and shop.
                        if (!StringUtils.isEmpty(LiveApp.getInstance().getUserInfo().getActivityCode())) {
                            BusinessProviderImpl.openVideoPreCombine(LiveApp.getInstance().getUserInfo().getActivityCode(),
                                    LiveApp.getInstance().getUserInfo().getLiveActivityId(),
                                    LiveApp.getInstance().getUserInfo().getShopId(), callback);
                        } else {
                            BusinessProviderImpl.openVideoCombine(imagePath,
                                    title, LiveApp.getInstance().getUserInfo().getShopId(), callback);
                        }

                    }
                }
            });
        }
    }

    protected void removeRoomCountDownView() {
        if (mRoomCountDownView != null) {
            mRoomCountDownView.detach();
            mRoomCountDownView = null;
        }
    }

    /**
     * True when any bit overlaps: with flag 0b0101, hasFlag(0b0100) is true and hasFlag(0b0010) is
     * false.
     */
    private boolean hasFlag(int flags) {
        return (flags & flag) != 0;
    }

    /**
     * The parameter shadows the field, so this.flag is needed; clearing 0b0001 from 0b0101 leaves
     * 0b0100.
     */
    private void removeFlag(int flag) {
        this.flag &= ~flag;
    }

    /**
     * Sets the given bits and leaves the others as they are.
     */
    private void addFlag(int flag) {
        this.flag |= flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 uploads a cover.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The picked files arrive as a List<File> in the photo_data extra, and only the
                // first one is uploaded.
                List<File> photos = (List<File>) data.getSerializableExtra("photo_data");
                final LoadingProgressDialog dialog = new LoadingProgressDialog(getActivity());

                UploadPicParams requestParams = new UploadPicParams();
                // The dialog stays up until the upload callback dismisses it, on success or on
                // error.
                dialog.show();
                requestParams.file = photos.get(0).getPath();
                requestParams.queue(getContext(), new ReqCallback<TPicResult>() {
                    @Override
                    public void onSuccess(TPicResult value) {
                        dialog.dismiss();
                        // The server's file path becomes the cover URL used to start the stream,
                        // while the preview shows the local file, center-cropped with rounded
                        // corners.
                        LiveApp.getInstance().getUserInfo().setCoverUrl(value.getFilePath());
                        imagePath = value.getFilePath();
                        TSDKImageLoader
                                .with(getContext())
                                .load(photos.get(0).getPath())
                                .scaleType(TSDKScaleType.CenterCrop).setTransformation(new RoundedCornerTransform())
                                .into(ivCover);
                    }

                    @Override
                    public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                        dialog.dismiss();
                        ToastUtils.show("图片上传失败");
                    }
                });
            }
        }
        // Runs for any result code: a 2001 result closes the host activity unless a start is in
        // progress.
        if (requestCode == 2001 && !isPlayActive) {
            getActivity().finish();
        }
    }
}
