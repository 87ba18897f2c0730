/*
 * Drives the screen shown before a live stream starts: the user sets a title and cover, toggles
 * the mic flag, switches camera, then starts. The WechatShare share listener supplies the initial
 * title and cover. It also acts as the shared store for cover URL, activity code, live activity id
 * and room id, which are read and written across the flow. Picking a cover goes through a storage
 * permission check and the media picker, and onActivityResult uploads the chosen image to obtain
 * coverUrl. Starting needs a non-empty title and coverUrl and runs a 5-second countdown. It then
 * resumes or creates a live and reports the room id to LivePushActivity.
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
import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.net.PicDeliveryRequest;
import com.easefun.polyvrtmp.net.TPicResult;
import com.raltedex.live.module.common.dialog.LoadingDialog;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.appview.CountDownView;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.transform.RoundedCornerTransform;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.utils.DimenUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.supreme.sdk.utils.helper.TSDKPermissionHelper;
import com.lorvelia.tubusiness.web.TBCommonWebActivity;
import com.lorvelia.view.media.MediaSelector;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bizlive/live/pre")
public class LivePreStreamFragment extends Fragment {
    private ConstraintLayout rootView;
    private EditText titleEdit;
    private ImageView coverImage;
    private TextView micTextView;

    private CountDownView countDownView;
    /**
     * Set when the countdown begins and cleared when the create or resume call answers;
     * onActivityResult checks it before finishing the activity.
     */
    private boolean starting;

    /**
     * Remote cover address, taken from the share listener or from an upload; a start is refused
     * while it is empty.
     */
    private String coverUrl;

    /**
     * Bit set read and changed through hasFlag, setFlag and clearFlag.
     */
    private int flags;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_raltedex_live_pre, container, false);
    }


    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(final View contentView) {
        TextView protocolTx = contentView.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_txt_protocal);
        rootView = contentView.findViewById(R.id.activity_live_to8to_create_room_root_view);
        coverImage = contentView.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_iv_cover);
        titleEdit = contentView.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_et_tile);
        // Prefills only when a share listener is registered. The cover gets 6dp rounded corners,
        // and the add-cover image shows while loading or on failure.
        if (WechatShare.getInstance().getShareListener() != null) {
            if (WechatShare.getInstance().getShareListener().getCoverUrl() != null) {
                coverUrl = WechatShare.getInstance().getShareListener().getCoverUrl();
                Glide.with(getContext())
                        .load(coverUrl)
                        .placeholder(R.mipmap.ic_add_cover)
                        .error(R.mipmap.ic_add_cover)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(6))))
                        .into(coverImage);

            }
            titleEdit.setText(WechatShare.getInstance().getShareListener().getTitle());
        }
        // The start button and the cover image share clickListener, which tells them apart by view
        // id.
        contentView.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream).setOnClickListener(clickListener);
        coverImage.setOnClickListener(clickListener);

        micTextView = contentView.findViewById(R.id.pre_tv_micro);
        protocolTx.setText(Html.fromHtml("开通既同意<font color='#d2d2d2'>《示例直播/视频协议》</font>"));
        protocolTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"https://mapp.app.example/about/artical/detail/36".isEmpty()) {
                    Intent intent = new Intent(MyApp.getAppContext(), TBCommonWebActivity.class);
                    intent.putExtra("url", "https://mapp.app.example/about/artical/detail/36");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getAppContext().startActivity(intent);
                }
            }
        });
        contentView.findViewById(R.id.pre_iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches the settings panel between visible and gone.
                if (contentView.findViewById(R.id.cv_setting).getVisibility() == View.GONE) {
                    contentView.findViewById(R.id.cv_setting).setVisibility(View.VISIBLE);
                } else {
                    contentView.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });

        contentView.findViewById(R.id.pre_iv_change_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentPushManager.getInstance().getCamera().switchCamera();
            }
        });
        // The label shows the action opposite to the current flag state.
        if (TencentPushManager.getInstance().getPushConfig().isBeautyEnabled()) {
            micTextView.setText("关闭麦克风");
        } else {
            micTextView.setText("开启麦克风");
        }
        micTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and then re-reads it to choose the label, so label and config
                // stay in step.
                TencentPushManager.getInstance().getPushConfig().setBeautyEnabled(!TencentPushManager.getInstance().getPushConfig().isBeautyEnabled()); // the mic, in TencentPushSettings
                if (TencentPushManager.getInstance().getPushConfig().isBeautyEnabled()) {
                    micTextView.setText("关闭麦克风");
                } else {
                    micTextView.setText("开启麦克风");
                }
            }
        });

        contentView.findViewById(R.id.pre_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // With an activity code present the start will resume an existing live, so the cover and
        // title inputs are hidden.
        if (WechatShare.getInstance().getShareListener() != null && !StringUtils.isEmpty(WechatShare.getInstance().getShareListener().getActivityCode())) {
            coverImage.setVisibility(View.GONE);
            titleEdit.setVisibility(View.GONE);
        }
    }


    protected void startStream(final String title) {
        // Does nothing at all when the show_create_room_count_down resource is false.
        if (!getResources().getBoolean(R.bool.show_create_room_count_down)) {
            return;
        }

        // A non-null countDownView means a countdown is already running, so repeated taps are
        // ignored.
        if (countDownView == null) {
            starting = true;
            // The controls stay hidden while counting and reappear only if the call fails.
            rootView.setVisibility(View.INVISIBLE);
            countDownView = new CountDownView(getActivity(), null);
            countDownView.setContainer(getView().findViewById(R.id.fl_count_down));
            countDownView.attach(false);
            countDownView.startCountDown(5, new CountDownView.CountDownListener() {
                @Override
                public void onFinish() {
                    // Detaches and clears the countdown view so that a later start can run again.
                    cancelCountDown();
                    // Nothing is requested unless the host is a LivePushActivity.
                    if (getActivity() instanceof LivePushActivity) {
                        WechatShare.getInstance().getShareListener().getActivityCode();
                        ObjectCallback<String> objectCallback = new ObjectCallback<String>() {
                            // On failure the activity gets room id 0 and an empty code, the
                            // controls reappear, and a new start is allowed.
                            @Override
                            public void onError(ResultStatus error) {
                                ((LivePushActivity) getActivity()).onRoomIdLoaded(0, "");
                                rootView.setVisibility(View.VISIBLE);
                                starting = false;
                            }

                            @Override
                            public void onSuccess(String string) {
                                // Defaults kept when the reply can't be parsed: any JSONException
                                // leaves room id 0 and an empty activity code.
                                int roomId = 0;
                                String activityCode = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    // The room id comes from the output string inside
                                    // tencentLiveStartVO, via BusinessProviderImpl.parseRoomId.
                                    roomId = BusinessProviderImpl.parseRoomId(jsonObject.optJSONObject("tencentLiveStartVO").optString("output"));
                                    activityCode = jsonObject.optString("activityCode");
                                    WechatShare.getInstance().getShareListener().setLiveActivityId(jsonObject.optString("liveActivityId"));
                                } catch (JSONException e) {
                                    // malformed response: keep the defaults
                                }

                                // Stored whether or not parsing succeeded; a non-empty activity
                                // code stored here makes the next start resume instead of create.
                                WechatShare.getInstance().getShareListener().setActivityCode(activityCode);
                                WechatShare.getInstance().getShareListener().setRoomId("" + roomId);
                                ((LivePushActivity) getActivity()).onRoomIdLoaded(roomId, activityCode);
                                starting = false;

                            }
                        };
                        // With an activity code on the share listener, the live is resumed with
                        // that code and the live activity id. Otherwise a new one is created from
                        // coverUrl and the title.
                        if (!StringUtils.isEmpty(WechatShare.getInstance().getShareListener().getActivityCode())) {
                            BusinessProviderImpl.resumeLive(WechatShare.getInstance().getShareListener().getActivityCode(), WechatShare.getInstance().getShareListener().getLiveActivityId(), WechatShare.getInstance().getShareListener().getLiveParams(), objectCallback);
                        } else {
                            BusinessProviderImpl.createLive(coverUrl, title, WechatShare.getInstance().getShareListener().getLiveParams(), objectCallback);
                        }
                    }
                }
            });
        }
    }

    protected void cancelCountDown() {
        if (countDownView != null) {
            countDownView.detach();
            countDownView = null;
        }
    }

    /**
     * True when any bit of flag is set in flags.
     */
    private boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    private void clearFlag(int flag) {
        flags &= ~flag;
    }

    private void setFlag(int flag) {
        flags |= flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one passed to MediaSelector.openPicker, and only the first
        // picked file is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            final List<File> photos = (List<File>) data.getSerializableExtra("photo_data");
            final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
            final PicDeliveryRequest picDeliveryRequest = new PicDeliveryRequest();
            loadingDialog.show();
            picDeliveryRequest.picPath = photos.get(0).getPath();
            picDeliveryRequest.execute(getContext(), new ObjectCallback<TPicResult>() {
                @Override
                public void onSuccess(TPicResult tPicResult) {
                    loadingDialog.dismiss();
                    // startStream sends this uploaded path as the cover, while the preview is
                    // loaded from the local file.
                    WechatShare.getInstance().getShareListener().setCoverUrl(tPicResult.getFilePath());
                    coverUrl = tPicResult.getFilePath();
                    ImageLoader.with(getContext()).load(photos.get(0).getPath()).scaleType(TSDKScaleType.CenterCrop).transform(new RoundedCornerTransform()).into((coverImage));
                }

                @Override
                public void onError(ResultStatus error) {
                    loadingDialog.dismiss();
                    // On failure coverUrl keeps its previous value.
                    ToastUtils.show("图片上传失败");
                }
            });
        }
        // For request 2001 the activity closes whatever the result code, unless a start is in
        // progress.
        if (requestCode == 2001) {
            if (!starting) {
                getActivity().finish();
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The title is trimmed before the check, so a whitespace-only title is rejected, and
            // the title is checked before the cover.
            if (id == R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream) {
                //开始直播 直接做业务响应
                final String title = titleEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请输入直播标题");
                } else if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.show("请选择直播封面图片");
                } else {
                    startStream(title);
                }
            } else if (id == R.id.fragment_raltedex_live_to8to_pre_stream_controller_iv_cover) {
                // Replaces the cover's listener with a permission-checking one and clicks it at
                // once, so this tap and every later tap on the cover go straight to the picker
                // path.
                coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without storage permission, permission is requested first and the picker
                        // opens only once granted; a denial does nothing.
                        boolean isGrant = TSDKPermissionHelper.isGranted(new String[]{"android.permission-group.STORAGE"});
                        if (!isGrant) {
                            TSDKPermissionHelper
                                    .permission("android.permission-group.STORAGE")
                                    .callback(new TSDKPermissionHelper.SimpleCallback() {

                                        @Override
                                        public void onGranted() {
                                            new MediaSelector().openPicker(getActivity(), 1, false);
                                        }

                                        @Override
                                        public void onDenied() {

                                        }
                                    })
                                    .request();
                        } else {
                            new MediaSelector().openPicker(getActivity(), 1, false);
                        }
                    }
                });
                coverImage.performClick();
            }
        }
    };
}
