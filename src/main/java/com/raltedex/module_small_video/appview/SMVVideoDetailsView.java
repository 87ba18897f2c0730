/*
 * Shows one short video in a feed page. It plays the clip through a single, lazily built
 * TencentVodPlaySDK drawn into the TXCloudVideoView, and fills the cover, side bar, bottom info
 * and product widgets. Taps, long presses and share or operation choices become SmallVideoApi
 * calls, downloads and dialogs. A caller binds a model with setVideoInfo, which resets the player
 * and draws the cached model; when the view's tag is Direction.Center it also fetches a fresh
 * model, and success redraws everything and starts playback. Playback needs active true
 * (setActive) and paused false. The four stream listeners bound in the constructor turn player
 * events into cover, seek bar and play icon changes.
 */
package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.appview.LoadingProgressView;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.config.CacheSettings;
import com.raltedex.live.module.common.interfaces.UserFollowInfo;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.livesdk.common.VideoSize;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.player.TencentVodPlaySDK;
import com.sd.lib.network.NetworkUtils;
import com.raltedex.live.util.ClipboardHelper;
import com.raltedex.live.util.UrlHelper;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_live.model.User_shareResponse;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.dialog.CommodityDialog;
import com.raltedex.module_small_video.dialog.OperationDialog;
import com.raltedex.module_small_video.dialog.SMVRecommendProductDialog;
import com.raltedex.module_small_video.dialog.ShareDialog;
import com.raltedex.module_small_video.download.VideoDownloadTask;
import com.raltedex.module_small_video.download.VideoSaveTask;
import com.raltedex.module_small_video.model.SMVInviteInfoModel;
import com.raltedex.module_small_video.model.SMVReportTypeActModel;
import com.raltedex.module_small_video.model.SMVReportTypeModel;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.raltedex.module_small_video.model.SMVideoCommodityModel;
import com.raltedex.module_small_video.model.SMVideoDiggActModel;
import com.raltedex.module_small_video.model.SMVideoInfoDetailModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.model.SMVideoLiveInfoModel;
import com.raltedex.module_small_video.state.EmptyState;
import com.raltedex.module_small_video.state.VideoItem;
import com.raltedex.module_small_video.utils.SMVAtUserTextUtils;
import com.raltedex.module_small_video.view.AutoScaleTypeImageView;
import com.raltedex.api.PaymentApi;
import com.sd.lib.dialoger.FDialogerControl;
import com.sd.lib.dialogview.impl.FDialogProgressView;
import com.sd.lib.swipemenu.ext.InfiniteSwipeMenuHandler;
import com.sd.lib.utils.FViewUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * 视频播放详情
 */
