/*
 * Screen shown before a broadcast starts, working on an RTMP preview view that callers pass in
 * with setRtmpView. When the view is created, it reads the live id and token from the shared
 * listener, wires the camera controls, and prefills cover and title. A cover is picked with
 * request code 1, uploaded in onActivityResult, and its returned path stored in coverUrl. The
 * start button either resumes a stored channel with a preview request or creates a new live from
 * coverUrl, title and liveId. On success it stores the new channel and room, then notifies the
 * LiveStartListener. setRtmpView must run before the view is created and setListener before a
 * start can succeed.
 */
package com.easefun.polyvrtmp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.net.PicDeliveryRequest;
import com.easefun.polyvrtmp.net.TPicResult;
import com.easefun.polyvrtmp.net.live.ListHistoryLivesRequest;
import com.easefun.polyvrtmp.net.live.LiveStartRequest;
import com.easefun.polyvrtmp.net.live.StartPreviewLiveRequest;
import com.easefun.polyvrtmp.permission.PolyvPermission;
import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPView;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.transform.RoundedCornerTransform;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.supreme.sdk.utils.helper.TSDKPermissionHelper;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;
import com.lorvelia.view.media.MediaSelector;

import java.io.File;
import java.util.List;

public class LiveStartFragment extends Fragment {
    /**
     * Filled in by the ARouter inject call in onCreateView from this route path, and stays null
     * when no provider is registered, which the protocol click checks.
     */
    @Autowired(name = "/route/live/provider")
    LiveProvider liveProvider;

    private TextView beautyButton;
    private TextView microButton;
    private TextView liveIdView;
    private ImageView coverView;
    private EditText titleEdit;
    private LiveStartListener listener;
    private String[] accountIdArray;
    private PolyvRTMPView rtmpView = null;
    /**
     * Kept only in this fragment: it starts true and flips on each beauty tap, and the button
     * label is derived from it rather than read back from the view.
     */
    private boolean beautyEnabled = true;
    private PolyvPermission permission = null;
    private String coverUrl;
    private String title;
    /**
     * Read once from the shared listener when the view is created and not refreshed afterwards.
     */
    private String liveId;

    public void setListener(LiveStartListener listener) {
        this.listener = listener;
    }

    private static final String LAST_ACCOUNT_ID_KEY = "last_account_id";
    private static final String ACCOUNT_ID_LIST_KEY = "account_id_list";
    private static final String CHECK_SELECTED_PREFIX = "check_selected_";

    private String token;

    public static LiveStartFragment newInstance() {
        LiveStartFragment liveStartFragment = new LiveStartFragment();
        Bundle bundle = new Bundle();
        liveStartFragment.setArguments(bundle);
        return liveStartFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.activity_start_live, container, false);
        // Must run before liveProvider is used; it is only read later in the protocol click
        // handler.
        ARouter.getInstance().inject(this);
        liveId = WechatShare.getInstance().getShareListener().getLiveId();
        token = WechatShare.getInstance().getShareListener().getToken();
        beautyButton = root.findViewById(R.id.tv_beauty);
        microButton = root.findViewById(R.id.tv_micro);
        coverView = root.findViewById(R.id.iv_cover);
        titleEdit = root.findViewById(R.id.et_live_title);

