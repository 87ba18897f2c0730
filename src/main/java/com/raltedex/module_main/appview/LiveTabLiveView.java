/*
 * Shows a pull-to-refresh grid of live rooms, with a recommended-rooms header and a banner above
 * it, filled page by page from CityListApi.requestIndex using the saved sex and city filter. When
 * the filter city holds one special value, the list switches to a separate list adapter and
 * decoration filled from requestNewVideo, and the next normal page result switches it back.
 * Besides full page loads, refreshCurrentRooms re-requests only the rooms on screen and patches
 * them in place. reset compares the two last-success timestamps with RefreshManager's intervals to
 * run that partial refresh, a reload of the current page, or both. Page and visible-room requests
 * are held in two HttpTask fields and cancelled before new ones start.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveRoomAdapter;
import com.raltedex.live.adapter.LiveRoomListAdapter;
import com.raltedex.live.appview.LiveHotBannerView;
import com.raltedex.live.appview.LiveHotRoomView;
import com.raltedex.live.event.LiveFilterChangedEvent;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.Index_new_videoActModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.common.location.LocationCallback;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_main.refresh.RefreshManager;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.event.EventObserver;
import com.sd.lib.http.HttpTask;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.ListUtils;
import com.sd.lib.utils.display.DensityUtils;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class LiveTabLiveView extends LiveBaseTabView
{
    private FRecyclerView recyclerView;
    private FPullToRefreshView refreshView;
    /**
     * Adapter for the filtered city feed; it carries the recommend and banner headers, so its
     * positions include header rows as well as rooms.
     */
    private LiveRoomAdapter videoAdapter;
    private RecyclerView.ItemDecoration videoDecor;

    /**
     * Adapter used only while the filter city holds the special value checked in loadPage; it
     * replaces videoAdapter on recyclerView while that value is set.
     */
    private LiveRoomListAdapter nearbyAdapter;
    private RecyclerView.ItemDecoration nearbyDecor;

    private LiveHotBannerView bannerView;
    private LiveHotRoomView recommendHeader;

    /**
     * Filter values read by loadFilterSettings and sent with every index request.
     */
    private int filterSex;
    private String filterCity;
    /**
     * Counts page loads of both kinds; loadPage asks CityLocator for a fresh location whenever it
     * is a multiple of 5, that is on the 1st, 6th, 11th load and so on.
     */
    private int loadCount;

    /**
     * In-flight page request and visible-room request; each is set back to null on success or when
     * cancelled, and loadPage cancels both before starting.
     */
    private HttpTask pageRequest;
    private HttpTask roomIdRequest;

    /**
     * List last handed to the nearby adapter; replaced on each accepted nearby result.
     */
    private List<LiveRoomModel> liveRooms = new ArrayList<>();

    /**
     * Highest page loaded by a normal pull; the footer asks for currentPage + 1 and showLoading
     * reloads currentPage itself.
     */
    private int currentPage = 1;
    /**
     * Times of the last successful full page load and of the last successful visible-room refresh.
     * Both start at construction, so reset fires neither refresh until its interval has passed
     * since then.
     */
    private long lastRequestAllTime;
    private long lastRequestCurrentTime;
    /**
     * Rooms that were on screen when the last partial request was sent; the response is checked
     * against it, and it is cleared afterwards.
     */
    private List<LiveRoomModel> visibleRooms = new ArrayList<>();
    /**
     * Adapter position of the top row when scrolling last stopped, -1 before any scroll; a type-1
     * reload uses it to pull the list back when fewer rooms return.
     */
    private int firstPosition = -1;

    // reload the filter settings and refresh when the live filter changes
    private com.sd.lib.eventbus.FEventObserver<LiveFilterChangedEvent> filterChangedObserver = new EventObserver<LiveFilterChangedEvent>()
    {
        @Override
        public void onEvent(LiveFilterChangedEvent event)
        {
            // The filter is reloaded before the refresh starts, so the page-1 load reached through
            // the header callback reads the new sex and city.
            loadFilterSettings();
            refreshView.startRefreshingFromHeader();
        }
    }.register(getActivity());

    public LiveTabLiveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // All setup, including the first load, happens here through startLoop.
        startLoop();
    }

    private void startLoop()
    {
        // Both timestamps start at construction time, so reset counts its intervals from when the
        // view was built.
        lastRequestAllTime = System.currentTimeMillis();
        lastRequestCurrentTime = System.currentTimeMillis();
        setContentView(R.layout.view_live_tab_live);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        recyclerView.k(1, 2);
        recyclerView.a(getVideoDecor());

        recyclerView.a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // When scrolling settles, the first fully visible position is kept; if no row
                    // is fully visible (-1), the first partly visible one is used instead.
                    firstPosition = LiveTabLiveView.this.recyclerView.getGridLayoutManager().findFirstCompletelyVisibleItemPosition();
                    if (firstPosition == -1)
                    {
                        firstPosition = LiveTabLiveView.this.recyclerView.getGridLayoutManager().findFirstVisibleItemPosition();
                    }
                }
            }
        });
        // Filters must be loaded before the refresh at the end of this method, since loadPage
        // reads filterCity and filterSex.
        loadFilterSettings();

        refreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        refreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView)
            {
                // A header pull always reloads page 1 as a normal (type 0) load, so the result
                // replaces the list.
                loadPage(1, 0);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView)
            {
                loadPage(currentPage + 1, 0);
            }
        });

        // The adapter is created directly here, and getVideoAdapter returns this same instance
        // afterwards. stopLoop attaches both headers before the adapter is set on the list.
        videoAdapter = new LiveRoomAdapter(getActivity(), 2);
        stopLoop();
        recyclerView.setAdapter(getVideoAdapter());

        recyclerView.a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the mask image along with the content, except while a refresh is showing.
                // A move that would take it above 0 snaps it to 0: with scrollY 10 and dy -15 the
                // sum is -5, so it returns to 0; with dy 5 it scrolls to 15.
                if (refreshView.isRefreshing())
                {
                    return;
                }
                ImageView ivMask = (ImageView) findViewById(R.id.iv_content_mask);
                if (ivMask == null)
                {
                    return;
                }
                if (ivMask.getScrollY() < 0 || ivMask.getScrollY() + dy < 0)
                {
                    ivMask.scrollTo(0, 0);
                } else
                {
                    ivMask.scrollBy(0, dy);
                }
            }
        });
        // Starts a header refresh, whose callback set above loads page 1.
        refreshView.startRefreshingFromHeader();
    }

    public RecyclerView.ItemDecoration getVideoDecor()
    {
        // The first call, from startLoop, happens before videoAdapter is assigned, so the
        // 8dp-per-side decoration is created then. Later calls return that stored instance, which
        // lets removeItemDecoration match it when switching to the nearby list.
        if (videoAdapter == null)
        {
            videoDecor = new RecyclerView.ItemDecoration()
            {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state)
                {
                    super.getItemOffsets(outRect, view, parent, state);
                    int psSize = DensityUtils.dp2px(8.0f);
                    outRect.set(psSize, psSize, psSize, psSize);
                }
            };
        }
        return videoDecor;
    }

    public RecyclerView.ItemDecoration getNearbyDecor()
    {
        // Created once with 4.5dp on every side; reusing the same instance lets
        // removeItemDecoration find it when switching back to the video list.
        if (nearbyDecor == null)
        {
            nearbyDecor = new RecyclerView.ItemDecoration()
            {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state)
                {
                    super.getItemOffsets(outRect, view, parent, state);
                    int psSize = DensityUtils.dp2px(4.5f);
                    outRect.set(psSize, psSize, psSize, psSize);
                }
            };
        }
        return nearbyDecor;
    }

    private LiveRoomAdapter getVideoAdapter()
    {
        // Lazy creation; in practice startLoop has already assigned the adapter.
        if (videoAdapter == null)
        {
            videoAdapter = new LiveRoomAdapter(getActivity(), 2);
        }
        return videoAdapter;
    }

    private LiveRoomListAdapter getNearbyAdapter()
    {
        if (nearbyAdapter == null)
        {
            nearbyAdapter = new LiveRoomListAdapter(getActivity());
        }
        return nearbyAdapter;
    }

    private void stopLoop()
    {
        // Builds the banner and recommend headers once, then attaches both to the video adapter,
        // recommend first. It runs at startup and again whenever a page result switches back from
        // the nearby list, because loadNearbyRooms removed them.
        if (bannerView == null)
        {
            bannerView = new LiveHotBannerView(getActivity(), null);
            bannerView.setBannerItemClickCallback(new ItemClickCallback<LiveBannerModel>()
            {
                @Override
                public void onItemClick(int index, LiveBannerModel item, View view)
                {
                    // A banner item turns itself into an Intent; items that return null do nothing
                    // when tapped.
                    Intent intent = item.parseType(getActivity());
                    if (intent != null)
                    {
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
        if (recommendHeader == null)
        {
            recommendHeader = new LiveHotRoomView(getActivity(), null, false);
        }
        getVideoAdapter().addHeaderView(recommendHeader);
        getVideoAdapter().addHeaderView(bannerView);
    }

    private void loadFilterSettings()
    {
        LiveFilterModel filterModel = LiveFilterModel.get();
        filterSex = filterModel.getSex();
        filterCity = filterModel.getCity();

        // When the filter has no city saved, the located city name is
        // used.
        if (TextUtils.isEmpty(filterCity))
        {
            filterCity = CityLocator.getInstance().getCityName();
        }
    }

    private void loadPage(final int page, final int renovateType)
    {
        // Running page and visible-room requests are cancelled first, so only the newest load's
        // callbacks change the list.
        cancelPageRequest();
        cancelRoomRequest();
        if (loadCount % 5 == 0)
        {
            // loadCount is still 0 on the first call, so the first load always asks for a
            // location.
            CityLocator.getInstance().requestLocation((LocationCallback) null);
        }
        // In nearby mode the page number and renovateType are ignored; loadNearbyRooms counts this
        // load itself, so returning here skips the increment at the end.
        if (!TextUtils.isEmpty(filterCity) && filterCity.equals("附近"))
        {
            loadNearbyRooms();
            return;
        }

        // renovateType is 0 for pull-to-refresh loads and 1 when showLoading reloads the current
        // page. It goes to the server and also decides below whether the result replaces the list
        // or merges into it.
        pageRequest = CityListApi.requestIndex(page, filterSex, renovateType, filterCity, new EncryptedResponseCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                pageRequest = null;
                Index_indexActModel actModel = getActModel();
                if (actModel.isOk())
                {
                    lastRequestAllTime = System.currentTimeMillis();
                    synchronized (LiveTabLiveView.this)
                    {
                        // If the nearby list is showing, switch back: headers re-added by
                        // stopLoop, decorations exchanged, video adapter set.
                        if (recyclerView.getAdapter() != getVideoAdapter())
                        {
                            stopLoop();
                            recyclerView.removeItemDecoration(getNearbyDecor());
                            recyclerView.a(getVideoDecor());
                            recyclerView.setAdapter(getVideoAdapter());
                        }
                        if (page == 1)
                        {
                            // Only the first page fills the banner and recommend header.
                            bannerView.setData(actModel);
                            recommendHeader.setData(actModel.getRecommend());
                        }
                        List<LiveRoomModel> roomModelList = actModel.getList();
                        int dataSize = ListUtils.isEmpty(roomModelList) ? 0 : roomModelList.size();

                        LogUtils.info("renovate_type = " + renovateType + "  page = " + page + "  dataSize = " + dataSize + "  mFirstPosition = " + firstPosition);

                        if (page == 1 || renovateType == 1)
                        {
                            // A type-1 reload replaces the list, so a remembered top position past
                            // its new end is pulled back. Example: firstPosition 5 and 3 rooms
                            // returned gives 5 >= 3, so firstPosition becomes 2; with 0 rooms it
                            // would be -1 and is raised to 0.
                            if (renovateType == 1 && dataSize <= firstPosition)
                            {
                                firstPosition = dataSize - 1;
                                if (firstPosition < 0)
                                {
                                    firstPosition = 0;
                                }
                                recyclerView.e(firstPosition);
                            }
                            videoAdapter.getDataHolder().setData(roomModelList);
                        } else if (roomModelList != null)
                        {
                            // Later pages merge: rooms already listed are replaced in place (found
                            // with indexOf, so matched by equals) and dropped from the new page.
                            // The loop runs backwards, so removing index i shifts no entry still
                            // to be visited. Example: list [A, B] and page [B', C] gives [A, B']
                            // and appends C.
                            List<LiveRoomModel> temp = videoAdapter.getDataHolder().getData();
                            for (int i = roomModelList.size() - 1; i >= 0; i--)
                            {
                                LiveRoomModel model = roomModelList.get(i);
                                int index = temp.indexOf(model);
                                if (index != -1)
                                {
                                    temp.remove(index);
                                    temp.add(index, model);
                                    roomModelList.remove(i);
                                }
                            }
                            videoAdapter.getDataHolder().appendData(roomModelList);
                        }

                        videoAdapter.notifyDataSetChanged();
                        // currentPage moves only after a normal pull that returned rooms. An empty
                        // page leaves it unchanged, so the next footer pull asks for the same page
                        // again.
                        if (dataSize > 0 && renovateType == 0)
                        {
                            currentPage = page;
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
            }

            @Override
            public void onFinish()
            {
                // Ends the pull indicator and returns the mask image to its top.
                refreshView.stopRefreshing();
                ImageView ivMask = (ImageView) findViewById(R.id.iv_content_mask);
                if (ivMask == null)
                {
                    return;
                }
                ivMask.scrollTo(0, 0);
                super.onFinish();
            }
        });
        // Counted after the request is started, so the modulo check above saw the previous count.
        loadCount++;
    }

    private void loadNearbyRooms()
    {
        // Always asks for page 1, so footer pulls in this mode reload the same list.
        CityListApi.requestNewVideo(1, new EncryptedResponseCallback<Index_new_videoActModel>()
        {
            @Override
            public void onSuccess()
            {
                // The result is dropped if the filter moved away from the nearby value while the
                // request ran.
                if (getActModel().isOk() && "附近".equals(filterCity))
                {
                    synchronized (LiveTabLiveView.class)
                    {
                        if (recyclerView.getAdapter() != getNearbyAdapter())
                        {
                            // Headers are removed from the video adapter before it is detached;
                            // stopLoop adds them back when switching back.
                            getVideoAdapter().removeHeaderView(bannerView);
                            getVideoAdapter().removeHeaderView(recommendHeader);

                            recyclerView.removeItemDecoration(getVideoDecor());
                            recyclerView.a(getNearbyDecor());
                            recyclerView.setAdapter(getNearbyAdapter());
                        }
                        liveRooms = (getActModel()).getList();
                        getNearbyAdapter().getDataHolder().setData(liveRooms);
                    }
                }
            }

            @Override
            public void onFinish()
            {
                refreshView.stopRefreshing();
                ImageView ivMask = (ImageView) findViewById(R.id.iv_content_mask);
                if (ivMask == null)
                {
                    return;
                }
                ivMask.scrollTo(0, 0);
                super.onFinish();
            }
        });
        loadCount++;
    }

    @Override
    protected void onLiveStopped(final int roomId)
    {
        // Searches a copy of the adapter data on a computation thread, so the background loop
        // never walks the list the main thread changes. The first room with the stopped id is
        // emitted and removed on the main thread. If none matches, only completion is emitted and
        // nothing is removed.
        final List<LiveRoomModel> temp = new ArrayList<>(videoAdapter.getDataHolder().getData());
        Observable.create(new ObservableOnSubscribe<LiveRoomModel>()
        {
            @Override
            public void subscribe(ObservableEmitter<LiveRoomModel> emitter) throws Exception
            {
                for (LiveRoomModel item : temp)
                {
                    if (item.getRoom_id() == roomId)
                    {
                        emitter.onNext(item);
                        break;
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LiveRoomModel>()
        {
            @Override
            public void accept(@NonNull LiveRoomModel model) throws Exception
            {
                if (videoAdapter.getDataHolder().removeData(model))
                {
                    videoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void loadData()
    {
        recyclerView.e(0);
    }

    @Override
    public void showLoading()
    {
        super.showLoading();
        // Reloads the current page as type 1; whatever the page number, the result replaces the
        // list rather than being appended.
        loadPage(currentPage, 1);
    }

    @Override
    public void hideLoading()
    {
        super.hideLoading();
        // Every hideLoading also starts a partial refresh of the rooms on screen.
        refreshCurrentRooms();
    }

    /**
     * Collects the room ids of the visible rows and sends them with requestRoomsByIds. The
     * response patches those rooms in place and may remove visible rooms it no longer includes.
     * The recommend header gets the returned recommend list either way.
     */
    private void refreshCurrentRooms()
    {
        GridLayoutManager glm = this.recyclerView.getGridLayoutManager();
        int f;
        int l;
        try
        {
            // If reading the visible positions throws, the partial refresh is skipped.
            f = glm.findFirstVisibleItemPosition();
            l = glm.findLastVisibleItemPosition();
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        List<Integer> roomIdList = new ArrayList<>();
        visibleRooms.clear();
        boolean render = false;
        for (int i = f; i <= l; i++)
        {
            // Header rows add rooms only at position 0, the first header, which contributes its
            // visible recommended room ids. At i == 0 the list holds nothing else yet, so render
            // is true only when the header itself had ids.
            if (videoAdapter.isHeaderPosition(i))
            {
                if (i == 0)
                {
                    roomIdList.addAll(recommendHeader.getVisibleRoomIdList());
                    render = !ListUtils.isEmpty(roomIdList);
                }
            } else
            {
                // Positions that give no item add nothing.
                LiveRoomModel item = videoAdapter.getItem(i);
                if (item != null)
                {
                    visibleRooms.add(item);
                    roomIdList.add(item.getRoom_id());
                }
            }
        }

        LogUtils.info("onRefreshCurrent()>>>roomIdList = " + roomIdList);

        if (ListUtils.isEmpty(roomIdList))
        {
            return;
        }

        // Type 2 marks a request that includes recommend-header ids; otherwise 1.
        int renovateType = render ? 2 : 1;

        cancelRoomRequest();
        roomIdRequest = CityListApi.requestRoomsByIds(roomIdList, renovateType, new EncryptedResponseCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                roomIdRequest = null;
                if (!getActModel().isOk())
                {
                    return;
                }
                lastRequestCurrentTime = System.currentTimeMillis();
                // The recommend header is updated from the response even when no grid room
                // changes.
                recommendHeader.updateRooms((getActModel()).getRecommend());
                List<LiveRoomModel> newList = (getActModel()).getList();
                if (newList == null)
                {
                    newList = new ArrayList<>();
                }
                List<LiveRoomModel> T = videoAdapter.getDataHolder().getData();

                for (LiveRoomModel item : newList)
                {
                    // Returned rooms replace their equal entries at the same index; rooms not in
                    // the list are ignored, never added.
                    int index = T.indexOf(item);
                    if (index == -1)
                    {
                        continue;
                    }
                    T.remove(index);
                    T.add(index, item);
                }

                // Removal runs only when fewer rooms come back than were sent. Example: 6 visible
                // rooms and 4 returned removes the 2 that are missing; if 6 come back, nothing is
                // removed even if some differ.
                if (visibleRooms.size() > newList.size())
                {
                    for (LiveRoomModel item : visibleRooms)
                    {
                        if (!newList.contains(item))
                        {
                            T.remove(item);
                        }
                    }
                }

                visibleRooms.clear();
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void refreshPeriodically()
    {

    }

    @Override
    public void reset()
    {
        super.reset();
        // The two checks are independent. If, say, the partial interval is 30 s, the full one 120
        // s and 60 s have passed since both, only hideLoading runs; after 150 s both run.
        long durationAll = System.currentTimeMillis();
        long roomAllInterval = RefreshManager.getInstance().getIndexInterval();
        long roomPartlyInterval = RefreshManager.getInstance().getRegionInterval();

        LogUtils.debug("currentTime - mRequestCurrentTime = " + (durationAll - lastRequestCurrentTime));
        LogUtils.debug("currentTime - mRequestAllTime = " + (durationAll - lastRequestAllTime));
        if (durationAll - lastRequestCurrentTime >= roomPartlyInterval)
        {
            hideLoading();
        }

        if (durationAll - lastRequestAllTime >= roomAllInterval)
        {
            showLoading();
        }
    }

    private void cancelPageRequest()
    {
        if (pageRequest == null)
        {
            return;
        }

        pageRequest.cancel();
        pageRequest = null;
    }

    private void cancelRoomRequest()
    {
        if (roomIdRequest == null)
        {
            return;
        }

        roomIdRequest.cancel();
        roomIdRequest = null;
    }
}
