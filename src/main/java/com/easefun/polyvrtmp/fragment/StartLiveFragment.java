/*
 * Shows the screen used before a broadcast starts. It has a cover picker, a title field, beauty,
 * microphone and camera toggles, and a start button that asks the server to start or resume a live
 * activity before calling back through StartLive. The host must call setPolyvRTMPView before the
 * view is created, because onCreateView and onViewCreated both use that view straight away.
 * setStartLive must also be called before a start request can succeed. The fields channelId,
 * coverUrl and liveTitle come from the user info held by LiveApp, and the title watcher and the
 * photo upload result update them. The start button reads these fields to choose its request.
 */
package com.easefun.polyvrtmp.fragment;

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
import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.net.TPicResult;
import com.easefun.polyvrtmp.net.UploadPicParams;
import com.easefun.polyvrtmp.net.live.LivePreviewStartParams;
import com.easefun.polyvrtmp.net.live.LiveStartParams;
import com.easefun.polyvrtmp.net.live.listHistoryLivesParams;
import com.easefun.polyvrtmp.permission.PolyvPermission;
import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPView;
import com.easefun.polyvsdk.rtmp.sopcast.video.effect.BeautyEffect;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.supreme.sdk.imageloader.transform.RoundedCornerTransform;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.net.Error;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.supreme.sdk.utils.helper.TSDKPermissionHelper;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;
import com.lorvelia.view.media.MediaFacadeImp;

import java.io.File;
import java.util.List;

public class StartLiveFragment extends Fragment {
    private static final String CHECK_SELECTED_PREFIX_KEY = "check_selected_";
    private static final String ACCOUNT_ID_LIST_KEY = "account_id_list";
    private static final String LAST_ACCOUNT_ID_KEY = "last_account_id";
    private PolyvRTMPView polyvRTMPView = null;
    /**
     * Starts true because onViewCreated applies a BeautyEffect. Each tap flips it together with
     * the view's effect, so the two must stay in step.
     */
    private boolean isBeauty = true;
    private TextView tvBeauty, tvId, tvMicro;
    private EditText etLivetitle;
    private StartLive startLive;
    /**
     * Filled by the ARouter inject call in onCreateView. The protocol click checks it for null
     * before use.
     */
    @Autowired(name = "/route/live/provider")
    LiveProvider provider;

    public void setStartLive(StartLive startLive) {
        this.startLive = startLive;
    }

    private PolyvPermission polyvPermission = null;

    private ImageView ivCover;
    //直播id
    private String channelId;
    //主播图
    private String coverUrl;
    //直播名称
    private String liveTitle;
    private String[] preview_nickname_avatar;
    private String shopId;

    /**
     * The arguments bundle is left empty. All setup data is read from LiveApp's user info instead.
     */
    public static StartLiveFragment getInstance() {
        StartLiveFragment f = new StartLiveFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_start_live, container, false);
        // Runs before any listener is attached, so provider is already resolved when the protocol
        // link can be tapped.
        ARouter.getInstance().inject(this);

        // These values are read once, when the view is created. Later changes to the user info do
        // not reach them until the view is created again.
        channelId = LiveApp.getInstance().getUserInfo().getChannelId();
        shopId = LiveApp.getInstance().getUserInfo().getShopId();
        tvBeauty = view.findViewById(R.id.tv_beauty);
        tvMicro = view.findViewById(R.id.tv_micro);
        ivCover = view.findViewById(R.id.iv_cover);
        etLivetitle = view.findViewById(R.id.et_live_title);

