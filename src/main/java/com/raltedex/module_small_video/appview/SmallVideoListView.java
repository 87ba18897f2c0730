/*
 * Pages short videos from the server into a video controller, with pull-to-refresh at the header
 * and footer, and shows a card with the progress of a video being published. Attaching to the
 * window loads the list, and pulling or reaching the last video calls loadVideoList. That method
 * picks the page from the page holder and sends it through requestPage, which first cancels any
 * stored request. The shared listCallback sets and clears the loading guard and then either
 * replaces or appends the controller's data, depending on the refreshing flag. The current index
 * decides which pull directions are enabled.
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
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.smv.publish.business.VideoPublisher.UploadCallback;
import com.raltedex.module_main.appview.LiveBaseTabView;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.model.SMVideoListActModel;
import com.sd.lib.circularpgb.FCircularProgressBar;
import com.sd.lib.stream.FStream;
import com.sd.lib.e.FStreamRegistry;
import com.sd.lib.holder.page.PageHolder;
import com.sd.lib.http.HttpTask;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.libcore.utils.LogUtil;

import java.util.List;

/**
 * 视频列表控件
 */
public class SmallVideoListView extends LiveBaseTabView
{
    private FPullToRefreshView pullToRefreshView;
    protected SMVVideoControlView videoControlView;

    /**
     * Decides which page to request next and is updated by listCallback after each ok response.
     */
    private final PageHolder pageHolder = new PageHolder();
    protected HttpTask request;

    /**
     * Set in listCallback.onStart and cleared in onFinish; while it is true, loadVideoList ignores
     * calls, so the same page is not requested twice.
     */
    private boolean loading = false;
    /**
     * Holds the isLoadMore argument of the last loadVideoList call: true means the response is
     * appended, false means it replaces the list.
     */
    protected boolean refreshing;

    /***
     * 视频发布回调
     */
    private UploadCallback uploadCallback = new UploadCallback()
    {
        @Override
        public void onStart(String filePath)
        {
            videoCard.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(filePath).into(coverImage);
        }

        @Override
        public void onProgress(float progress)
        {
            // The cast truncates, so 42.9 shows as 42%, and a value such as 120 is capped at 100
            // so the text and the ring never go past full.
            int progressInt = (int) progress;
            if (progressInt > 100)
            {
                progressInt = 100;
            }
            progressText.setText(progressInt + "%");
            progressBar.setProgress(progressInt);
        }

        @Override
        public void onPublishSuccess()
        {
            videoCard.setVisibility(View.GONE);
        }

        @Override
        public void onPublishFinish()
        {
            // The card is hidden here as well as in onPublishSuccess, so a publish that ends
            // without a success call still removes it.
            videoCard.setVisibility(View.GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return null;
        }
    };
    /**
     * 视频发布控制
     */
    private CardView videoCard;
    private ImageView coverImage;
    private TextView progressText;
    private FCircularProgressBar progressBar;

    public SmallVideoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_list);

        pullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        videoControlView = (SMVVideoControlView) findViewById(R.id.smv_video_controller);
        //视频发布控制
        videoCard = (CardView) findViewById(R.id.cv_video);//整个长宽区域
        coverImage = (ImageView) findViewById(R.id.iv_cover);//封面
        progressText = (TextView) findViewById(R.id.tv_progress);//进度文字显示
        progressBar = (FCircularProgressBar) findViewById(R.id.pgb_progress);//圆形进度条
        progressBar.setProgressColor(getResources().getColor(R.color.white));
        // Despite its name, this only installs the pull and index-change callbacks, which need the
        // views found above.
        stopLoop();

