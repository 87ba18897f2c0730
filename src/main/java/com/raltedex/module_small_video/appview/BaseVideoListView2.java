/*
 * Shows a pageable grid of short videos with footer pull-to-load, and leaves the fetching of each
 * page to subclasses through loadData. The constructor binds the views, builds the grid and the
 * adapter, then starts the first load. Subclasses hand each page to onDataLoaded, which also
 * stores hasNext for loadMore to check, and they call finishRefresh when a request ends. page and
 * hasNextPage are the shared paging state, and resuming the activity resets page to 1 and reloads.
 * Other helpers search the loaded items by weibo id to change a count or to pass a matching
 * position on to the data holder.
 */
package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.comment.VideoFeedAdapter;
import com.raltedex.module_small_video.model.SMVideoInfoDetailModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoListView2 extends com.sd.libcore.view.FAppView {

    /**
     * Page number sent with the next request; loadMore raises it and a page-1 reload resets it.
     */
    protected int page = 1;
    /**
     * 1 means the last response reported another page; any other value makes loadMore show a toast
     * instead of sending a request.
     */
    protected int hasNextPage = 1;
    /**
     * Column count read by initLayoutManager; it is 2 unless the three-argument constructor
     * supplies another value.
     */
    protected int spanCount = 2;

    private FRecyclerView recyclerView;
    private FPullToRefreshView refreshView;
    private TextView emptyText;
    private VideoFeedAdapter adapter;

    public BaseVideoListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseVideoListView2(Context context, AttributeSet attrs, int spanCount) {
        super(context, attrs);
        // Must be assigned before initViews, because initLayoutManager reads spanCount there.
        this.spanCount = spanCount;
        initViews();
    }

    /**
     * Runs from the constructors, so the first loadData call happens before any subclass
     * constructor body or field initializer runs; overrides of loadData must not rely on state set
     * there.
     */
    protected void initViews() {
        setContentView(R.layout.sv_view_user_video);
        recyclerView = findViewById(R.id.rv_content);
        refreshView = findViewById(R.id.view_pull_to_refresh);
        emptyText = findViewById(R.id.tv_black);
        // Builds the layout and the adapter before the first load, so replaceData and appendData
        // find a non-null adapter.
        initLayoutManager();
        loadData(false);
        refreshView.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
        // a() restarts at page 1 with loadData(false); b() goes through loadMore, which checks
        // hasNextPage first.
        refreshView.setOnRefreshCallback(new PullToRefreshView.a() {
            @Override
            public void a(PullToRefreshView view) {
                page = 1;
                loadData(false);
            }

            @Override
            public void b(PullToRefreshView view) {
                loadMore();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@org.jetbrains.annotations.NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves an image in the host activity by the same vertical delta as the list so
                // that it scrolls with the grid; activities without that view are skipped.
                ImageView coverView = getActivity().findViewById(R.id.iv_content_mask);
                if (coverView == null) {
                    return;
                }
                coverView.scrollBy(0, dy);
            }
        });
    }

    private void initLayoutManager() {
        recyclerView.k(RecyclerView.VERTICAL, spanCount);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@org.jetbrains.annotations.NotNull Rect outRect, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull RecyclerView parent, @org.jetbrains.annotations.NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 1 dp on every side, so two neighbouring cells end up 2 dp apart.
                outRect.set(
                        com.sd.lib.utils.context.FResUtil.dp2px(1),
                        com.sd.lib.utils.context.FResUtil.dp2px(1),
                        com.sd.lib.utils.context.FResUtil.dp2px(1),
                        com.sd.lib.utils.context.FResUtil.dp2px(1)
                );
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new VideoFeedAdapter(getActivity());
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<SMVideoInfoModel>() {
            @Override
            public void onItemClick(int position, SMVideoInfoModel model, View v) {
                List<SMVideoInfoModel> data = adapter.getDataHolder().b();
                // The play activity gets its own list, so later additions or removals in the
                // adapter's list do not change what it received.
                ArrayList<SMVideoInfoModel> dataClone = new ArrayList<>(data);
                SMVVideoPlayActivity.start(getActivity(), position, dataClone);
            }
        });
        recyclerView.setAdapter(adapter);

        // getPullConditionView returns null here; subclasses override it to supply the view for
        // the pull condition.
        refreshView.setPullCondition(new com.sd.lib.pulltorefresh.pullcondition.SimpleViewPullCondition(getPullConditionView()));
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Example: with page 2 and hasNextPage 1, page becomes 3 before the request for it is
        // sent.
        if (hasNextPage == 1) {
            page = page + 1;
            loadData(true);
        } else {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("没有更多数据了");
            // Calls finishRefresh here because no request is made, so no request callback will
            // call it.
            finishRefresh();
        }
    }

    /**
     * A hasBlack of 1 (the user is blocked) shows the message and disables pulling. Any other value
     * hides it and restores footer pulls.
     */
    public void updateBlackState(int hasBlack, String message) {
        // The message is set in both branches, even when the label is hidden right after.
        emptyText.setText(message);
        if (hasBlack == 1) {
            emptyText.setVisibility(VISIBLE);
            refreshView.setMode(PullToRefreshView.Mode.PULL_DISABLE);
        } else {
            emptyText.setVisibility(GONE);
            refreshView.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
        }
    }

    /**
     * Implementations fetch the current page, then call onDataLoaded on success and finishRefresh
     * when the request ends.
     */
    protected abstract void loadData(final boolean isLoadMore);

    protected View getPullConditionView() {
        return null;
    }

    /**
     * The flag given to loadData comes back here as refresh: true goes to replaceData, false to
     * appendData. hasNextPage is overwritten only after the data has been handed over.
     */
    protected void onDataLoaded(boolean refresh, List<SMVideoInfoModel> data, int hasNext) {
        if (refresh) {
            replaceData(data);
        } else {
            appendData(data);
        }
        this.hasNextPage = hasNext;
    }

    protected void replaceData(List<SMVideoInfoModel> data) {
        // adapter is null until initAdapter runs, and any data passed before then is dropped.
        if (adapter != null) {
            adapter.getDataHolder().b(data);
        }
    }

    protected void appendData(List<SMVideoInfoModel> data) {
        if (adapter != null) {
            adapter.getDataHolder().a(data);
        }
    }

    protected void finishRefresh() {
        // Returns early while the views are not yet bound.
        if (recyclerView == null) {
            return;
        }
        refreshView.d();
    }

    /**
     * 更新指定视频的计数
     *
     * @param weiboId
     * @param count
     */
    protected void updateVideoCount(String weiboId, String count) {
        // Scans the loaded items and stops at the first one whose weibo id matches; items with no
        // model or no detail are skipped. weiboId must be non-null because equals is called on it.
        // The detail is changed in place and then passed to updateData at the same index.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            SMVideoInfoModel videoModel = adapter.getDataHolder().c(i);
            if (videoModel == null) {
                continue;
            }
            SMVideoInfoDetailModel detailModel = videoModel.getInfo();
            if (detailModel == null) {
                continue;
            }
            if (weiboId.equals(detailModel.getWeibo_id())) {
                detailModel.setVideo_count(count);
                adapter.getDataHolder().updateData(i, videoModel);
                break;
            }
        }
    }

    protected void removeVideo(String weiboId) {
        int position = indexOfVideo(weiboId);
        // indexOfVideo returns -1 when the list is empty or nothing matches, and the holder is
        // left untouched.
        if (position == -1) {
            return;
        }
        adapter.getDataHolder().a(position);
    }

    /**
     * Uses the same matching as updateVideoCount and returns the first matching index, or -1.
     */
    private int indexOfVideo(String weiboId) {
        int index = -1;
        if (adapter == null || adapter.getItemCount() == 0) {
            return index;
        }

        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            SMVideoInfoModel videoModel = adapter.getDataHolder().c(i);
            if (videoModel == null) {
                continue;
            }
            SMVideoInfoDetailModel detailModel = videoModel.getInfo();
            if (detailModel == null) {
                continue;
            }
            if (weiboId.equals(detailModel.getWeibo_id())) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Reloads from page 1.
        page = 1;
        loadData(false);
    }
}
