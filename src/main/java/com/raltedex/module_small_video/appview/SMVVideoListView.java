/*
 * Base tab view that loads a paged small-video list into an SMVVideoControlView, with
 * pull-to-refresh at both ends and a card that shows publish progress. requestData gets the page
 * number from FPageHolder, records isLoadMore, and calls doRequest, which cancels any pending
 * request first. The shared callback sets isRequesting to block duplicate requests, updates the
 * page holder, appends or replaces data, and on finish clears the flag and stops refreshing. Index
 * changes in the control view trigger load-more at the last item and switch which pull directions
 * are allowed. A stream callback drives the publish card.
 */
package com.raltedex.module_small_video.appview;

import android.app.LocalActivityManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness;
import com.raltedex.module_main.appview.LiveTabBaseView;
import com.raltedex.module_small_video.common.SMVCommonInterface;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.model.SMVideoListActModel;
import com.sd.lib.circularpgb.FCircularProgressBar;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.libcore.utils.LogUtil;

import java.util.List;

public class SMVVideoListView extends LiveTabBaseView {

    /**
     * FPageHolder tracks the current page and whether a next page exists. isRequesting is true
     * from the callback's onStart until its onFinish.
     */
    private final FPageHolder mPageHolder = new FPageHolder();
    private boolean isRequesting = false;

    private ImageView iv_cover;
    private TextView tv_progress;
    private CardView cv_video;
    private FCircularProgressBar pgb_progress;

    private FPullToRefreshView mViewPullToRefresh;
    protected SMVVideoControlView mVideoControlView;

    protected RequestHandler mRequestHandler;
    /**
     * The single callback reads this field to know whether the response should append or replace,
     * so requestData sets it before each request.
     */
    protected boolean isLoadMore;
    protected final AppRequestCallback<SMVideoListActModel> mRequestCallback = new AppRequestCallback<SMVideoListActModel>() {
        @Override
        public void onStart() {
            super.onStart();
            isRequesting = true;
        }

        @Override
        public void onSuccess() {
            SMVideoListActModel actModel = getActModel();
            if (actModel.isOk()) {
                List<SMVideoInfoModel> listVideo = actModel.getList();
                // has_next equal to 1 means another page exists, and any other value means none.
                boolean hasNext = actModel.getHas_next() == 1 ? true : false;
                // The page holder is updated before the emptiness check, so an empty load-more
                // still records the page result and has-next flag.
                mPageHolder.onSuccess(isLoadMore).setHasData(listVideo).setHasNextPage(hasNext).update();

                if (isLoadMore) {
                    if (FCollectionUtil.isEmpty(listVideo)) {
                        return;
                    }
                    mVideoControlView.appendData(listVideo);
                } else {
                    // A refresh replaces the control view's data even when the returned list is
                    // empty.
                    mVideoControlView.setData(listVideo);
                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            isRequesting = false;
            mViewPullToRefresh.stopRefreshing();
        }
    };

    /**
     * 视频发布功能
     */
    private SmvPublishBusiness.RequestPublishVideoCallback mRequestPublishVideoCallback = new SmvPublishBusiness.RequestPublishVideoCallback() {
        @Override
        public void onPublishStart(String previewImgUrl) {
            cv_video.setVisibility(View.VISIBLE);
            GlideUtil.load(previewImgUrl).into(iv_cover);
        }

        @Override
        public void onPublishProgress(float progress) {
            // Progress is truncated and then capped at 100. For example, 57.9 becomes 57 and 103.2
            // becomes 100.
            int progressInt = (int) progress;
            if (progressInt > 100) {
                progressInt = 100;
            }
            tv_progress.setText(progressInt + "%");
            pgb_progress.setProgress(progressInt);
        }

        @Override
        public void onRequestSuccess() {
            // The card is hidden both on success and on finish, so it disappears whether or not
            // the upload succeeded.
            cv_video.setVisibility(View.GONE);
        }

        @Override
        public void onRequestFinish() {
            cv_video.setVisibility(View.GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamApi) {
            return null;
        }
    };


    public SMVVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_list);
        mViewPullToRefresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        mVideoControlView = (SMVVideoControlView) findViewById(R.id.smv_video_controller);

        cv_video = (CardView) findViewById(R.id.cv_video);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        pgb_progress = (FCircularProgressBar) findViewById(R.id.pgb_progress);
        pgb_progress.setProgressColor(getResources().getColor(R.color.white));

        register();

        // Registers the publish callback with FStreamManager, bound to this view.
        FStreamManager.getInstance().bindStream(mRequestPublishVideoCallback, this);

    }

    private void register() {
        // Both pull directions start enabled, and onIndexChanged narrows them later.
        mViewPullToRefresh.setMode(PullToRefreshView.Mode.PULL_BOTH);
        mViewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView) {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView) {
                requestData(true);
            }
        });

        mVideoControlView.setCallback(new SMVVideoControlView.Callback() {
            @Override
            public void onIndexChanged(int index, SMVideoInfoModel model) {
                // Reaching the last item requests the next page; for example, with count 10, index
                // 9 loads more. The mode then depends on position: with 1 or fewer items both
                // directions are allowed, the first item allows only header pull, the last allows
                // only footer pull, and middle items disable pulling. With count 5, index 0 is
                // header, index 4 is footer and index 2 is disabled.
                final int count = mVideoControlView.getData().size();
                LogUtil.i("onIndexChanged index:" + index + " size:" + count);
                if (count > 0 && index >= 0) {
                    if (index >= count - 1) {
                        requestData(true);
                    }
                }

                if (count <= 1) {
                    mViewPullToRefresh.setMode(PullToRefreshView.Mode.PULL_BOTH);
                } else if (index == 0) {
                    mViewPullToRefresh.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
                } else if (index == (count - 1)) {
                    mViewPullToRefresh.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
                } else {
                    mViewPullToRefresh.setMode(PullToRefreshView.Mode.PULL_DISABLE);
                }
            }
        });
    }

    public void setLocalActivityManager(LocalActivityManager localActivityManager) {
        mVideoControlView.setLocalActivityManager(localActivityManager);
    }

    /**
     * Cancels the pending request and clears the handler so that a second call does nothing.
     */
    protected void cancelRequest() {
        if (mRequestHandler == null) {
            return;
        }
        mRequestHandler.cancel();
        mRequestHandler = null;
    }

    public void requestData(boolean isLoadMore) {
        // Any call made while a request is in flight is dropped, including a header refresh during
        // a load-more.
        if (isRequesting) {
            return;
        }

        // FPageHolder picks the next page for load-more or the first page for a refresh.
        int page = mPageHolder.getPageForRequest(isLoadMore);
        this.isLoadMore = isLoadMore;
        doRequest(page, mRequestCallback);
    }

    /**
     * Any pending request is cancelled before a new one starts. Subclasses can override this to
     * call a different endpoint with the same callback.
     */
    protected void doRequest(int page, AppRequestCallback<SMVideoListActModel> callback) {
        cancelRequest();
        mRequestHandler = SMVCommonInterface.requestSmallVideoList(page, callback);
    }

    /**
     * Only forwards the flag to the control view.
     */
    public void setActive(boolean active) {
        mVideoControlView.setActive(active);
    }


    @Override
    protected void onLoopRun() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each time the view is attached to a window it requests the first page, unless a request
        // is already in flight.
        requestData(false);
    }

    @Override
    protected void onRoomClosed(int roomId) {

    }

}
