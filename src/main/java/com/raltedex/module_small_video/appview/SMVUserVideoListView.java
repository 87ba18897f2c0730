/*
 * Abstract grid of short videos with pull-to-refresh paging, where subclasses fetch data in
 * requestData and hand the results back through fillData. A header pull resets page to 1 and
 * reloads. A footer pull moves to the next page only when the last has_next was 1; otherwise it
 * shows a toast and stops the refresh. Tapping an item opens SMVVideoPlayActivity at that position
 * with a copy of the adapter's current list. The list also scrolls a mask image in the host
 * activity, and it reloads page 1 each time the activity resumes.
 */
package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.adapter.SMVUserVideoAdapter;
import com.raltedex.module_small_video.model.SMVideoInfoDetailModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.pulltorefresh.pullcondition.SimpleViewPullCondition;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class SMVUserVideoListView extends FControlView {

    /**
     * The header path sets page before calling requestData because implementations read the page
     * field to choose what to fetch. The footer path goes through loadMoreViewer, which checks
     * hasNext first.
     */
    private PullToRefreshView.OnRefreshCallback mOnRefreshCallback = new PullToRefreshView.OnRefreshCallback() {

        @Override
        public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView) {
            page = 1;
            requestData(false);
        }

        @Override
        public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView) {
            loadMoreViewer();
        }
    };

    /**
     * One-based page number for the next request. hasNext holds the last has_next passed to
     * fillData, and 1 means another page exists.
     */
    protected int page = 1;
    protected int hasNext = 1;

    private SMVUserVideoAdapter mAdapter;

    private FRecyclerView mListView;
    private FPullToRefreshView mPullToRefreshView;

    /**
     * Number of grid columns. It must be set before init runs, because initListView reads it when
     * building the layout manager.
     */
    protected int spanCount = 2;

    public SMVUserVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public SMVUserVideoListView(Context context, AttributeSet attrs, int spanCount) {
        super(context, attrs);
        // The field is assigned before init() so that the grid is built with this column count
        // instead of the default 2.
        this.spanCount = spanCount;
        this.init();
    }

    /**
     * Order matters here: both views must be found before initListView, since setAdapter also sets
     * the pull condition on mPullToRefreshView. The first page is requested before the refresh
     * callback is attached.
     */
    protected void init() {
        setContentView(R.layout.smv_view_user_video_list);

        mListView = (FRecyclerView) findViewById(R.id.lv_content);
        mPullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        initListView();

        requestData(false);

        mPullToRefreshView.setOnRefreshCallback(mOnRefreshCallback);

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The mask is looked up in the host activity on every scroll. When it is absent
                // the listener does nothing, so this view also works in activities without it.
                // scrollBy(0, dy) moves the mask by the same vertical pixels as the list.
                ImageView iv_mask = getActivity().findViewById(R.id.iv_content_mask);
                if (iv_mask == null) {
                    return;
                }
                iv_mask.scrollBy(0, dy);
            }
        });
    }


    private void initListView() {
        mListView.setGridLayoutManager(1, spanCount);
        RecyclerView.ItemDecoration itemDecoration = new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 4.5dp on every side, so neighbouring items end up 9dp apart while
                // the outer edges get 4.5dp.
                int space = FResUtil.dp2px(4.5f);
                outRect.set(space, space, space, space);
            }
        };
        mListView.addItemDecoration(itemDecoration);
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new SMVUserVideoAdapter(getActivity());
        mAdapter.setItemClickCallback(new ItemClickCallback<SMVideoInfoModel>() {
            @Override
            public void onItemClick(int position, SMVideoInfoModel item, View tag) {
                // The adapter's data is copied into a new ArrayList, and position indexes into
                // that snapshot for the player.
                List<SMVideoInfoModel> dataHolder = mAdapter.getDataHolder().getData();
                ArrayList<SMVideoInfoModel> smVideoInfoModels = new ArrayList<>();
                smVideoInfoModels.addAll(dataHolder);
                SMVVideoPlayActivity.start(getActivity(), position,
                        smVideoInfoModels);
            }
        });
        mListView.setAdapter(mAdapter);
        // The pull condition wraps provideScrollingView(), which returns null in this class unless
        // a subclass overrides it.
        mPullToRefreshView.setPullCondition(new SimpleViewPullCondition(provideScrollingView()));
    }

    /**
     * 订阅删除视频事件
     */
    protected abstract boolean subscribeVideoRemovedEvent();

    /**
     * 加载更多
     */
    private void loadMoreViewer() {
        // The page is advanced before the request, so requestData sees the next page number. When
        // hasNext is not 1, the footer refresh is stopped explicitly because no request will end
        // it.
        if (hasNext == 1) {
            page = page + 1;
            requestData(true);
        } else {
            InteractionToast.show("没有更多数据了");
            onRefreshComplete();
        }
    }

    /**
     * 提供正在滚动的view，用于控制下拉刷新
     */
    protected View provideScrollingView() {
        return null;
    }

    /**
     * Implementations fetch the page held in page and should pass isLoadMore through to fillData,
     * so that footer results are appended and header results replace the list.
     */
    protected abstract void requestData(final boolean isLoadMore);

    /**
     * The list is updated first and has_next is then stored for the next footer pull. For example,
     * has_next 0 means the next footer pull only shows the toast.
     */
    protected void fillData(final boolean isLoadMore, final List<SMVideoInfoModel> data, int has_next) {
        if (isLoadMore) {
            appendData(data);
        } else {
            updateData(data);
        }
        hasNext = has_next;
    }


    /**
     * Does nothing until setAdapter has created the adapter.
     */
    protected void appendData(List<SMVideoInfoModel> data) {
        if (mAdapter != null) {
            mAdapter.getDataHolder().addData(data);
        }
    }

    /**
     * Replaces the whole list. It is used for refreshes and page-1 loads, and it is a no-op before
     * the adapter exists.
     */
    protected void updateData(List<SMVideoInfoModel> data) {
        if (mAdapter != null) {
            mAdapter.getDataHolder().setData(data);
        }
    }

    protected void onRefreshComplete() {
        if (mListView != null) {
            mPullToRefreshView.stopRefreshing();
        }
    }

    /**
     * Linear scan that skips null items and items without info, comparing smvId with each
     * weibo_id. On the first match it writes play_count into video_count, refreshes only that row,
     * and stops. smvId must be non-null because equals is called on it.
     */
    protected void updateVideoPlayCount(String smvId, String play_count) {
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            return;
        }

        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            SMVideoInfoModel model = mAdapter.getDataHolder().get(i);
            if (model == null) {
                continue;
            }

            SMVideoInfoDetailModel infoModel = model.getInfo();
            if (infoModel == null) {
                continue;
            }

            if (smvId.equals(infoModel.getWeibo_id())) {
                infoModel.setVideo_count(play_count);
                mAdapter.getDataHolder().updateData(i, model);
                break;
            }
        }
    }

    /**
     * Nothing is removed when getVideoIndex returns -1, whether because the list is empty or no
     * item matches.
     */
    protected void removeVideo(String smvId) {
        int index = getVideoIndex(smvId);
        if (index == -1) {
            return;
        }

        mAdapter.getDataHolder().removeData(index);
    }

    /**
     * Returns the first index whose info's weibo_id equals smvId, using the same matching and
     * skipping as updateVideoPlayCount, or -1.
     */
    private int getVideoIndex(String smvId) {
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            return -1;
        }

        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            SMVideoInfoModel model = mAdapter.getDataHolder().get(i);
            if (model == null) {
                continue;
            }
            if (model.getInfo() == null) {
                continue;
            }

            if (smvId.equals(model.getInfo().getWeibo_id())) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume goes back to page 1 and replaces the list, which discards any pages loaded
        // further down.
        page = 1;
        requestData(false);
    }

}
