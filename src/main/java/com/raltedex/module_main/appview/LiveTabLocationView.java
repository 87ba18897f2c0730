/*
 * Shows live rooms filtered by city and sex in a two-column grid with pull-to-refresh paging. When
 * the city equals one special value, it switches to a separate adapter and item spacing.
 * Construction builds the list, attaches the scroll listeners and starts a header refresh. Header
 * pulls, footer pulls and onRefreshAll all go through requestData, which cancels any in-flight
 * requests and then either loads the index list or hands off to requestNearByData.
 * onRefreshCurrent re-requests only the rooms on screen and patches them in place, and
 * onViewActived fires either refresh once its interval since the last successful load has passed.
 * mPage, the two request handlers and their timestamps are shared by all these paths.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveTabNearbyAdapter;
import com.raltedex.live.adapter.LiveVideoRecyclerAdapter;
import com.raltedex.live.appview.LiveTabHotHeaderView;
import com.raltedex.live.appview.LiveTabLiveHotHeaderView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.event.ESelectLiveFinish;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.Index_new_videoActModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.map.MapManager;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_main.business.LiveMainRefreshBusiness;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 直播定位列表
 */
public class LiveTabLocationView extends LiveTabBaseView {

    private FRecyclerView mRvContent;
    private FPullToRefreshView mPullToRefreshView;
    private LiveVideoRecyclerAdapter mVideoAdapter;
    private LiveTabNearbyAdapter mNearbyAdapter;//附近的人Adapter

    private LiveTabHotHeaderView mBannerHeaderView;//banner

    private LiveTabLiveHotHeaderView mHotHeaderView;//热门主播

    /**
     * Last page that returned rooms on a normal load. Footer pulls request mPage + 1, and
     * onRefreshAll re-requests mPage itself.
     */
    private int mPage = 1;
    /**
     * Kept so the next requestData call can cancel a pending index request; it is set back to null
     * when the request succeeds.
     */
    private RequestHandler mRequestAllHandler;
    /**
     * Set at construction and after each successful index load, so the first activation waits a
     * full interval before a full refresh.
     */
    private long mRequestAllTime;
    private RequestHandler mRequestCurrntHandler;
    private long mRequestCurrentTime;

    private List<LiveRoomModel> mLiveRoomList = new ArrayList<>();

    private String mCity;
    private int mSex;

    /**
     * Counts requests from both the index path and the nearby path; a relocation is started
     * whenever the count is a multiple of 5 (0, 5, 10, ...).
     */
    private int mRequestCount;

    private RecyclerView.ItemDecoration mVideoDecor;
    private RecyclerView.ItemDecoration mNearbyDecor;