        new listHistoryLivesParams(LiveApp.getInstance().getUserInfo().getShopId()).queue(getContext(), new ReqCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(Error error) {
            }
        });
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the storage group is already granted, the picker opens at once. Otherwise the
                // picker opens only from onGranted, and a denial leaves the screen unchanged.
                if (!TSDKPermissionHelper.isGranted("android.permission-group.STORAGE")) {
                    TSDKPermissionHelper
                            .permission("android.permission-group.STORAGE")
                            .callback(new TSDKPermissionHelper.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    new MediaFacadeImp().selectPhoto(getActivity(), 1, false);

                                }

                                @Override
                                public void onDenied() {
                                }
                            }).request();
                } else {
                    new MediaFacadeImp().selectPhoto(getActivity(), 1, false);
                }
            }
        });
        tvBeauty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The label names the action the next tap will take. While beauty is on (isBeauty
                // true), it offers to turn it off.
                polyvRTMPView.switchEffect();
                isBeauty = !isBeauty;
                if (isBeauty) {
                    tvBeauty.setText("关闭美颜");
                } else {
                    tvBeauty.setText("开启美颜");
                }
            }
        });
        tvMicro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mute state is read back after the toggle, so the label follows the view's actual
                // state rather than a local copy.
                polyvRTMPView.mute(!polyvRTMPView.isMute());
                if (!polyvRTMPView.isMute()) {
                    tvMicro.setText("关闭麦克风");
                } else {
                    tvMicro.setText("开启麦克风");
                }
            }
        });
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() returns null once the fragment is detached, so a tap in that
                // window would fail here.
                getActivity().finish();
            }
        });
        view.findViewById(R.id.iv_change_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                polyvRTMPView.toggleFrontBackCamera();
            }
        });
        view.findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than GONE, including INVISIBLE, counts as shown, so the next tap
                // hides the panel.
                if (view.findViewById(R.id.cv_setting).getVisibility() == View.GONE) {
                    view.findViewById(R.id.cv_setting).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });
        view.findViewById(R.id.cv_start_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is reported on every tap, before any checks. It uses the
                // title stored in user info, not the one typed in the field, and page_show_time
                // holds the click time.
                AppWidgetClickEvent.build().setPageUid(StartLiveFragment.class).setWidgetUid("start_live_btn").putString("cmp_id", LiveApp.getInstance().getUserInfo().getUid())
                        .putString("cmp_type", "建材").putString("live_id", LiveApp.getInstance().getUserInfo().getChannelId())
                        .putString("live_title", LiveApp.getInstance().getUserInfo().getLiveTitle())
                        .putLong("page_show_time", System.currentTimeMillis()).report();
                // Chooses the request. If an activity code, channelId and live activity id all
                // exist, the preview-start call resumes that activity and needs no title or cover.
                // Otherwise a new start needs a non-null channelId, a non-empty liveTitle and a
                // non-null coverUrl. For example, with no activity code, a typed title and no
                // uploaded cover, the toast below is shown and no request is sent.
                if (LiveApp.getInstance().getUserInfo().getActivityCode() != null && channelId != null && LiveApp.getInstance().getUserInfo().getLiveActivityId() != null) {
                    new LivePreviewStartParams(channelId, LiveApp.getInstance().getUserInfo().getActivityCode(), shopId, LiveApp.getInstance().getUserInfo().getLiveActivityId()).queue(getContext(), new ReqCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            // Control passes to the host through StartLive, so the host must have
                            // set startLive before this callback fires.
                            startLive.Start();

                        }

                        @Override
                        public void onError(Error error) {
                            Log.e("测试测试", error.getErrorMsg());
                            ToastUtils.show(error.getErrorMsg());
                        }
                    });
                } else if (channelId != null && !StringUtils.isEmpty(liveTitle) && coverUrl != null) {
                    new LiveStartParams(coverUrl, channelId, liveTitle, shopId).queue(getContext(), new ReqCallback<LiveStartParams.AppActivityInfo>() {
                        @Override
                        public void onSuccess(LiveStartParams.AppActivityInfo activityInfo) {
                            Log.e("测试测试", activityInfo.getActivityCode());
                            LiveApp.getInstance().getUserInfo().setActivityCode(activityInfo.getActivityCode());
                            // The returned id is stored as a string, for example 345 becomes
                            // "345". Once the activity code and id are saved, the next tap takes
                            // the preview-start branch.
                            LiveApp.getInstance().getUserInfo().setLiveActivityId(activityInfo.getLiveActivityId() + "");
                            startLive.Start();
                        }

                        @Override
                        public void onError(Error error) {
                            Log.e("测试测试", error.getErrorMsg());
                            ToastUtils.show(error.getErrorMsg());
                        }
                    });
                } else {
                    ToastUtils.show("直播标题或封面为空");
                }
            }
        });
        etLivetitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps liveTitle equal to the field text on every edit, including the text set in
                // onViewCreated.
                liveTitle = s.toString();
            }
        });

        tvId = view.findViewById(R.id.tv_id_live);

        // The id must be longer than one character to be shown. A null or one-character id makes
        // the label row INVISIBLE, which keeps its space in the layout.
        if (LiveApp.getInstance().getUserInfo().getLiveActivityId() != null && LiveApp.getInstance().getUserInfo().getLiveActivityId().length() > 1) {
            tvId.setText("ID : " + LiveApp.getInstance().getUserInfo().getLiveActivityId());
        } else {
            view.findViewById(R.id.ll_label).setVisibility(View.INVISIBLE);
        }

        // Sets the starting microphone label from the view's current mute state. This needs
        // polyvRTMPView to be set already.
        if (!polyvRTMPView.isMute()) {
            tvMicro.setText("关闭麦克风");
        } else {
            tvMicro.setText("开启麦克风");
        }
        view.findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provider != null) {
                    provider.gotoProtocol();
                }
            }
        });

        // Once an activity code exists, the start button takes the preview path, which needs no
        // cover or title, so their inputs are hidden.
        if (LiveApp.getInstance().getUserInfo().getActivityCode() != null) {
            view.findViewById(R.id.rl_cover).setVisibility(View.GONE);
            view.findViewById(R.id.fl_title).setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taking coverUrl from the user info lets the start check pass without a new upload. The
        // stored URL is also loaded into the cover image.
        if (!StringUtils.isEmpty(LiveApp.getInstance().getUserInfo().getCoverUrl())) {
            coverUrl = LiveApp.getInstance().getUserInfo().getCoverUrl();
            TSDKImageLoader.with(getContext()).load(coverUrl).scaleType(TSDKScaleType.CenterCrop).setTransformation(new RoundedCornerTransform()).into(ivCover);
        }
        if (!StringUtils.isEmpty(LiveApp.getInstance().getUserInfo().getLiveTitle())) {
            liveTitle = LiveApp.getInstance().getUserInfo().getLiveTitle();
            // setText fires the title watcher, which writes the same value back into liveTitle.
            etLivetitle.setText(liveTitle);
        }
        // Applies the beauty effect at start, which matches the initial isBeauty value of true.
        polyvRTMPView.setEffect(new BeautyEffect(getContext()));
    }

    public PolyvRTMPView getPolyvRTMPView() {
        return polyvRTMPView;
    }

    public void setPolyvRTMPView(PolyvRTMPView polyvRTMPView) {
        this.polyvRTMPView = polyvRTMPView;
    }

    public interface StartLive {
        void Start();
    }


    /**
     * Joins the prefix and the account, for example "u1" gives "check_selected_u1".
     */
    private String getCheckSelectKey(String account) {
        return CHECK_SELECTED_PREFIX_KEY + account;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result with request code 1. It expects a list of files under
        // "photo_data" and uses only the first one, so an empty list would throw.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                final List<File> photos = (List<File>) data.getSerializableExtra("photo_data");
                UploadPicParams params = new UploadPicParams();
                params.file = photos.get(0).getPath();
                params.queue(getContext(), new ReqCallback<TPicResult>() {
                    @Override
                    public void onSuccess(TPicResult result) {
                        // The server path becomes coverUrl for the start request. The preview
                        // image, however, is loaded from the local file path.
                        coverUrl = result.getFilePath();
                        String url = photos.get(0).getPath();
                        TSDKImageLoader
                                .with(getContext())
                                .load(url)
                                .scaleType(TSDKScaleType.CenterCrop)
                                .setTransformation(new RoundedCornerTransform())
                                .into(ivCover);

                    }

                    @Override
                    public void onError(Error error) {

                        // On failure, coverUrl keeps its previous value, and the old cover stays
                        // valid for starting.
                        ToastUtils.show(error.getErrorMsg());
                    }
                });
            }
        }
    }

    /**
     * Reports the locally tracked beauty state, which mirrors the effect only while every toggle
     * goes through the beauty label's click handler.
     */
    public boolean getBeauty() {
        return isBeauty;
    }
}
