/*
 * Shows a vertical pull-to-refresh list of live rooms under a banner header, filled from
 * CityListApi.requestIndex and patched in place through CityListApi.requestRoomUpdate. The
 * constructor builds the views and listeners. Pull callbacks and showLoading go through loadPage
 * for whole pages, and hideLoading goes through stopLoop to update only the rooms on screen. reset
 * compares the time since the last successful load and update against RefreshManager intervals to
 * choose which of the two to run. One index request and one update request are tracked at a time,
 * and loadPage cancels both.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.HotLiveListAdapter;
import com.raltedex.live.appview.LiveHotBannerView;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_main.refresh.RefreshManager;
import com.sd.lib.adapter.Adapter;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.LogUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class HotTabView extends LiveBaseTabView
{
    private FRecyclerView recyclerView;
    private FPullToRefreshView refreshView;

    private LiveHotBannerView headerView;

    private HotLiveListAdapter adapter;
    /**
     * Pending index request from loadPage; set to null when its success callback runs or when
     * cancelHotRequest cancels it.
     */
    private com.sd.lib.http.HttpTask hotRequest;
    /**
     * Pending room-update request from stopLoop; loadPage also cancels it, so a full reload wins
     * over a pending update.
     */
    private com.sd.lib.http.HttpTask refreshRequest;
    /**
     * Last page that returned at least one room on a normal (renovate type 0) load; pulling up
     * asks for page + 1.
     */
    private int page = 1;

    /**
     * Rooms collected by stopLoop from the on-screen range, kept until the update reply arrives so
     * rooms missing from the reply can be dropped.
     */
    private List<LiveRoomModel> visibleRooms = new ArrayList<>();

    /**
     * Both timestamps are set only on successful responses and read by reset to decide whether an
     * interval has passed.
     */
    private long lastLoadTime;
    private long lastRefreshTime;
    /**
     * Adapter position recorded when scrolling stops; stays -1 until the first idle scroll, and
     * loadPage compares it against the size of a renovate reply.
     */
    private int firstVisiblePosition = -1;

    public HotTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Runs in the constructor so the list, adapter and refresh callbacks exist before any load
        // or reset call.
        startLoop();
    }

    private void startLoop()
    {
        // Both timestamps start at construction time, so the first reset waits a full interval
        // before reloading anything.
        lastLoadTime = System.currentTimeMillis();
        lastRefreshTime = System.currentTimeMillis();

        setContentView(R.layout.view_live_tab_hot);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        adapter = new HotLiveListAdapter();
        // Every success path below calls adapter.notifyDataSetChanged() itself after editing the
        // data.
        adapter.a(Adapter.NotifyDataChangeMode.None);
        recyclerView.setLinearLayoutManager(LinearLayoutManager.VERTICAL);
        com.f.a.a.b wrapRecyclerAdapter = new com.f.a.a.b(adapter);
        wrapRecyclerAdapter.a(getHeaderView());
        recyclerView.setAdapter(wrapRecyclerAdapter);

        recyclerView.a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled list updates the recorded position; the value from v() is used,
                // falling back to u() when v() returns -1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    firstVisiblePosition = HotTabView.this.recyclerView.getLinearLayoutManager().v();
                    if (firstVisiblePosition == -1)
                    {
                        firstVisiblePosition = HotTabView.this.recyclerView.getLinearLayoutManager().u();
                    }
                }
            }
        });

        refreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        // Callback a restarts at page 1 and callback b asks for the page after the saved one; both
        // pass renovate type 0, so either may move page.
        refreshView.setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView view)
            {
                loadPage(1, 0);
            }

            @Override
            public void b(PullToRefreshView view)
            {
                loadPage(page + 1, 0);
            }
        });

        refreshView.b();
    }

    @Override
    protected View getViewPagerIgnorePullView()
    {
        return getHeaderView();
    }

    /**
     * Creates the banner once and reuses it, so the list header and getViewPagerIgnorePullView
     * return the same instance; a banner click starts the Intent from parseType only when it is
     * non-null.
     */
    private LiveHotBannerView getHeaderView()
    {
        if (headerView == null)
        {
            headerView = new LiveHotBannerView(getActivity(), null);
            headerView.setBannerItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<LiveBannerModel>()
            {
                @Override
                public void onItemClick(int position, LiveBannerModel model, View v)
                {
                    Intent intent = model.parseType(getActivity());
                    if (intent != null)
                    {
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
        return headerView;
    }

    /**
     * param_renovate_type is 0 for pull loads and 1 for showLoading reloads. A reply for page 1,
     * or any renovate reply, is handed to the adapter through d().a(list). Any other page is
     * merged: rooms already shown are replaced in place and removed from the reply, and the rest
     * goes to d().b(list).
     */
    private void loadPage(final int param_page, final int param_renovate_type)
    {
        // Cancelling both pending requests keeps an older reply from landing after this one and
        // overwriting it.
        cancelHotRequest();
        cancelRefreshRequest();

        hotRequest = CityListApi.requestIndex(param_page, 0, param_renovate_type, "\u70ed\u95e8", new EncryptedResponseCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                hotRequest = null;
                // A reply that is not ok leaves the list, page and lastLoadTime unchanged;
                // onFinish still ends the refresh.
                if (!getActModel().isOk())
                {
                    return;
                }

                lastLoadTime = System.currentTimeMillis();
                getHeaderView().setData(getActModel());
                int dataSize = 0;
                List<LiveRoomModel> list = getActModel().getList();
                if (!FCollectionUtil.isEmpty(list))
                {
                    dataSize = list.size();
                }
                LogUtil.d("renovate_type = " + param_renovate_type + "  page = " + param_page + "  dataSize = " + dataSize + "  mFirstPosition = " + firstVisiblePosition);
                if (param_page == 1 || param_renovate_type == 1)
                {
                    // Keeps the scroll target inside a shorter reply. Example: position 12 and 8
                    // rooms returned gives 8 <= 12, so the position becomes 7 and the list goes to
                    // 7 before the new data; 0 rooms gives -1, clamped to 0.
                    if (param_renovate_type == 1
                            && dataSize <= firstVisiblePosition)
                    {
                        //更新位置
                        firstVisiblePosition = dataSize - 1;
                        if (firstVisiblePosition < 0)
                        {
                            firstVisiblePosition = 0;
                        }
                        recyclerView.e(firstVisiblePosition);
                    }
                    adapter.d().a(list);
                }
                else
                {
                    // Merge example: adapter holds A, B, C and page 2 returns C2, D, where C2
                    // equals C. C2 replaces C at index 2 and leaves the reply, so only D is passed
                    // on.
                    List<LiveRoomModel> adapterList = adapter.d().b();
                    if (list == null)
                    {
                        list = new ArrayList<>();
                    }
                    // Walks backwards so list.remove(i) shifts only entries that were already
                    // visited.
                    for (int i = list.size() - 1; i >= 0; i--)
                    {
                        LiveRoomModel model = list.get(i);
                        int position = adapterList.indexOf(model);
                        if (position != -1)
                        {
                            adapterList.remove(position);
                            adapterList.add(position, model);
                            list.remove(i);
                        }
                    }
                    adapter.d().b(list);
                }
                adapter.notifyDataSetChanged();

                // An empty reply never advances page, so the next pull-up asks for the same number
                // again; renovate reloads never move it.
                if (dataSize > 0)
                {
                    if (param_renovate_type == 0)
                    {
                        //保存page
                        page = param_page;
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Runs after success and failure alike, so the pull indicator is always finished.
                refreshView.d();
            }
        });
    }

    @Override
    public void loadData()
    {
        recyclerView.E();
    }

    @Override
    protected void refreshPeriodically()
    {
    }

    @Override
    protected void onLiveStopped(int roomId)
    {
        // The adapter list is copied because the search runs on a computation thread while the
        // adapter may change on the main thread. The first room with a matching id is sent back to
        // the main thread and given to d().b(model), and the list is redrawn only when that
        // returns true.
        final int room_id = roomId;
        final List<LiveRoomModel> rooms = new ArrayList<>(adapter.d().b());
        Observable.create(new ObservableOnSubscribe<LiveRoomModel>()
        {
            @Override
            public void subscribe(ObservableEmitter<LiveRoomModel> emitter) throws Exception
            {
                for (LiveRoomModel modelTmp : rooms)
                {
                    if (modelTmp.getRoom_id() == room_id)
                    {
                        emitter.onNext(modelTmp);
                        break;
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer()
        {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception
            {
                refreshRoom((LiveRoomModel) o);
            }

            public void refreshRoom(@io.reactivex.annotations.NonNull LiveRoomModel model) throws Exception
            {
                if (adapter.d().b(model))
                {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showLoading()
    {
        super.showLoading();
        loadPage(page, 1);
    }

    @Override
    public void hideLoading()
    {
        super.hideLoading();
        // Starts the update of on-screen rooms through stopLoop.
        stopLoop();
    }

    private void cancelHotRequest()
    {
        if (hotRequest == null)
        {
            return;
        }
        hotRequest.cancel();
        hotRequest = null;
    }

    private void cancelRefreshRequest()
    {
        if (refreshRequest == null)
        {
            return;
        }
        refreshRequest.cancel();
        refreshRequest = null;
    }

    @Override
    public void reset()
    {
        // Each interval is checked on its own, so both calls can run. Example: if 31000 ms passed
        // since the last update and the region interval is 30000, hideLoading runs. If showLoading
        // also runs, its loadPage cancels the update that hideLoading just started.
        super.reset();
        long currentTime = System.currentTimeMillis();

        long INDEX = RefreshManager.getInstance().getIndexInterval();
        long REGION = RefreshManager.getInstance().getRegionInterval();

        LogUtil.i("currentTime - mRequestCurrentTime = " + (currentTime - lastRefreshTime));
        LogUtil.i("currentTime - mRequestAllTime = " + (currentTime - lastLoadTime));

        if (currentTime - lastRefreshTime >= REGION)
        {
            hideLoading();
        }
        if (currentTime - lastLoadTime >= INDEX)
        {
            showLoading();
        }
    }

    /**
     * Sends the ids of the rooms on screen with renovate type 1 and merges the reply. It returns
     * early if reading the layout positions throws or if no room is visible.
     */
    private void stopLoop()
    {
        LinearLayoutManager llm = recyclerView.getLinearLayoutManager();
        int firstVisiblePosition = -1;
        int lastVisiblePosition = -1;
        try
        {
            firstVisiblePosition = llm.u();
            lastVisiblePosition = llm.w();
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        List<Integer> roomIdList = new ArrayList<>();
        // Cleared first, so only rooms from the current range are checked against the reply.
        visibleRooms.clear();
        List<LiveRoomModel> list = adapter.d().b();
        // positions are shifted by one because of the banner header
        for (int i = firstVisiblePosition - 1; i < lastVisiblePosition; i++)
        {
            // Example: positions 0 to 4 give i from -1 to 3. Every i goes through FCollectionUtil.isIndexLegal before
            // list.get, which matters for -1 when the banner is on screen.
            if (FCollectionUtil.isIndexLegal(list, i))
            {
                LiveRoomModel model = list.get(i);
                visibleRooms.add(model);
                roomIdList.add(model.getRoom_id());
            }
        }
        LogUtil.d("onRefreshCurrent()>>>roomIdList = " + roomIdList);
        if (FCollectionUtil.isEmpty(roomIdList))
        {
            return;
        }

        // Only the previous update is cancelled; a pending index request is left running.
        cancelRefreshRequest();
        refreshRequest = CityListApi.requestRoomUpdate(roomIdList, 1, new EncryptedResponseCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                refreshRequest = null;
                if (!getActModel().isOk())
                {
                    return;
                }
                lastRefreshTime = System.currentTimeMillis();
                List<LiveRoomModel> list = getActModel().getList();
                if (list == null)
                {
                    list = new ArrayList<>();
                }
                List<LiveRoomModel> adapterList = adapter.d().b();
                // Each returned room that is still in the adapter replaces its equal entry at the
                // same index; returned rooms not shown are ignored.
                for (LiveRoomModel model : list)
                {
                    int position = adapterList.indexOf(model);
                    if (position == -1)
                    {
                        continue;
                    }
                    adapterList.remove(position);
                    adapterList.add(position, model);
                }
                //先展示的多，更新的少，要删除不存在列表中的对象
                if (visibleRooms.size() > list.size())
                {
                    for (LiveRoomModel model : visibleRooms)
                    {
                        if (!list.contains(model))
                        {
                            adapterList.remove(model);
                        }
                    }
                }
                visibleRooms.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