    /**
     * Insets each grid cell by 8dp on every side. Callers remove and add the returned instance
     * when swapping adapters, so the same object must come back each time.
     */
    public RecyclerView.ItemDecoration getVideoDecor() {
        if (mVideoAdapter == null) {
            mVideoDecor = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int space = FResUtil.dp2px(8);
                    outRect.set(space, space, space, space);
                }
            };
        }
        return mVideoDecor;
    }

    /**
     * Built once and cached; insets nearby cells by 4.5dp on every side.
     */
    public RecyclerView.ItemDecoration getNearbyDecor() {
        if (mNearbyDecor == null) {
            mNearbyDecor = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int space = FResUtil.dp2px(4.5f);
                    outRect.set(space, space, space, space);
                }
            };
        }
        return mNearbyDecor;
    }

    /**
     * Stays -1 until the list first comes to rest after a scroll. A full refresh uses it to clamp
     * the scroll position when fewer rooms come back.
     */
    private int mFirstPosition = -1;

    private LiveVideoRecyclerAdapter getVideoAdapter() {
        if (mVideoAdapter == null) {
            mVideoAdapter = new LiveVideoRecyclerAdapter(getActivity(), 2);
        }
        return mVideoAdapter;
    }

    private LiveTabNearbyAdapter getNearbyAdapter() {
        if (mNearbyAdapter == null) {
            mNearbyAdapter = new LiveTabNearbyAdapter(getActivity());
        }
        return mNearbyAdapter;
    }

    public LiveTabLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRequestAllTime = System.currentTimeMillis();
        mRequestCurrentTime = System.currentTimeMillis();
        setContentView(R.layout.view_live_tab_live);
        mRvContent = (FRecyclerView) findViewById(R.id.rv_content);
        mPullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        mRvContent.setGridLayoutManager(1, 2);
        mRvContent.addItemDecoration(getVideoDecor());
        // When scrolling stops, records the first fully visible position. If no item is fully
        // visible, for example when a header is taller than the viewport, it falls back to the
        // first partly visible one.
        mRvContent.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mFirstPosition = mRvContent.getGridLayoutManager().findFirstCompletelyVisibleItemPosition();
                    if (mFirstPosition == -1) {
                        mFirstPosition = mRvContent.getGridLayoutManager().findFirstVisibleItemPosition();
                    }
                }
            }
        });
        // Reads the filter before the first refresh so that mCity and mSex are set when
        // requestData runs.
        updateParams();
        mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view) {
                // A header pull reloads page 1 as a normal load (renovate_type 0), which replaces
                // the data and refreshes the headers.
                requestData(1, 0);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view) {
                requestData(mPage + 1, 0);
            }
        });

        // The adapter must exist before initHeaderView so the header views attach to it;
        // getVideoAdapter then returns this same instance.
        mVideoAdapter = new LiveVideoRecyclerAdapter(getActivity(), 2);
        initHeaderView();

        mRvContent.setAdapter(getVideoAdapter());

        // Moves the mask image along with the list but never lets its scroll offset go below 0.
        // For example, scrollY 30 with dy -50 would give -20, so it is pinned to 0 instead.
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //刷新时不用滚动
                if (mPullToRefreshView.isRefreshing()) {
                    return;
                }
                ImageView mMaskView = (ImageView) findViewById(R.id.iv_content_mask);
                if (mMaskView == null) {
                    return;
                }
                //这种滚动可以做到到顶 到顶部就不动了
                if (!(mMaskView.getScrollY() < 0 || (mMaskView.getScrollY() + dy < 0))) {
                    mMaskView.scrollBy(0, dy);
                } else {
                    mMaskView.scrollTo(0, 0);
                }

            }
        });

        // Triggers onRefreshingFromHeader, which performs the first page-1 load.
        mPullToRefreshView.startRefreshingFromHeader();
    }

    /**
     * Creates the two header views only once, but adds both to the adapter on every call. This
     * method is called again when returning from nearby mode, after requestNearByData has removed
     * them.
     */
    private void initHeaderView() {
        if (mBannerHeaderView == null) {
            mBannerHeaderView = new LiveTabHotHeaderView(getActivity(), null);
            mBannerHeaderView.setBannerItemClickCallback(new ItemClickCallback<LiveBannerModel>() {
                @Override
                public void onItemClick(int position, LiveBannerModel item, View view) {
                    // parseType builds the navigation intent for the banner; a null result means
                    // the click does nothing.
                    final Intent intent = item.parseType(getActivity());
                    if (intent != null) {
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
        if (mHotHeaderView == null) {
            mHotHeaderView = new LiveTabLiveHotHeaderView(getActivity(), null, false);
        }
        getVideoAdapter().addHeaderView(mHotHeaderView);
        getVideoAdapter().addHeaderView(mBannerHeaderView);
    }

    /**
     * Copies sex and city from the shared filter model. An empty city falls back to the map
     * manager's short city name with its default.
     */
    private void updateParams() {
        LiveFilterModel model = LiveFilterModel.get();
        mSex = model.getSex();
        mCity = model.getCity();
        if (TextUtils.isEmpty(mCity)) {
            mCity = MapManager.getInstance().getCityShortWithDefault();
        }
    }

    /**
     * renovate_type 0 is a normal page load; 1 is the full refresh from onRefreshAll, which
     * reloads the current page and keeps the scroll position within range.
     */
    private void requestData(final int page, final int renovate_type) {
        // Cancelling both pending requests stops an older index or visible-item response from
        // overwriting this newer result.
        cancelRefreshAllRequest();
        cancelRefreshCurrentRequest();
        // 每5次请求重新定位一次
        if (mRequestCount % 5 == 0) {
            MapManager.getInstance().startLocation(null);
        }
        // For this one city value, the nearby request replaces the index request, and page and
        // renovate_type are ignored. The count is then incremented inside requestNearByData
        // instead.
        if (!TextUtils.isEmpty(mCity) && mCity.equals("\u9644\u8fd1")) {
            requestNearByData();
            return;
        }
        mRequestAllHandler = CommonInterface.requestIndex(page, mSex, renovate_type, mCity, new AppRequestCallback<Index_indexActModel>() {
            @Override
            public void onSuccess() {
                mRequestAllHandler = null;
                final Index_indexActModel actModel = (Index_indexActModel) getActModel();
                // A response that is not ok leaves the data, mPage and mRequestAllTime unchanged,
                // but onFinish still stops the refresh indicator.
                if (actModel.isOk()) {
                    mRequestAllTime = System.currentTimeMillis();
                    synchronized (LiveTabLocationView.this) {
                        // Coming back from nearby mode, this restores the headers, the 8dp
                        // decoration and the video adapter before filling in data.
                        if (mRvContent.getAdapter() != getVideoAdapter()) {
                            initHeaderView();
                            mRvContent.removeItemDecoration(getNearbyDecor());
                            mRvContent.addItemDecoration(getVideoDecor());
                            mRvContent.setAdapter(getVideoAdapter());
                        }
                        // The banner and hot-anchor headers are refreshed only on first-page
                        // loads.
                        if (page == 1) {
                            mBannerHeaderView.setData(actModel);
                            mHotHeaderView.setData(actModel.getRecommend());
                        }
                        List<LiveRoomModel> listRoom = actModel.getList();
                        int currentSize = 0;
                        if (!FCollectionUtil.isEmpty(listRoom)) {
                            currentSize = listRoom.size();
                        }
                        LogUtil.d("renovate_type = " + renovate_type + "  page = " + page + "  dataSize = " + currentSize + "  mFirstPosition = " + mFirstPosition);
                        // Page 1 and full refreshes replace the whole list. If a full refresh
                        // returns no more rooms than mFirstPosition, the scroll is clamped: for
                        // example, mFirstPosition 12 with 5 rooms scrolls to 4, and with 0 rooms
                        // scrolls to 0.
                        if (page == 1 || renovate_type == 1) {
                            if (renovate_type == 1 && currentSize <= mFirstPosition) {
                                mFirstPosition = currentSize - 1;
                                mFirstPosition = mFirstPosition < 0 ? 0 : mFirstPosition;
                                mRvContent.scrollToPosition(mFirstPosition);
                            }
                            mVideoAdapter.getDataHolder().setData(listRoom);
                        } else if (listRoom != null) {
                            List<LiveRoomModel> listData = mVideoAdapter.getDataHolder().getData();
                            LiveRoomModel roomModel = null;
                            for (int i = listRoom.size() - 1; i >= 0; i--) {
                                roomModel = listRoom.get(i);
                                int index = listData.indexOf(roomModel);
                                if (index != -1) {
                                    listData.remove(index);
                                    listData.add(index, roomModel);
                                    listRoom.remove(i);
                                }
                            }
                            mVideoAdapter.getDataHolder().addData(listRoom);
                        }
                        mVideoAdapter.notifyDataSetChanged();

                        // The page number advances only on a normal load that returned rooms. An
                        // empty page leaves mPage unchanged, so the next footer pull asks for the
                        // same page again.
                        if (currentSize > 0 && renovate_type == 0) {
                            mPage = page;
                        }

                    }
                }

            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }

            @Override
            public void onFinish() {
                // Always stops the refresh indicator and resets the mask to the top. If the mask
                // view is missing, it returns before super.onFinish.
                mPullToRefreshView.stopRefreshing();
                ImageView mMaskView = (ImageView) findViewById(R.id.iv_content_mask);
                if (mMaskView == null) {
                    return;
                }
                mMaskView.scrollTo(0, 0);
                super.onFinish();

            }
        });
        mRequestCount++;
    }

    private void requestNearByData() {
        CommonInterface.requestNewVideo(1, new AppRequestCallback<Index_new_videoActModel>() {
            @Override
            public void onSuccess() {
                // The result is ignored if mCity was changed away from the nearby value while the
                // request was in flight.
                if (getActModel().isOk() && "\u9644\u8fd1".equals(mCity)) {
                    synchronized (LiveTabLocationView.class) {
                        if (mRvContent.getAdapter() != getNearbyAdapter()) {
                            // The headers are removed here so that initHeaderView can add them
                            // again later without duplicating them.
                            getVideoAdapter().removeHeaderView(mBannerHeaderView);
                            getVideoAdapter().removeHeaderView(mHotHeaderView);
                            mRvContent.removeItemDecoration(getVideoDecor());
                            mRvContent.addItemDecoration(getNearbyDecor());
                            mRvContent.setAdapter(getNearbyAdapter());
                        }
                        // The nearby adapter always shows only page 1, replaced on every pull;
                        // footer pulls therefore load nothing new in this mode.
                        mLiveRoomList = ((Index_new_videoActModel) getActModel()).getList();
                        getNearbyAdapter().getDataHolder().setData(mLiveRoomList);
                    }
                }
            }

            @Override
            public void onFinish() {
                mPullToRefreshView.stopRefreshing();
                ImageView mMaskView = (ImageView) findViewById(R.id.iv_content_mask);
                if (mMaskView == null) {
                    return;
                }
                mMaskView.scrollTo(0, 0);
                super.onFinish();

            }
        });
        mRequestCount++;
    }

    @Override
    public void scrollToTop() {
        mRvContent.scrollToPosition(0);
    }

    @Override
    protected void onRoomClosed(final int roomId) {
        // Snapshots the data so the background thread scans a fixed list. Only the first room with
        // a matching id is emitted, and it is removed on the main thread; the list is redrawn only
        // when removeData reports that something was removed.
        final List<LiveRoomModel> listModel = new ArrayList<>(mVideoAdapter.getDataHolder().getData());
        Observable.create(new ObservableOnSubscribe<LiveRoomModel>() {
            @Override
            public void subscribe(ObservableEmitter<LiveRoomModel> emitter) throws Exception {
                for (LiveRoomModel item : listModel) {
                    if (item.getRoom_id() == roomId) {
                        emitter.onNext(item);
                        break;
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomModel>() {
                    @Override
                    public void accept(@NonNull LiveRoomModel model) throws Exception {
                        if (mVideoAdapter.getDataHolder().removeData(model)) {
                            mVideoAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onLoopRun() {

    }

    @Override
    public void onRefreshAll() {
        super.onRefreshAll();
        // Reloads the current page with renovate_type 1; because of that type, the reload never
        // advances mPage.
        requestData(mPage, 1);
    }

    @Override
    public void onRefreshCurrent() {
        super.onRefreshCurrent();
        doRefreshCurrent();
    }

    /**
     * Rooms that were visible when the current-item request was sent; the response is compared
     * against them to find rooms that have gone.
     */
    private List<LiveRoomModel> mCurrentList = new ArrayList<>();

    //更新当前页面数据
    private void doRefreshCurrent() {
        GridLayoutManager manager = mRvContent.getGridLayoutManager();
        int firstItem;
        int lastItem;
        // If the layout manager throws, the refresh is skipped and nothing is requested.
        try {
            firstItem = manager.findFirstVisibleItemPosition();
            lastItem = manager.findLastVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LiveRoomModel model;
        List<Integer> list = new ArrayList<>();
        mCurrentList.clear();
        boolean containsBanner = false;
        // Collects the room ids on screen. A header at position 0 adds the hot header's visible
        // ids, and if that makes the id list non-empty, the request type becomes 2 instead of 1.
        // Other visible rows add their room and its id, and null rows are skipped.
        for (int i = firstItem; i <= lastItem; i++) {
            if (mVideoAdapter.isHeader(i)) {
                if (i == 0) {
                    list.addAll(mHotHeaderView.getVisibleRoomIdList());
                    if (!FCollectionUtil.isEmpty(list)) {
                        containsBanner = true;
                    }
                }
            } else {
                model = mVideoAdapter.getData(i);
                if (model != null) {
                    mCurrentList.add(model);
                    list.add(model.getRoom_id());
                }
            }

        }
        LogUtil.d("onRefreshCurrent()>>>roomIdList = " + list);
        // With no ids on screen, no request is sent and mRequestCurrentTime is left unchanged.
        if (FCollectionUtil.isEmpty(list)) {
            return;
        }
        int type = 1;
        if (containsBanner) {
            type = 2;
        }
        cancelRefreshCurrentRequest();
        mRequestCurrntHandler = CommonInterface.requestRefreshVideo(list, type, new AppRequestCallback<Index_indexActModel>() {
            @Override
            public void onSuccess() {
                mRequestCurrntHandler = null;
                if (!this.getActModel().isOk()) {
                    return;
                }
                mRequestCurrentTime = System.currentTimeMillis();
                mHotHeaderView.updateData(((Index_indexActModel) getActModel()).getRecommend());
                List<LiveRoomModel> listLive = ((Index_indexActModel) getActModel()).getList();
                if (listLive == null) {
                    listLive = new ArrayList<>();
                }
                List<LiveRoomModel> listData = mVideoAdapter.getDataHolder().getData();
                // Each returned room replaces the equal entry at its existing index. Returned
                // rooms that are not already in the list are ignored rather than added.
                for (LiveRoomModel item : listLive) {
                    int index = listData.indexOf(item);
                    if (index == -1) {
                        continue;
                    }
                    listData.remove(index);
                    listData.add(index, item);
                }
                //如果新的列表比请求的列表少，需要删除
                if (mCurrentList.size() > listLive.size()) {
                    for (LiveRoomModel item : mCurrentList) {
                        if (!listLive.contains(item)) {
                            listData.remove(item);
                        }
                    }
                }
                mCurrentList.clear();
                mVideoAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onViewActived() {
        super.onViewActived();
        long currentTime = System.currentTimeMillis();
        long allInterval = LiveMainRefreshBusiness.getInstance().getRefreshAllInterval();
        long currentInterval = LiveMainRefreshBusiness.getInstance().getRefreshCurrentInterval();
        LogUtil.i("currentTime - mRequestCurrentTime = " + (currentTime - mRequestCurrentTime));
        LogUtil.i("currentTime - mRequestAllTime = " + (currentTime - mRequestAllTime));
        if (currentTime - mRequestCurrentTime >= currentInterval) {
            onRefreshCurrent();
        }
        if (currentTime - mRequestAllTime >= allInterval) {
            onRefreshAll();
        }
    }

    private void cancelRefreshAllRequest() {
        if (mRequestAllHandler == null) {
            return;
        }
        mRequestAllHandler.cancel();
        mRequestAllHandler = null;
    }

    private void cancelRefreshCurrentRequest() {
        if (mRequestCurrntHandler == null) {
            return;
        }
        mRequestCurrntHandler.cancel();
        mRequestCurrntHandler = null;
    }

    /**
     * 选择直播结束事件
     */
    private FEventObserver<ESelectLiveFinish> eSelectLiveFinishFEventObserver = new FEventObserver<ESelectLiveFinish>() {
        @Override
        public void onEvent(ESelectLiveFinish event) {
            updateParams();
            mPullToRefreshView.startRefreshingFromHeader();
        }
    }.setLifecycle(this);
}