public class SMVVideoDetailsView extends com.sd.libcore.view.FAppView implements View.OnLongClickListener,
        SMVRecommedProductSmallView.ProductCallback, SMVideoSideBarView.ActionCallback, SMVRecommendProductDialog.ProductCallback,
        OperationDialog.OnOperationClickListener, ShareDialog.ShareListener {
    /**
     * Marks this page as the one the feed is showing. The overridden start and resume in
     * getPlaySDK do nothing while it is false, so setActive gates all playback.
     */
    private boolean active = false;
    /**
     * Set from the player state after a single tap on the play area. startPlayback skips starting
     * while it is true, and resetPlayer clears it for each new video.
     */
    private boolean paused = false;
    private boolean initialized = false;
    /**
     * Counts taps inside the 400 ms window in onClick. Only a count of exactly one, when the
     * delayed runnable fires, changes playback.
     */
    private int tapCount = 0;//点击次数
    /**
     * hideLoadingAnimation forces the seek bar visible only while this is 0, so the bar is
     * restored once per showLoadingAnimation and not on every progress tick.
     */
    private int loadingState = 0;//0-加载中 1-加载完成
    /**
     * Copied from has_digg of the bound model. onClick checks it so a double tap sends one like
     * through the side bar and never a second.
     */
    private boolean hasDigg = false;//是否点过赞
    //评论对话框
    private CommodityDialog commentDialog;
    //分享的对话框
    private ShareDialog shareDialog;
    //操作对话框
    private OperationDialog operationDialog;
    //网络状态监听
    private com.sd.lib.network.NetworkReceiver networkListener = new com.sd.lib.network.NetworkReceiver() {
        @Override
        protected void onNetworkChanged(int networkType) {
            // Any type other than 1 shows the mobile-network toast, and pauses only when
            // CacheSettings reports enabled. A change back to type 1 calls startPlayback, which
            // still checks active, paused and the same network rule.
            if (networkType != 1) {
                com.obtenor.tmui.common.toast.InteractionToast.showMessage(SMVVideoDetailsView.this.getResources().getString(R.string.smv_network_mobile_tip));
                if (CacheSettings.getInstance().isEnabled()) {
                    //非WIFI网络，暂停播放
                    pausePlayback();
                }
            } else {
                startPlayback();
            }
        }
    };
    //视频信息刷新事件
    private final com.sd.lib.eventbus.FEventObserver<EmptyState> refreshEventObserver = new com.sd.lib.eventbus.FEventObserver<EmptyState>() {
        @Override
        public void onEvent(EmptyState event) {
            // The observer is tied to this view's lifecycle by setLifecycle. With no model bound
            // an EmptyState event does nothing; otherwise the current model is redrawn, comments
            // included, without a new request.
            if (videoInfo == null) {
                return;
            }
            bindVideoInfo(videoInfo);
        }
    }.setLifecycle(this);
    //视频界面
    private TXCloudVideoView playerView;
    //视频封面
    private ViewGroup coverContainer;
    private ImageView coverImage;
    //右边栏
    private SMVideoSideBarView sideBarView;
    //底部界面
    private SMVideoBottomView bottomView;
    //播放图标
    private ImageView playButton;
    //暂停，播放
    private View playPauseView;
    //点赞动画
    private SMVLikeView likeView;
    //加载中的View
    private LoadingProgressView loadingView;
    //下载进度
    private FDialogProgressView downloadProgressView;
    //视频播放时间进度条
    private SeekBar seekBar;
    //音量控制进度条
    private SeekBar volumeSeekBar;
    //自定义Loading
    private View loadingIndicatorView;
    //跟播放有关的
    private TencentVodPlaySDK playSDK;
    //视频素材下载
    private VideoDownloadTask materialDownloader;
    //视频保存下载
    private VideoSaveTask videoDownloader;
    //最简商品介绍
    public SMVRecommedProductSmallView recommendProductSmallView;
    //商品列表
    private SMVRecommendProductDialog recommendProductDialog;
    //音量键监听
    private com.sd.lib.eventact.observer.ActivityKeyEventObserver volumeKeyListener = new com.sd.lib.eventact.observer.ActivityKeyEventObserver() {
        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event) {
            // Volume keys are consumed here. Each key-down moves the music stream one step with
            // the platform feedback sound and flashes the volume bar; returning true stops further
            // handling. Key-up events and all other keys return false and pass on to the activity.
            AudioManager manager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                showVolumeBar();
                return true;
            }

            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                showVolumeBar();
                return true;
            }

            return false;
        }
    };

    /**
     * Inflates the layout, looks up the child views and wires the callbacks. Each of the four
     * stream listeners answers getTagForStream with getStreamTagView(), the same value the play
     * SDK is built with in getPlaySDK, and is bound with this view as its owner.
     */
    public SMVVideoDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_details);
        playerView = (TXCloudVideoView) findViewById(R.id.smv_video_Player);
        coverContainer = (ViewGroup) findViewById(R.id.fl_cover_container);
        sideBarView = (SMVideoSideBarView) findViewById(R.id.smv_sidebar_view);
        bottomView = (SMVideoBottomView) findViewById(R.id.smv_bottom_view);
        playButton = (ImageView) findViewById(R.id.smv_play_btn);
        playPauseView = findViewById(R.id.view_play_pause);
        likeView = (SMVLikeView) findViewById(R.id.smv_like_view);
        loadingView = (LoadingProgressView) findViewById(R.id.smv_progress_view);
        downloadProgressView = (FDialogProgressView) findViewById(R.id.smv_progress_download_view);
        seekBar = (SeekBar) findViewById(R.id.smv_seek_bar);
        volumeSeekBar = (SeekBar) findViewById(R.id.smv_volume_seekbar);
        loadingIndicatorView = findViewById(R.id.smv_loading_view);
        recommendProductSmallView = (SMVRecommedProductSmallView) findViewById(R.id.smv_recommend_product_small);
        recommendProductDialog = (SMVRecommendProductDialog) findViewById(R.id.smv_recommend_product);
        // Hardware volume keys in the host activity then act on the music stream, the same stream
        // the key observer and the volume bar use.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        playPauseView.setOnClickListener(this);
        playPauseView.setOnLongClickListener(this);
        sideBarView.setCallback(this);
        recommendProductSmallView.setCallback(this);
        recommendProductDialog.setCallback(this);
        //播放开始监听
        com.sd.lib.e.FStreamRegistry.getInstance().bindStream(playStartListener, this);
        //播放准备监听
        com.sd.lib.e.FStreamRegistry.getInstance().bindStream(playReadyListener, this);
        //进度监听
        com.sd.lib.e.FStreamRegistry.getInstance().bindStream(playProgressListener, this);
        //播放状态监听
        com.sd.lib.e.FStreamRegistry.getInstance().bindStream(playStateListener, this);
        // Outside LiveMainActivity the row holding the seek bar gets a bottom margin of 0.
        if (!(getActivity() instanceof LiveMainActivity)) {
            FViewUtil.setMarginBottom(findViewById(R.id.rl_seek_bar), 0);
        }
        recommendProductSmallView.setText(getResources().getString(R.string.smv_video_recommend_product_small_title));
        recommendProductSmallView.setIcon(R.drawable.smv_ic_comment_product);
    }

    /**
     * Created on the constructing thread and used only to delay and cancel restoreSeekBarRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Undoes showVolumeBar: the seek bar comes back and the volume bar and loading indicator are
     * hidden. It runs two seconds after the last volume key press.
     */
    private Runnable restoreSeekBarRunnable = new Runnable() {
        @Override
        public void run() {
            FViewUtil.setVisibility(seekBar, View.VISIBLE);
            FViewUtil.setVisibility(volumeSeekBar, View.GONE);
            FViewUtil.setVisibility(loadingIndicatorView, View.GONE);
        }
    };


    //视频信息
    private SMVideoInfoModel videoInfo;
    //置顶评论
    private SMVideoCommentModel topComment;
    //请求任务
    private com.sd.lib.http.HttpTask httpCall;
    //刷新页面数据的回调
    private RefreshCallback refreshCallback;
    //请求是否处理完毕
    private boolean requestFinished;

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Never returns null. Without a callback set, a no-op one is created and kept, so
     * refreshVideoInfo can call onRefresh without a check.
     */
    public RefreshCallback getRefreshCallback() {
        if (this.refreshCallback == null) {
            this.refreshCallback = new RefreshCallback() {
                @Override
                public void onRefresh(SMVideoInfoModel videoInfo) {

                }
            };
        }
        return refreshCallback;
    }

    //需要关注网络状态变化的组件
    public void registerNetworkListener() {
        networkListener.register(getContext());
    }

    public void unregisterNetworkListener() {
        networkListener.unregister(getContext());
    }

    /**
     * Order matters. resetPlayer first cancels the previous video's request and downloads and
     * clears the data source; then the top comment is taken from the new model, ready for the
     * showComments call that follows a successful refresh. Passing null leaves the player reset
     * and the side bar unclickable.
     */
    public void setVideoInfo(SMVideoInfoModel videoInfo) {
        this.videoInfo = videoInfo;
        //重置之前的数据信息
        resetPlayer();
        if (this.videoInfo != null) {
            //新赋的值
            topComment = this.videoInfo.getTop_comment();
            sideBarView.setCanClick(true);
            //绑定所有值
            showVideoInfo(this.videoInfo);
            //刷新视频信息
            refreshVideoInfo();
        } else {
            sideBarView.setCanClick(false);
        }
    }

    /**
     * Returns the view to a blank state. It cancels the in-flight request and both download tasks,
     * removes the cover so showCoverImage loads a fresh one, stops the player with a null data
     * source and hides the product widgets.
     */
    private void resetPlayer() {
        cancelRequest();
        cancelMaterialDownload();
        cancelVideoDownload();
        //移除封面
        removeCoverImage();
        //关闭播放
        getPlaySDK().prepare();
        getPlaySDK().stop();
        getPlaySDK().setDataSource((String) null);
        // Shows 0 of 100 with no animation. This also passes through hideLoadingAnimation, and the
        // ratio 0 never reaches the product dialog check.
        updateProgress(100, 0, false);
        playButton.setVisibility(View.GONE);
        hideLoading();
        hideDownloadProgress();
        paused = false;//清楚暂停状态
        recommendProductSmallView.setVisibility(GONE);
        recommendProductDialog.hideView();
    }

    /**
     * Acts only on a real change, so a repeated setActive(true) does not restart loading. active
     * is set before startPlayback because the overridden start and resume read it.
     */
    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            if (this.active) {
                startPlayback();
            } else {
                pausePlayback();
            }
        }
    }

    /**
     * The loading animation shows even when playback is then skipped. On network type 1 playback
     * may start; on any other type only when CacheSettings reports enabled. Example: mobile
     * network with isEnabled false leaves canPlay false and nothing starts; type 1 with paused
     * true also starts nothing.
     */
    public void startPlayback() {
        showLoadingAnimation();
        boolean isWiFiPlay = NetworkUtils.getNetworkType(getContext()) == 1;
        //没有登录和非WIFI情况下不播放
        boolean isLogin = CacheSettings.getInstance().isEnabled();
        boolean canPlay = true;//赋一个初值
        if (!isWiFiPlay) {
            canPlay = isLogin;
        }
        if (!paused && canPlay) {
            // Both calls go through the overrides in getPlaySDK, so they have no effect unless
            // active is true.
            getPlaySDK().start();
            getPlaySDK().resume();//页面继续显示
        }
    }

    public void pausePlayback() {
        getPlaySDK().pause();
    }

    /**
     * Called with (100, 0, false) on reset and with duration and position from the progress
     * listener. It always hides the loading animation first.
     */
    private void updateProgress(int max, int progress, boolean animate) {
        hideLoadingAnimation();
        seekBar.setMax(max);
        // The animated setProgress overload exists only from API 24 (N); older devices set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seekBar.setProgress(progress, animate);
        } else {
            seekBar.setProgress(progress);
        }
        // Converted to double so the ratio keeps its fraction. Example: 70 of 100 gives 0.7 and
        // may open the dialog; 50 of 100 gives 0.5 and does nothing. Any exception from the
        // division or the model chain is caught and printed, so a progress tick cannot crash the
        // view.
        double current = progress;
        double total = max;
        //播放过半了，显示视频带货信息
        try {
            // The product dialog opens once FMathUtil.divide(current, total, 2) is above 0.6, the dialog is not
            // already visible and the video has a commodity. It is checked again on every tick.
            if (com.sd.lib.utils.FMathUtil.divide(current, total, 2) > 0.6) {
                if (!recommendProductDialog.isDialogVisible() && videoInfo.getInfo().getVideo_commodity() != null) {
                    recommendProductDialog.showIfAllowed(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the player once, on first use, so every call site shares one instance until destroy.
     * The subclass shows a toast when no network is available but still starts, and ignores start
     * and resume while inactive; pause, stop and the other calls are not filtered. The instance
     * loops and starts at volume 0.2.
     */
    private TencentVodPlaySDK getPlaySDK() {
        if (playSDK == null) {
            playSDK = new TencentVodPlaySDK(getStreamTagView()) {
                @Override
                public void start() {
                    if (!NetworkUtils.isNetworkAvailable(SMVVideoDetailsView.this.getContext())) {
                        com.obtenor.tmui.common.toast.InteractionToast.showMessage("网络不给力！");
                    }
                    if (SMVVideoDetailsView.this.active) {
                        super.start();
                    }
                }

                @Override
                public void resume() {
                    if (SMVVideoDetailsView.this.active) {
                        super.resume();
                    }
                }
            };
            playSDK.setDisplayView(playerView);
            playSDK.setLooping(true);//循环播放
            playSDK.setVolume(0.2f);//默认音量
        }
        return playSDK;
    }

    /**
     * Cancels the pending info request, if any, and clears the handle, so a second call does
     * nothing.
     */
    private void cancelRequest() {
        if (httpCall != null) {
            httpCall.cancel();
            httpCall = null;
        }
    }

    /**
     * Sends a request only when a model is bound and the view's tag equals Direction.Center, so
     * feed pages bound ahead of time stay quiet. Any earlier request is cancelled first, so only
     * the latest response can rebind. requestFinished stays false until onFinish, and
     * getOperationDialog reads it.
     */
    private void refreshVideoInfo() {
        if (videoInfo == null) {
            return;
        }
        if (getTag() == null || !InfiniteSwipeMenuHandler.Direction.Center.equals(getTag())) {
            return;
        }
        cancelRequest();
        String videoId = videoInfo.getInfo().getWeibo_id();
        requestFinished = false;
        httpCall = SmallVideoApi.getVideoInfo(videoId, new EncryptedResponseCallback<SMVideoInfoModel>() {
            @Override
            public void onSuccess() {
                // A model that is not ok keeps the old model in the field, but the UI is still
                // rebound and playback still attempted. The refresh callback receives the new
                // model before it replaces the field.
                SMVideoInfoModel model = getActModel();
                if (model.isOk()) {
                    getRefreshCallback().onRefresh(model);
                    videoInfo = model;
                }
                //更新视频信息
                bindVideoInfo(videoInfo);
                //可以播放视频了
                startPlayback();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Marks the request done for getOperationDialog, which only then hands the model
                // to the operation dialog.
                requestFinished = true;
            }
        });
    }

    /**
     * Called after a refresh and by the event observer. showVideoInfo redraws the page and sets
     * the data source; showComments updates the comment dialog and copies invite info and comments
     * into the field.
     */
    private void bindVideoInfo(SMVideoInfoModel videoInfo) {
        showVideoInfo(videoInfo);
        showComments(videoInfo);
    }

    public interface RefreshCallback {
        void onRefresh(SMVideoInfoModel videoInfo);
    }

    /**
     * Needs a non-null model and info. setHasFocused gets true only when the author id differs
     * from UserCache.getUserId() and has_focus is 0, and the live badge shows whenever live_video
     * is present. Each call passes the video URL to the player again as its data source.
     */
    private void showVideoInfo(SMVideoInfoModel videoInfo) {
        SMVideoInfoDetailModel detailModel = videoInfo.getInfo();
        showCoverImage(detailModel);
        sideBarView.setUserIcon(detailModel.getHead_image());
        sideBarView.setHasFocused(!detailModel.getUser_id().equals(UserCache.getUserId()) && detailModel.getHas_focus() == 0);
        sideBarView.setHasDigg(detailModel.getHas_digg() == 1);
        sideBarView.setLikeCount(detailModel.getDigg_count());
        sideBarView.setCommentCount(detailModel.getComment_count());
        sideBarView.setShareCount(detailModel.getRepost_count());
        sideBarView.setLiveState(detailModel.getLive_video() != null);
        hasDigg = detailModel.getHas_digg() == 1;
        // The verified icon is passed only for authenticated authors; everyone else gets an empty
        // string.
        bottomView.bindUser(detailModel.isAuthenticated() ? detailModel.getV_icon() : "", detailModel.getNick_name(), detailModel.getCreate_time());
        bottomView.setVideoTitle(SMVAtUserTextUtils.processAtUserText(detailModel.getContent(), detailModel.getAt_user_list(), -1));
        //音频信息
        bottomView.setAudioInfo(videoInfo.getInfo().getAudio());
        getPlaySDK().setDataSource(detailModel.getVideo_url());
        //商品信息
        updateCommodity();
    }

    /**
     * Loads the cover once per video. coverImage stays non-null until removeCoverImage, so later
     * refreshes keep the current image and do not reload it.
     */
    private void showCoverImage(SMVideoInfoDetailModel detailModel) {
        if (coverImage == null) {
            coverImage = new AutoScaleTypeImageView(getContext());
            FViewUtil.replaceView(coverContainer, coverImage);
            String picurl = detailModel.getFirst_image();
            Glide.with(com.sd.lib.context.FContext.get()).load(picurl).into(coverImage);
            com.sd.libcore.utils.LogUtil.i("loadCoverImage " + this);
        }
    }

    /**
     * Clears the container and the field together, so the next showCoverImage builds and loads a
     * new image view.
     */
    private void removeCoverImage() {
        com.sd.libcore.utils.LogUtil.i("removeCoverImage " + this);
        coverContainer.removeAllViews();
        coverImage = null;
    }

    /**
     * When the model has a comment list and a top comment exists, the dialog is created if needed
     * and opened with the top comment at index 0 of that list. The last two lines copy into the
     * field, which must be non-null here.
     */
    private void showComments(SMVideoInfoModel videoInfo) {
        if (commentDialog != null) {
            commentDialog.setVideoInfo(videoInfo);
        }
        List<SMVideoCommentModel> commentModels = videoInfo.getComment_list();

        //添加自己的置顶评论
        if (commentModels != null && topComment != null) {
            ensureCommentDialog();
            commentDialog.setVideoInfo(videoInfo);
            commentModels.add(0, topComment);
            commentDialog.showDialog();
        }

        //赋值操作
        this.videoInfo.setInvite_info(videoInfo.getInvite_info());
        this.videoInfo.setComment_list(videoInfo.getComment_list());
    }

    //显示商品信息
    private void updateCommodity() {
        // Without a commodity both product views are hidden. With one, the small entry is shown
        // and the dialog gets the item, but the dialog itself opens only from updateProgress past
        // 0.6 or from onProductClick.
        SMVideoCommodityModel commodity = videoInfo.getInfo().getVideo_commodity();
        if (commodity == null) {
            FViewUtil.setVisibility(recommendProductSmallView, View.GONE);
            FViewUtil.setVisibility(recommendProductDialog, View.GONE);
            return;
        }
        //只有在商品不为空的情况下才去显示
        recommendProductSmallView.setVisibility(VISIBLE);
        recommendProductDialog.setCommodify(commodity);
    }

    /**
     * Creates the comment dialog against the host activity on first use; later calls reuse the
     * same instance.
     */
    private void ensureCommentDialog() {
        if (commentDialog == null) {
            commentDialog = new CommodityDialog(getActivity());
        }
    }

    /**
     * Creates the dialog once and reuses it. It receives the current model only after the info
     * request has finished; before that it keeps whatever model it last received.
     */
    private OperationDialog getOperationDialog() {
        if (operationDialog == null) {
            operationDialog = new OperationDialog(getActivity());
            operationDialog.setCallback(this);
        }
        if (requestFinished) {
            operationDialog.setVideoInfo(videoInfo);
        }
        return operationDialog;
    }

    /**
     * A double tap seen by the like view sends one like through the side bar while hasDigg is
     * false. Taps on the play area are judged 400 ms after each tap. Example: one tap leaves the
     * count at 1 and playback toggles; taps at 0 and 200 ms leave the count at 2 when the first
     * runnable fires, so nothing toggles.
     */
    @Override
    public void onClick(View v) {
        if (likeView.doubleTapped && !hasDigg) {
            sideBarView.clickLike();
            hasDigg = true;
        }
        if (v == playPauseView) {
            tapCount++;
            //做个400毫秒的延时
            com.sd.lib.utils.FHandlerManager.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果是一次点击，那就是切换状态
                    if (tapCount == 1) {
                        // paused is read from the player state right after release(). Paused or
                        // Idle sets it true, which keeps startPlayback from starting until a later
                        // single tap gives another state.
                        getPlaySDK().release();
                        IPlaySDK.PlayState state = getPlaySDK().getPlayState();
                        paused = state == IPlaySDK.PlayState.Paused || state == IPlaySDK.PlayState.Idle;
                    }
                    // Clears every pending callback on the handler FHandlerManager returns,
                    // including the second tap's later runnable, then resets the count for the
                    // next gesture.
                    com.sd.lib.utils.FHandlerManager.getMainHandler().removeCallbacksAndMessages(null);
                    tapCount = 0;
                }
            }, 400);//如果400毫秒时间内没有点击那就默认是切换动作吧
        }
    }

    /**
     * While either download task reports isDownloaded, the long press is consumed and no menu
     * opens. Otherwise the operation dialog opens, with the model handed over as in
     * getOperationDialog. Returning true in every case keeps the click listener from firing as
     * well.
     */
    @Override
    public boolean onLongClick(View v) {
        //长按时候，如果正在保存或者加载素材是不允许操作的
        if (videoDownloader != null && videoDownloader.isDownloaded()) {
            return true;
        }
        if (materialDownloader != null && materialDownloader.isDownloaded()) {
            return true;
        }
        getOperationDialog().getDialoger().showDialog();
        return true;
    }

    @Override
    public void onPlayWatchClick() {

    }

    @Override
    public void onUserIconClick() {
        // A live_video entry means the author's live room is joined. Its room_id must be a numeric
        // string for Integer.valueOf. Without that entry the author's home page opens.
        SMVideoLiveInfoModel liveInfoModel = videoInfo.getInfo().getLive_video();
        if (liveInfoModel != null) {
            //有视频模型，代表在直播
            JoinLiveData joinLiveData = new JoinLiveData();
            joinLiveData.setRoomId(Integer.valueOf(liveInfoModel.getRoom_id()));
            joinLiveData.setCreatorId(liveInfoModel.getUser_id());
            joinLiveData.setLoadingVideoImageUrl(liveInfoModel.getLive_image());
            LiveModuleHelper.joinLive(joinLiveData, getActivity());
        } else {
            //没有直播的时候，点击头像应该去个人主页
            LiveModuleHelper.openHomePage(getActivity(), videoInfo.getInfo().getUser_id());
        }
    }

    @Override
    public void onFocusClick() {
        // Read before the request, so the toast reflects the state at the moment of the tap. On
        // success the model is fetched again, updating has_focus and the button.
        boolean isFollowed = videoInfo.getInfo().getHas_focus() == 1;
        SmallVideoApi.followUser(videoInfo.getInfo().getUser_id(), videoInfo.getInfo().getWeibo_id(),
                new EncryptedResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess() {
                        if (getActModel().isOk()) {
                            if (isFollowed) {
                                com.obtenor.tmui.common.toast.InteractionToast.showMessage("取消关注成功！");
                            } else {
                                com.obtenor.tmui.common.toast.InteractionToast.showMessage("关注成功！");
                            }
                            refreshVideoInfo();
                        }
                    }
                });
    }

    @Override
    public void onLikeClick(boolean isLiked) {
        // The request is built from the weibo id alone. On success refreshVideoInfo reloads the
        // like count and state; otherwise a toast is shown.
        SmallVideoApi.publishWeiboComment(videoInfo.getInfo().getWeibo_id(),
                new EncryptedResponseCallback<SMVideoDiggActModel>() {
                    @Override
                    public void onSuccess() {
                        if (getActModel().isOk()) {
                            refreshVideoInfo();
                        } else {
                            com.obtenor.tmui.common.toast.InteractionToast.showMessage("啊喔，点赞失败了哦！");
                        }
                    }
                });
    }

    @Override
    public void onCommentClick() {
        // Creates or reuses the comment dialog and hands it the current model before showing it,
        // so it always shows this page's video.
        ensureCommentDialog();
        commentDialog.setVideoInfo(videoInfo);
        commentDialog.showDialog();
    }

    @Override
    public void onShareClick() {
        // Builds the link details from the model's invite info, which must be non-null, and passes
        // them to PaymentApi.api.share.
        SMVInviteInfoModel infoModel = videoInfo.getInvite_info();
        UserFollowInfo userFollowInfo = new UserFollowInfo();
        userFollowInfo.setDetail(new UserFollowInfo.LinkInfo(infoModel.getClickUrl(), infoModel.getImageUrl(), infoModel.getTitle(), infoModel.getContent()));
        //这次是分享视频的了
        PaymentApi.api.share(userFollowInfo);
    }

    @Override
    public void onShare(SMVShareItemView.ShareType type) {
        // Handles choices from ShareDialog. Platform entries go to shareToPlatform and report
        // entries fetch report types first. The three operation entries are refused with a toast
        // while either download task reports isDownloaded, so only one transfer runs at a time.
        switch (type) {
            case WECHAT:
            case WECHAT_FRIENDS://朋友圈
            case MICRO_BLOG://微博
            case QQ:
            case QQ_ZONE: {
                shareToPlatform(type);
            }
            break;
            case REPORT_USER: {
                showReportDialog(true);
            }
            break;
            case REPORT_VIDEO: {
                showReportDialog(false);
            }
            break;
            case REPORT_DELETE: {
                showDeleteDialog();
            }
            break;
            case OPERATION_DOWLOAD: {
                if ((videoDownloader != null && videoDownloader.isDownloaded()) ||
                        (materialDownloader != null && materialDownloader.isDownloaded())) {
                    com.obtenor.tmui.common.toast.InteractionToast.showMessage("视频正在下载中，请勿重复操作！");
                } else {
                    downloadVideo();//下载视频
                }
            }
            break;
            case OPERATION_UNLIKE: {
                if ((videoDownloader != null && videoDownloader.isDownloaded()) ||
                        (materialDownloader != null && materialDownloader.isDownloaded())) {
                    com.obtenor.tmui.common.toast.InteractionToast.showMessage("视频正在下载中，请稍后！");
                } else {
                    unlikeVideo();//不喜欢
                }
            }
            break;
            case OPERATION_FOLLOW: {
                if ((videoDownloader != null && videoDownloader.isDownloaded()) ||
                        (materialDownloader != null && materialDownloader.isDownloaded())) {
                    com.obtenor.tmui.common.toast.InteractionToast.showMessage("视频正在下载中，请稍后！");
                } else {
                    downloadMaterial();//下载跟拍素材
                }
            }
            break;
            case OPERATION_COPY_URL: {
                copyUrl();//复制链接
            }
            break;
            default:
                break;
        }
        // Runs after every choice, default included. The dialog is closed only if one has been
        // set.
        if (shareDialog != null) {
            shareDialog.closeDialog();
        }
    }

    private void shareToPlatform(SMVShareItemView.ShareType type) {
    }

    private void shareVideo(String name) {
        SmallVideoApi.shareWeibo(videoInfo.getInfo().getWeibo_id(), name, new EncryptedResponseCallback<User_shareResponse>() {
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Report types come from the server first, and nothing opens if the response is not ok. The
     * tapped position indexes the same list the items were built from, so both must keep one
     * order. The type's name is sent as the reason, and the dialog closes after one choice.
     */
    private void showReportDialog(final boolean isReportUser) {
        SmallVideoApi.getReportTypes(new EncryptedResponseCallback<SMVReportTypeActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    final List<SMVReportTypeModel> list = getActModel().getList();
                    final com.sd.lib.dialogview.impl.TipoffDialog dialog = new com.sd.lib.dialogview.impl.TipoffDialog(SMVVideoDetailsView.this.getContext());
                    dialog.setCallback(new com.sd.lib.dialogview.FDialogMenuView.Callback() {
                        @Override
                        public void onClickItem(View view, int position, com.sd.lib.dialogview.FDialogMenuView dialogView) {
                            SMVReportTypeModel model = list.get(position);
                            if (isReportUser) {
                                reportUser(model.getName());
                            } else {
                                reportVideo(model.getName());
                            }
                            dialog.getDialoger().closeDialog();
                        }
                    });
                    dialog.setItems(list.toArray());
                    dialog.getDialoger().showDialog();
                }
            }
        });
    }

    private void reportUser(String reason) {
        SmallVideoApi.reportUser(videoInfo.getInfo().getUser_id(), reason,
                new EncryptedResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess() {

                    }
                });
    }

    /**
     * Sends the author id, the weibo id and the chosen reason name.
     */
    private void reportVideo(String reason) {
        SmallVideoApi.reportWeibo(videoInfo.getInfo().getUser_id(), videoInfo.getInfo().getWeibo_id(), reason,
                new EncryptedResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess() {

                    }
                });
    }

    /**
     * Asks for confirmation before deleting; back or a touch outside dismisses it. After the
     * delete request succeeds, a VideoItem carrying this model and the host activity's simple
     * class name is posted on the default FEventBus.
     */
    private void showDeleteDialog() {
        com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
        dialog.setTextContent("您确定删除当前视频吗？");
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {

            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialogView) {
                super.onClickConfirm(v, dialogView);
                SmallVideoApi.deleteWeibo(videoInfo.getInfo().getWeibo_id(), new EncryptedResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess() {
                        VideoItem videoItem = new VideoItem();
                        videoItem.videoInfo = videoInfo;
                        videoItem.videoPath = getActivity().getClass().getSimpleName();
                        com.sd.lib.eventbus.FEventBus.getDefault().post(videoItem);
                    }
                });
            }
        });
        FDialogerControl dialoger = dialog.getDialoger();
        dialoger.setCancelable(true);
        dialoger.setCanceledOnTouchOutside(true);
        dialoger.showDialog();
    }

    private void toggleLoading() {
        if (downloadProgressView.isShown()) {
            hideLoading();
        } else {
            FViewUtil.setVisibility(loadingView, View.VISIBLE);
            loadingView.startLoading();
        }
    }

    /**
     * Hides and stops the spinner. It is called on reset, when a seek completes, before download
     * progress shows and on destroy.
     */
    private void hideLoading() {
        FViewUtil.setVisibility(loadingView, View.GONE);
        loadingView.stopLoading();
    }

    /**
     * Download progress replaces the spinner, and each progress callback updates the same text.
     */
    private void showDownloadProgress(String msg) {
        hideLoading();
        FViewUtil.setVisibility(downloadProgressView, View.VISIBLE);
        downloadProgressView.setTextMsg(msg);
    }

    private void hideDownloadProgress() {
        FViewUtil.setVisibility(downloadProgressView, View.GONE);
    }

    /**
     * Saves the current video URL and returns early on a missing model or empty URL. Any earlier
     * save task is cancelled first. When the player already knows the video size, its width and
     * height go to the task. Success and failure both just hide the progress view.
     */
    private void downloadVideo() {
        if (videoInfo == null) {
            return;
        }
        String downloadUrl = videoInfo.getInfo().getVideo_url();
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        cancelVideoDownload();
        VideoSize size = getPlaySDK().getVideoSize();
        if (size == null) {
            videoDownloader = new VideoSaveTask(downloadUrl);
        } else {
            videoDownloader = new VideoSaveTask(downloadUrl, size.width, size.height);
        }
        videoDownloader.callbackHolder.set(new VideoSaveTask.SaveCallback() {
            @Override
            public void onProgress(String msg) {
                showDownloadProgress(msg);
            }

            @Override
            public void onSaved() {
                hideDownloadProgress();
            }

            @Override
            public void onFailed(String msg) {
                hideDownloadProgress();
            }
        });
        videoDownloader.run();
    }

    private void cancelVideoDownload() {
        if (videoDownloader != null) {
            videoDownloader.cancel();
            videoDownloader = null;
        }
    }

    /**
     * Marks the video as not interesting. After success it posts the same kind of VideoItem event
     * as deletion, with this model and the host activity's simple class name.
     */
    private void unlikeVideo() {
        SmallVideoApi.markNotInterested(videoInfo.getInfo().getWeibo_id(), new EncryptedResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess() {
                VideoItem item = new VideoItem();
                item.videoInfo = videoInfo;
                item.videoPath = getActivity().getClass().getSimpleName();
                com.sd.lib.eventbus.FEventBus.getDefault().post(item);
            }
        });
    }

    /**
     * Works like downloadVideo but through VideoDownloadTask, which reports a percentage: progress
     * 42 shows the material text followed by 42%. Failure hides the progress and shows a toast.
     */
    private void downloadMaterial() {
        if (videoInfo == null) {
            return;
        }
        String downloadUrl = videoInfo.getInfo().getVideo_url();
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        cancelMaterialDownload();
        materialDownloader = new VideoDownloadTask(downloadUrl);
        materialDownloader.callbackHolder.set(new VideoDownloadTask.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                showDownloadProgress("正在加载跟拍素材" + progress + "%");
            }

            @Override
            public void onComplete() {
                hideDownloadProgress();
            }

            @Override
            public void onFailed(String msg) {
                hideDownloadProgress();
                com.obtenor.tmui.common.toast.InteractionToast.showMessage("加载跟拍素材失败");
            }
        });
        materialDownloader.run();
    }

    private void cancelMaterialDownload() {
        if (materialDownloader != null) {
            materialDownloader.cancel();
            materialDownloader = null;
        }
    }

    /**
     * Copies the share field of the invite info, which must be non-null.
     */
    private void copyUrl() {
        ClipboardHelper.getInstance().copy(videoInfo.getInvite_info().getShare());
    }

    /**
     * The volume key observer is registered against the host activity on each attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //设置音量回调
        volumeKeyListener.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window pauses through setActive(false) and cancels both downloads. The info
        // request and the player are cleaned up only when the activity is destroyed.
        super.onDetachedFromWindow();
        setActive(false);
        cancelMaterialDownload();
        cancelVideoDownload();
    }

    /**
     * The small product entry opens the dialog with false; the progress path in updateProgress
     * passes true.
     */
    @Override
    public void onProductClick() {
        recommendProductDialog.showIfAllowed(false);
    }

    /**
     * Collect-detail URLs open the routed page with a fixed title; any other commodity URL opens
     * in LiveWebViewActivity with the URL as an extra.
     */
    @Override
    public void onProductClick(SMVideoCommodityModel item) {
        if (UrlHelper.isCollectDetailUrl(item.getCommodity_url())) {
            ARouter.getInstance().build("/base/web/collect/detail")
                    .withString("url", item.getCommodity_url())
                    .withString("title", "选购商品详情")
                    .navigation();
        } else {
            Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
            intent.putExtra("url", item.getCommodity_url());
            getActivity().startActivity(intent);
        }
    }

    /**
     * Handles the long-press menu. Only download, video report and not-interested are acted on,
     * and unlike onShare these run without the download-in-progress check.
     */
    @Override
    public void onOperationClick(SMVShareItemView.ShareType shareType) {
        switch (shareType) {
            case OPERATION_DOWLOAD: {
                downloadVideo();
            }
            break;
            case REPORT_VIDEO: {
                showReportDialog(false);
            }
            break;
            case OPERATION_UNLIKE: {
                unlikeVideo();
            }
            break;
        }
    }

    public void setShowCreateTime(boolean showCreateTime) {
        bottomView.setShowCreateTime(showCreateTime);
    }

    /**
     * Swaps the seek bar for a volume bar showing the music stream's level out of its maximum, for
     * example 7 of 15. Each press removes the pending restore and schedules it again, so the bar
     * stays until two seconds after the last press.
     */
    private void showVolumeBar() {
        FViewUtil.setVisibility(seekBar, GONE);
        FViewUtil.setVisibility(volumeSeekBar, VISIBLE);
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(max);
        volumeSeekBar.setProgress(current);
        if (restoreSeekBarRunnable != null) {
            handler.removeCallbacks(restoreSeekBarRunnable);
        }
        handler.postDelayed(restoreSeekBarRunnable, 2000);
    }

    /**
     * Bound as the seek-complete listener: a finished seek hides the spinner and marks audio as
     * playing in the side bar.
     */
    private final IPlaySDK.SeekCompleteListener playStartListener = new IPlaySDK.SeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            hideLoading();
            sideBarView.setAudioPlaying(true);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> targetClass) {
            return getStreamTagView();
        }
    };

    /**
     * Bound as the completion listener: when the clip completes, the cover is hidden.
     */
    private final IPlaySDK.CompletionListener playReadyListener = new IPlaySDK.CompletionListener() {
        @Override
        public void onCompletion() {
            FViewUtil.setVisibility(coverImage, View.GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> targetClass) {
            return getStreamTagView();
        }
    };

    /**
     * Every tick hides the cover and passes duration and position, cast from long to int, to
     * updateProgress, which also decides when the product dialog appears.
     */
    private final IPlaySDK.ProgressListener playProgressListener = new IPlaySDK.ProgressListener() {
        @Override
        public void onProgress(long duration, long progress) {
            FViewUtil.setVisibility(coverImage, View.GONE);
            updateProgress((int) duration, (int) progress, true);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> targetClass) {
            return getStreamTagView();
        }
    };

    private final IPlaySDK.PlayStateListener playStateListener = new IPlaySDK.PlayStateListener() {
        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> targetClass) {
            return getStreamTagView();
        }

        @Override
        public void onPlayStateChanged(IPlaySDK.PlayState playState) {
            // Paused and Idle show the play icon and turn off the side bar's audio indicator;
            // every other state hides the icon and turns it on.
            if (playState == IPlaySDK.PlayState.Paused || playState == IPlaySDK.PlayState.Idle) {
                playButton.setVisibility(VISIBLE);
                sideBarView.setAudioPlaying(false);
            } else {
                playButton.setVisibility(GONE);
                sideBarView.setAudioPlaying(true);
            }
        }
    };

    /**
     * Replaces the seek bar with the animated indicator and resets loadingState, so the next
     * updateProgress brings the bar back.
     */
    private void showLoadingAnimation() {
        FViewUtil.setVisibility(seekBar, GONE);
        FViewUtil.setVisibility(loadingIndicatorView, VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_smv_loading);
        animation.setInterpolator(new AccelerateInterpolator());
        loadingIndicatorView.startAnimation(animation);
        loadingState = 0;
    }

    /**
     * Called on every progress update. The seek bar is forced visible only on the first call after
     * showLoadingAnimation, so later ticks leave a shown volume bar in place until its restore
     * runs.
     */
    private void hideLoadingAnimation() {
        if (loadingState == 0) {
            FViewUtil.setVisibility(seekBar, VISIBLE);
        }
        FViewUtil.setVisibility(loadingIndicatorView, GONE);
        loadingIndicatorView.clearAnimation();
        loadingState = 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stopped host activity pauses the player directly, whatever the active flag says.
        pausePlayback();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resumed host activity calls startPlayback, which still obeys active, paused and the
        // network rule.
        startPlayback();
    }

    /**
     * Final cleanup. It cancels the request, destroys the player (getPlaySDK builds one first if
     * none exists), and removes the pending volume-bar restore and the indicator animation.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        cancelRequest();
        getPlaySDK().destroy();
        hideLoading();
        handler.removeCallbacks(restoreSeekBarRunnable);
        loadingIndicatorView.clearAnimation();
    }
}