        // Registers uploadCallback with the stream registry, passing this view, so upload events
        // from the publisher drive the progress card.
        FStreamRegistry.getInstance().bindStream(uploadCallback, this);//绑定事件
    }

    //初始化下拉刷新和视频切换回调
    private void stopLoop()
    {
        // Both directions start enabled, and onIndexChanged narrows this once the controller
        // reports a position.
        pullToRefreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        pullToRefreshView.setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView view)
            {
                // This pull reloads the list (isLoadMore false), so the response replaces the
                // data.
                loadVideoList(false);
            }

            @Override
            public void b(PullToRefreshView view)
            {
                // This pull requests the next page, which is appended.
                loadVideoList(true);
            }
        });

        videoControlView.setCallback(new SMVVideoControlView.Callback()
        {
            @Override
            public void onIndexChanged(int index, SMVideoInfoModel item)
            {
                // Example: with 5 videos, index 4 is the last one, so the next page is requested
                // and only the footer pull stays enabled.
                int size = videoControlView.getData().size();
                LogUtil.i("onIndexChanged index:" + index + " size:" + size);
                // Reaching the last item requests the next page early; the loading guard in
                // loadVideoList drops this call if a request is already running.
                if (size > 0 && index >= 0)
                {
                    if (index >= size - 1)
                    {
                        loadVideoList(true);
                    }
                }

                // With one item or none, both pull directions stay enabled. Otherwise only the
                // header works at index 0, only the footer at the last index, and neither in
                // between: for 5 videos, index 0 allows the header, index 4 the footer and index 2
                // nothing.
                if (size <= 1)
                {
                    pullToRefreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
                } else
                {
                    if (index == 0)
                    {
                        pullToRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
                    } else if (index == size - 1)
                    {
                        pullToRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
                    } else
                    {
                        pullToRefreshView.setMode(PullToRefreshView.Mode.PULL_DISABLE);
                    }
                }
            }
        });
    }

    public void setLocalActivityManager(LocalActivityManager localActivityManager)
    {
        videoControlView.setLocalActivityManager(localActivityManager);
    }

    //取消当前的请求
    protected void startLoop()
    {
        // Despite its name, this only cancels and forgets the stored request, and does nothing if
        // none is stored.
        if (request == null)
        {
            return;
        }
        request.cancel();
        request = null;
    }

    /***
     * 加载数据
     * @param isLoadMore
     */
    public void loadVideoList(boolean isLoadMore)
    {
        if (loading)
        {
            return;
        }

        int page = pageHolder.getPageForRequest(isLoadMore);

        // This must be set before the request goes out, because listCallback reads it when the
        // response arrives.
        this.refreshing = isLoadMore;
        requestPage(page, listCallback);
    }

    /***
     * 发起网络请求
     * @param page
     * @param callback
     */
    protected void requestPage(int page, EncryptedResponseCallback<SMVideoListActModel> callback)
    {
        // Cancels the previous request first, so only the newest one stays pending; subclasses can
        // override requestPage to call another endpoint with the same callback.
        startLoop();
        request = SmallVideoApi.getNewVideoList(page, callback);
    }

    /**
     * 设置是否激活
     *
     * @param active
     */
    public void setActive(boolean active)
    {
        videoControlView.setActive(active);
    }

    @Override
    protected void onLiveStopped(int stopType)
    {
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Each attach to the window starts a fresh load of the list.
        loadVideoList(false);
    }

    /***
     * 列表请求回调
     */
    protected final EncryptedResponseCallback<SMVideoListActModel> listCallback = new EncryptedResponseCallback<SMVideoListActModel>()
    {
        @Override
        public void onStart()
        {
            super.onStart();
            loading = true;
        }

        @Override
        public void onSuccess()
        {
            SMVideoListActModel actModel = getActModel();
            // A response that is not ok leaves both the page holder and the controller's data
            // unchanged.
            if (actModel.isOk())
            {
                List<SMVideoInfoModel> listModel = actModel.getList();

                // The page holder receives the refreshing flag, the returned list, and whether
                // has_next equals 1.
                pageHolder.onSuccess(refreshing)
                        .a(listModel)
                        .a(actModel.getHas_next() == 1)
                        .a();

                if (refreshing)
                {
                    // An empty load-more page adds nothing, whereas an empty reload is still
                    // passed to setData.
                    if (FCollectionUtil.isEmpty(listModel))
                    {
                        return;
                    }
                    videoControlView.appendData(listModel);
                } else
                {
                    videoControlView.setData(listModel);
                }
            }
        }

        @Override
        public void onFinish()
        {
            super.onFinish();
            // Clears the loading guard so the next pull or end-of-list can request again.
            loading = false;
            pullToRefreshView.d();
        }
    };

    @Override
    public void loadData()
    {
    }

    @Override
    protected void refreshPeriodically()
    {

    }
}
