/*
 * Shows nearby live rooms in a pull-to-refresh list filled from CityListApi.requestNearbyVideo,
 * and sorts the list by distance after every successful page. Header pulls load page 1, footer
 * pulls load currentPage + 1, and showLoading reloads the current page as a type-1 request whose
 * result replaces the list. stopLoop re-requests just the rooms on screen and patches them in
 * place. reset runs that partial refresh and the full reload once the time since their last
 * success reaches RefreshManager's intervals. Each new page load cancels both the page request and
 * the visible-room request.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveRoomListAdapter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.Index_new_videoActModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.common.location.LocationCallback;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_main.refresh.RefreshManager;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 附近
 */
public class LiveTabNearbyView extends LiveBaseTabView
{
    private FRecyclerView recyclerView;
    private FPullToRefreshView refreshView;
    /**
     * The only adapter, with no header rows, so stopLoop can read adapter positions straight from
     * the data holder.
     */
    private LiveRoomListAdapter adapter;

    /**
     * In-flight page and visible-room requests; each is set back to null on success or cancel.
     */
    private HttpTask pageRequest;
    private HttpTask roomIdRequest;

    /**
     * Highest page loaded by a normal pull; the footer asks for the next one.
     */
    private int currentPage = 1;
    /**
     * Last success times for full and partial refreshes, compared in reset; both start at
     * construction.
     */
    private long lastRequestAllTime;
    private long lastRequestCurrentTime;
    /**
     * Rooms sent in the last partial request, checked against its response.
     */
    private List<LiveRoomModel> visibleRooms = new ArrayList<>();
    /**
     * Top fully visible position when scrolling last stopped; -1 until then.
     */
    private int firstPosition = -1;