        // Fired on every view creation, and both callbacks are empty, so the response has no
        // effect on this screen.
        ListHistoryLivesRequest listHistoryLivesRequest = new ListHistoryLivesRequest(WechatShare.getInstance().getShareListener().getToken());
        listHistoryLivesRequest.execute(getContext(), new ObjectCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ResultStatus resultStatus) {

            }
        });


        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with request code 1, the only code onActivityResult acts on,
                // either directly or after the storage permission group is granted. Denial leaves
                // the cover unchanged.
                if (!TSDKPermissionHelper.isGranted(new String[]{Manifest.permission_group.STORAGE})) {
                    TSDKPermissionHelper.permission(Manifest.permission_group.STORAGE).callback(new TSDKPermissionHelper.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            new MediaSelector().openPicker(getActivity(), 1, false);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
                } else {
                    new MediaSelector().openPicker(getActivity(), 1, false);
                }
            }
        });

        beautyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label follows the local flag flipped after this call, so flag and label stay
                // in step but nothing here checks them against the view.
                rtmpView.g();
                beautyEnabled = !beautyEnabled;
                if (beautyEnabled) {
                    beautyButton.setText("关闭美颜");
                } else {
                    beautyButton.setText("开启美颜");
                }
            }
        });

        microButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the negation of o() into mute, then reads o() again to choose the label,
                // so the label matches the view after the change.
                rtmpView.mute(!rtmpView.o());
                if (!rtmpView.o()) {
                    microButton.setText("关闭麦克风");
                } else {
                    microButton.setText("开启麦克风");
                }
            }
        });

        root.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        root.findViewById(R.id.iv_change_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rtmpView.a();
            }
        });

        root.findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than GONE, including INVISIBLE, counts as shown and is switched
                // to GONE.
                if (root.findViewById(R.id.cv_setting).getVisibility() == View.GONE) {
                    root.findViewById(R.id.cv_setting).setVisibility(View.VISIBLE);
                } else {
                    root.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });

        root.findViewById(R.id.cv_start_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before any checks, so every tap is logged, even when the start is then
                // rejected.
                AppWidgetClickEvent.build()
                        .setPageUid(LiveStartFragment.class)
                        .setWidgetUid("start_live_btn")
                        .putString("cmp_id", WechatShare.getInstance().getShareListener().getCompanyId())
                        .putString("cmp_type", "建材")
                        .putString("live_id", WechatShare.getInstance().getShareListener().getLiveId())
                        .putString("live_title", WechatShare.getInstance().getShareListener().getLiveTitle())
                        .putLong("page_show_time",System.currentTimeMillis()).report();

                // If a channel, a live id and a room already exist, the preview is started on that
                // channel. Otherwise a new live is created from cover, title and liveId. An empty
                // title is rejected; other empty strings pass these null checks.
                if (WechatShare.getInstance().getShareListener().getChannelId() != null && liveId != null && WechatShare.getInstance().getShareListener().getRoomId() != null) {
                    StartPreviewLiveRequest startPreviewLiveRequest = new StartPreviewLiveRequest(liveId, WechatShare.getInstance().getShareListener().getChannelId(), token, WechatShare.getInstance().getShareListener().getRoomId());
                    startPreviewLiveRequest.execute(getContext(), new ObjectCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer o) {
                            // The listener is set from outside; success in either branch calls
                            // onStartLive on it.
                            listener.onStartLive();
                        }

                        @Override
                        public void onError(ResultStatus resultStatus) {
                            Log.e("测试测试",resultStatus.getMessage());
                            ToastUtils.show(resultStatus.getMessage());
                        }
                    });
                } else if (liveId != null && !StringUtils.isEmpty(title) && coverUrl != null) {
                    LiveStartRequest liveStartRequest = new LiveStartRequest(coverUrl, liveId, title, token);
                    liveStartRequest.execute(getContext(), new ObjectCallback<LiveStartRequest.LiveStartInfo>() {
                        @Override
                        public void onSuccess(LiveStartRequest.LiveStartInfo liveStartInfo) {
                            Log.e("测试测试",liveStartInfo.getChannelId());
                            // Saving the channel and room makes the next start tap take the
                            // preview branch. The numeric room id becomes a string by
                            // concatenation, so 12345 is stored as "12345".
                            WechatShare.getInstance().getShareListener().setChannelId(liveStartInfo.getChannelId());
                            WechatShare.getInstance().getShareListener().setRoomId(liveStartInfo.getRoomId() + "");
                            listener.onStartLive();
                        }

                        @Override
                        public void onError(ResultStatus resultStatus) {
                            Log.e("测试测试",resultStatus.getMessage());
                            ToastUtils.show(resultStatus.getMessage());
                        }
                    });
                } else {
                    // Reached when liveId is null, the title is null or empty, or no cover URL has
                    // been set yet.
                    ToastUtils.show("直播标题或封面为空");
                }

            }
        });

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // title follows every edit. Clearing the field leaves an empty string, which the
                // start handler rejects.
                title = s.toString();
            }
        });

        liveIdView = root.findViewById(R.id.tv_id_live);
        // The room id is shown only when it is longer than one character; "7" hides the label row.
        // INVISIBLE keeps its layout space.
        if (WechatShare.getInstance().getShareListener().getRoomId() != null && WechatShare.getInstance().getShareListener().getRoomId().length() > 1) {
            liveIdView.setText("ID : " + WechatShare.getInstance().getShareListener().getRoomId());
        } else {
            root.findViewById(R.id.ll_label).setVisibility(View.INVISIBLE);
        }
        // rtmpView is used during view creation, so setRtmpView has to have been called before
        // this point.
        if (!rtmpView.o()) {
            microButton.setText("关闭麦克风");
        } else {
            microButton.setText("开启麦克风");
        }

        root.findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveProvider != null) {
                    liveProvider.openProtocol();
                }
            }
        });

        // With a stored channel, the start button takes the preview branch, which uses neither
        // cover nor title, so their inputs are hidden.
        if (WechatShare.getInstance().getShareListener().getChannelId() != null) {
            root.findViewById(R.id.rl_cover).setVisibility(View.GONE);
            root.findViewById(R.id.fl_title).setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefills cover and title from the shared listener after onCreateView has attached the
        // TextWatcher. setText therefore also passes the title through afterTextChanged, storing
        // the same value.
        if (!StringUtils.isEmpty(WechatShare.getInstance().getShareListener().getCoverUrl())) {
            coverUrl = WechatShare.getInstance().getShareListener().getCoverUrl();
            ImageLoader.with(getContext())
                    .load(coverUrl)
                    .scaleType(TSDKScaleType.CenterCrop)
                    .transform(new RoundedCornerTransform())
                    .into(coverView);
        }
        if (!StringUtils.isEmpty(WechatShare.getInstance().getShareListener().getLiveTitle())) {
            title = WechatShare.getInstance().getShareListener().getLiveTitle();
            titleEdit.setText(title);
        }

        // A new beauty effect is set on the view each time this fragment's view is created.
        rtmpView.setEffect(new com.easefun.polyvsdk.rtmp.sopcast.video.effect.BeautyEffect(getContext()));
    }

    public PolyvRTMPView getRtmpView() {
        return rtmpView;
    }

    public void setRtmpView(PolyvRTMPView rtmpView) {
        this.rtmpView = rtmpView;
    }

    private String buildCheckKey(String accountId) {
        return CHECK_SELECTED_PREFIX + accountId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected file is used; request code 1 matches the picker opened from the
        // cover click.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            final List<File> photos = (List<File>) data.getSerializableExtra("photo_data");
            PicDeliveryRequest request = new PicDeliveryRequest();
            request.picPath = photos.get(0).getPath();
            request.execute(getContext(), new ObjectCallback<TPicResult>() {
                @Override
                public void onSuccess(TPicResult tPicResult) {
                    // coverUrl becomes the server path returned by the upload, while the preview
                    // loads the local file. Until the upload succeeds, starting uses the previous
                    // coverUrl.
                    coverUrl=tPicResult.getFilePath();
                    ImageLoader.with(getContext())
                            .load(photos.get(0).getPath())
                            .scaleType(TSDKScaleType.CenterCrop)
                            .transform(new RoundedCornerTransform())
                            .into(coverView);
                }

                @Override
                public void onError(ResultStatus resultStatus) {
                    ToastUtils.show(resultStatus.getMessage());
                }
            });

        }
    }

    public boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    /**
     * Implemented by the host to proceed once either start request succeeds.
     */
    public interface LiveStartListener {
        public void onStartLive();
    }
}