    public LiveTabNearbyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        startLoop();
    }

    private void startLoop()
    {
        // Timestamps start here, so reset waits a full interval from construction.
        lastRequestAllTime = System.currentTimeMillis();
        lastRequestCurrentTime = System.currentTimeMillis();
        setContentView(R.layout.view_live_tab_nearby);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        recyclerView.k(1,2);

        // Gives every item 4.5dp of space on each side.
        RecyclerView.ItemDecoration videoDecor = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                int psSize = DensityUtils.dp2px(4.5f);
                outRect.set(psSize, psSize, psSize, psSize);
            }
        };
        recyclerView.a(videoDecor);

        recyclerView.a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // Only a fully visible row counts here. If this is -1, the type-1 pull-back
                    // below never triggers, since dataSize is never <= -1.
                    firstPosition = LiveTabNearbyView.this.recyclerView.getGridLayoutManager().findFirstCompletelyVisibleItemPosition();
                }
            }
        });

        adapter = new LiveRoomListAdapter(getActivity());
        // The adapter is attached before the refresh callbacks, which fill it.
        recyclerView.setAdapter(adapter);

        refreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        refreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView)
            {
                // Header pull: page 1, type 0, replaces the list.
                loadPage(1, 0);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView)
            {
                loadPage(currentPage + 1, 0);
            }
        });

        recyclerView.a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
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
        // First load, through the header callback's page-1 request.
        refreshView.startRefreshingFromHeader();
    }

    private void loadPage(final int page, final int renovateType)
    {
        cancelPageRequest();
        cancelRoomRequest();
        // Unlike the live tab, a location is requested on every page load.
        CityLocator.getInstance().requestLocation((LocationCallback) null);

        pageRequest = CityListApi.requestNearbyVideo(page, renovateType, new EncryptedResponseCallback<Index_new_videoActModel>()
        {
            @Override
            public void onSuccess()
            {
                pageRequest = null;
                Index_new_videoActModel actModel = getActModel();
                if (actModel.isOk())
                {
                    lastRequestAllTime = System.currentTimeMillis();
                    List<LiveRoomModel> roomModelList = actModel.getList();
                    int dataSize = ListUtils.isEmpty(roomModelList) ? 0 : roomModelList.size();

                    LogUtils.info("renovate_type = " + renovateType + "  page = " + page + "  dataSize = " + dataSize + "  mFirstPosition = " + firstPosition);
                    if (page == 1 || renovateType == 1)
                    {
                        // A type-1 reload that returns fewer rooms than the remembered top
                        // position pulls it back. Example: firstPosition 4 and 2 rooms gives 4 >=
                        // 2, so firstPosition becomes 1; 0 rooms gives -1, raised to 0.
                        if (renovateType == 1 && dataSize <= firstPosition)
                        {
                            firstPosition = dataSize - 1;
                            if (firstPosition < 0)
                            {
                                firstPosition = 0;
                            }
                            recyclerView.e(firstPosition);
                        }
                        adapter.getDataHolder().setData(roomModelList);
                    } else
                    {
                        // A missing list is treated as empty, so the merge below only appends
                        // nothing.
                        if (roomModelList == null)
                        {
                            roomModelList = new ArrayList<>();
                        }
                        List<LiveRoomModel> adapterRooms = LiveTabNearbyView.this.adapter.getDataHolder().getData();
                        // Going backwards lets remove(i) run without shifting entries still to be
                        // checked. Rooms already shown are replaced at their index and dropped
                        // from the page; only new ones are appended.
                        for (int i = roomModelList.size() - 1; i >= 0; i--)
                        {
                            LiveRoomModel model = roomModelList.get(i);
                            int index = adapterRooms.indexOf(model);
                            if (index != -1)
                            {
                                adapterRooms.remove(index);
                                adapterRooms.add(index, model);
                                roomModelList.remove(i);
                            }
                        }
                        adapter.getDataHolder().appendData(roomModelList);
                    }
                    // The whole list is re-sorted by distance after any successful page, so
                    // appended or replaced rooms take their distance slot instead of staying at
                    // the end.
                    Collections.sort(adapter.getDataHolder().getData(), distanceComparator);
                    adapter.notifyDataSetChanged();
                    // currentPage advances only after a normal pull that returned rooms, so the
                    // next footer pull requests an empty page again.
                    if (dataSize > 0 && renovateType == 0)
                    {
                        currentPage = page;
                    }
                }
            }

            @Override
            public void onFinish()
            {
                // Stops the pull indicator and returns the mask image to the top.
                super.onFinish();
                refreshView.stopRefreshing();
                ImageView ivMask = (ImageView) findViewById(R.id.iv_content_mask);
                if (ivMask == null)
                {
                    return;
                }
                ivMask.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void loadData()
    {
        recyclerView.E();
    }

    @Override
    protected void onLiveStopped(final int roomId)
    {
        // Searches a copy off the main thread; the first match is removed on the main thread. If
        // none matches, nothing is removed.
        final List<LiveRoomModel> temp = new ArrayList<>(adapter.getDataHolder().getData());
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
                adapter.getDataHolder().removeData(model);
            }
        });
    }

    @Override
    public void showLoading()
    {
        super.showLoading();
        // Reloads the current page as type 1, so the result replaces the list.
        loadPage(currentPage, 1);
    }

    @Override
    public void hideLoading()
    {
        super.hideLoading();
        // Every hideLoading also starts the partial refresh of visible rooms.
        stopLoop();
    }

    /**
     * Sends the room ids of the visible rows to requestRoomsByIds, replaces returned rooms in
     * place, and removes visible rooms missing from a shorter response. Any exception while
     * reading positions skips the refresh.
     */
    private void stopLoop()
    {
        GridLayoutManager glm = this.recyclerView.getGridLayoutManager();
        int f;
        int l;
        try
        {
            f = glm.findFirstVisibleItemPosition();
            l = glm.findLastVisibleItemPosition();
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        List<Integer> roomIdList = new ArrayList<>();
        visibleRooms.clear();
        for (int i = f; i <= l; i++)
        {
            // No headers here, so position i is data index i; null entries are skipped.
            LiveRoomModel item = adapter.getDataHolder().get(i);
            if (item != null)
            {
                visibleRooms.add(item);
                roomIdList.add(item.getRoom_id());
            }
        }

        LogUtils.info("onRefreshCurrent()>>>roomIdList = " + roomIdList);

        if (ListUtils.isEmpty(roomIdList))
        {
            return;
        }

        cancelRoomRequest();
        // Always type 1, since this list has no recommend header to include.
        roomIdRequest = CityListApi.requestRoomsByIds(roomIdList, 1, new EncryptedResponseCallback<Index_indexActModel>()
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

                List<LiveRoomModel> newList = (getActModel()).getList();
                if (newList == null)
                {
                    newList = new ArrayList<>();
                }
                List<LiveRoomModel> T = adapter.getDataHolder().getData();

                for (LiveRoomModel item : newList)
                {
                    // Returned rooms replace their equal entries at the same index; unknown rooms
                    // are not added.
                    int index = T.indexOf(item);
                    if (index == -1)
                    {
                        continue;
                    }
                    T.remove(index);
                    T.add(index, item);
                }

                // Only a shorter response removes rooms: 5 sent and 3 returned removes the 2 not
                // returned.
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
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void reset()
    {
        super.reset();
        long durationAll = System.currentTimeMillis();
        long roomAllInterval = RefreshManager.getInstance().getIndexInterval();
        long roomPartlyInterval = RefreshManager.getInstance().getRegionInterval();

        LogUtils.debug("currentTime - mRequestCurrentTime = " + (durationAll - lastRequestCurrentTime));
        LogUtils.debug("currentTime - mRequestAllTime = " + (durationAll - lastRequestAllTime));
        // Independent checks: after a long enough pause both the partial refresh and the full
        // reload run.
        if (durationAll - lastRequestCurrentTime >= roomPartlyInterval)
        {
            hideLoading();
        }

        if (durationAll - lastRequestAllTime >= roomAllInterval)
        {
            showLoading();
        }
    }

    @Override
    protected void refreshPeriodically()
    {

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

    /**
     * Orders rooms by ascending distance, falling back to the model's own compareTo on ties.
     */
    private final Comparator<LiveRoomModel> distanceComparator = new Comparator<LiveRoomModel>()
    {
        @Override
        public int compare(LiveRoomModel o1, LiveRoomModel o2)
        {
            double result = o1.getDistance() - o2.getDistance();
            // The double difference is mapped to -1 or 1 rather than cast to int, so fractional
            // gaps still count: 1.2 versus 3.5 gives -2.3, which returns -1.
            if (result < 0)
            {
                return -1;
            } else if (result == 0)
            {
                return o1.compareTo(o2);
            }
            return 1;
        }
    };
}
