/*
 * Shows live rooms in a two-column grid under a category strip and a banner, both added as adapter
 * headers, with the same load-and-patch cycle as the hot tab. loadPage fetches whole pages with an
 * empty category string, and only page 1 replies feed the banner and category headers.
 * refreshVisibleRooms sends the ids of on-screen rooms, adding the category view's ids when
 * position 0 is visible. reset picks between the two by elapsed intervals. A scroll listener moves
 * a mask image along with the list.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveVideoCategoryActivity;
import com.raltedex.live.adapter.LiveRoomAdapter;
import com.raltedex.live.appview.LiveHotBannerView;
import com.raltedex.live.appview.LiveHotRoomView;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_main.refresh.RefreshManager;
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

public class LiveTabView extends LiveBaseTabView implements LiveHotRoomView.CategoryClickListener
{

    private FRecyclerView recyclerView;
    private FPullToRefreshView refreshView;
    private LiveHotRoomView categoryView;
    private LiveHotBannerView bannerView;

    private LiveRoomAdapter liveAdapter;
    /**
     * Holds the pending room-update request started by refreshVisibleRooms; loadPage also cancels
     * it.
     */
    private com.sd.lib.http.HttpTask categoryRequest;

    private int page = 1;
    /**
     * Holds the pending index request from loadPage.
     */
    private com.sd.lib.http.HttpTask refreshRequest;

    /**
     * Rooms collected by refreshVisibleRooms from the visible range, kept so rooms absent from the
     * update reply can be removed.
     */
    private List<LiveRoomModel> visibleRooms = new ArrayList<>();

    private long lastLoadTime;
    private long lastRefreshTime;
    /**
     * Grid position recorded when scrolling stops; -1 until the first idle scroll.
     */
    private int firstVisiblePosition = -1;

    public LiveTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        startLoop();
    }

    private void startLoop()
    {
        // Starting both timestamps at construction makes the first reset wait a full interval.
        lastLoadTime = System.currentTimeMillis();
        lastRefreshTime = System.currentTimeMillis();

        setContentView(R.layout.view_live_tab_live);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        recyclerView.k(GridLayoutManager.VERTICAL, 2);
        // 设置间距
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@org.jetbrains.annotations.NotNull Rect outRect, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull RecyclerView parent, @org.jetbrains.annotations.NotNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                int space = com.sd.lib.utils.context.FResUtil.dp2px(4.5F);
                outRect.set(space, space, space, space);
            }
        };
        recyclerView.a(itemDecoration);

        recyclerView.a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // When no item is fully visible, findFirstCompletelyVisibleItemPosition
                    // returns -1, so the first partly visible item is used instead.
                    firstVisiblePosition = LiveTabView.this.recyclerView.getGridLayoutManager().findFirstCompletelyVisibleItemPosition();
                    if (firstVisiblePosition == -1)
                    {
                        firstVisiblePosition = LiveTabView.this.recyclerView.getGridLayoutManager().findFirstVisibleItemPosition();
                    }
                }
            }
        });


        refreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        // Pulling restarts at page 1 or asks for page + 1, both as normal loads of renovate type
        // 0.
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

        liveAdapter = new LiveRoomAdapter(getActivity(), 2);
        // stopLoop needs liveAdapter to exist and adds the headers before the adapter is attached
        // to the list, so these three lines must stay in this order.
        stopLoop();
        recyclerView.setAdapter(liveAdapter);
        recyclerView.a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@org.jetbrains.annotations.NotNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // While the refresh view reports true from e(), the mask does not follow the list.
                // Otherwise it scrolls by dy and snaps back to 0 when it would go above the top.
                // Example: scrollY 10 and dy -15 gives -5 < 0, so it goes to 0.
                if (refreshView.e())
                {
                    return;
                }
                ImageView iv_content_mask = (ImageView) findViewById(R.id.iv_content_mask);
                if (iv_content_mask == null)
                {
                    return;
                }
                if (iv_content_mask.getScrollY() < 0 || iv_content_mask.getScrollY() + dy < 0)
                {
                    iv_content_mask.scrollTo(0, 0);
                }
                else
                {
                    iv_content_mask.scrollBy(0, dy);
                }
            }
        });
        refreshView.b();
    }

    /**
     * Builds both headers and adds categoryView before bannerView; refreshVisibleRooms treats
     * position 0 as the category view. Banner clicks start the Intent from parseType only when it
     * is non-null.
     */
    private void stopLoop()
    {
        bannerView = new LiveHotBannerView(getActivity(), null);
        bannerView.setBannerItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<LiveBannerModel>()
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

        categoryView = new LiveHotRoomView(getActivity(), null);
        categoryView.setCategoryItemClickListener(this);

        liveAdapter.addHeaderView(categoryView);
        liveAdapter.addHeaderView(bannerView);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    private void loadPage(final int param_page, final int param_renovate_type)
    {
        // Both pending requests are cancelled so a stale reply cannot overwrite this load.
        cancelRefreshRequest();
        cancelCategoryRequest();
        refreshRequest = CityListApi.requestIndex(param_page, 0, param_renovate_type, "", new EncryptedResponseCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                refreshRequest = null;
                Index_indexActModel actModel = getActModel();
                if (!actModel.isOk())
                {
                    return;
                }

                lastLoadTime = System.currentTimeMillis();

                // Headers are refreshed only from page 1 replies; later pages and renovate loads
                // of other pages leave them unchanged.
                if (param_page == 1)
                {
                    bannerView.setData(actModel);
                    categoryView.setData(actModel.getRecommend());
                }

                synchronized (LiveTabView.this)
                {
                    List<LiveRoomModel> list = actModel.getList();

                    int dataSize = 0;
                    if (!FCollectionUtil.isEmpty(list))
                    {
                        dataSize = list.size();
                    }
                    LogUtil.d("renovate_type = " + param_renovate_type + "  page = " + param_page + "  dataSize = " + dataSize + "  mFirstPosition = " + firstVisiblePosition);
                    if (param_page == 1 || param_renovate_type == 1)
                    {
                        // Clamps the recorded position to the reply size. Example: position 10
                        // with 4 rooms returned scrolls to 3; an empty reply scrolls to 0.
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
                        liveAdapter.getDataHolder().a(list);
                    }
                    else
                    {
                        // Merge for later pages: rooms already shown are replaced in place and
                        // removed from the reply, walking backwards so removals do not skip
                        // entries, and the rest is passed to b(list).
                        if (list == null)
                        {
                            list = new ArrayList<>();
                        }
                        List<LiveRoomModel> adapterList = liveAdapter.getDataHolder().b();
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
                        liveAdapter.getDataHolder().b(list);
                    }
                    liveAdapter.notifyDataSetChanged();
                    // page moves only on a normal load that returned rooms.
                    if (dataSize > 0 && param_renovate_type == 0)
                    {
                        //保存page
                        page = param_page;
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
                refreshView.d();
                ImageView iv_content_mask = (ImageView) findViewById(R.id.iv_content_mask);
                if (iv_content_mask == null)
                {
                    return;
                }
                iv_content_mask.scrollTo(0, 0);
                super.onFinish();
            }
        });
    }

    @Override
    protected void onLiveStopped(int roomId)
    {
        // The adapter data is copied before the search moves to a computation thread. The first
        // room with the matching id comes back on the main thread, and the grid is redrawn only
        // when b(model) returns true.
        final int room_id = roomId;
        final List<LiveRoomModel> rooms = new ArrayList<>(liveAdapter.getDataHolder().b());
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
                if (liveAdapter.getDataHolder().b(model))
                {
                    liveAdapter.notifyDataSetChanged();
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
    public boolean onCategoryClick(HomeTabTitleModel category)
    {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, LiveVideoCategoryActivity.class);
        intent.putExtra("tab_category", category);
        activity.startActivity(intent);
        return true;
    }

    @Override
    public void showLoading()
    {
        super.showLoading();
        // Reloads the current page as a renovate load of type 1, keeping page unchanged.
        loadPage(page, 1);
    }

    @Override
    public void hideLoading()
    {
        super.hideLoading();
        refreshVisibleRooms();
    }

    /**
     * Walks the visible range, both ends inclusive. Header positions are skipped except position
     * 0, which adds the category view's visible room ids; other positions use getItem and skip
     * null results.
     */
    private void refreshVisibleRooms()
    {
        GridLayoutManager llm = recyclerView.getGridLayoutManager();
        int firstVisiblePosition = -1;
        int lastVisiblePosition = -1;
        try
        {
            firstVisiblePosition = llm.findFirstVisibleItemPosition();
            lastVisiblePosition = llm.findLastVisibleItemPosition();
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        List<Integer> roomIdList = new ArrayList<>();
        visibleRooms.clear();
        boolean isContainHeaderView = false;
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++)
        {
            if (liveAdapter.isHeaderPosition(i))
            {
                if (i == 0) //列表的第一个元素是头部
                {
                    roomIdList.addAll(categoryView.getVisibleRoomIdList());
                    // When position 0 is visible it is the first pass through the loop, so
                    // roomIdList holds only category ids here and the flag is true exactly when
                    // the category view returned some.
                    isContainHeaderView = !FCollectionUtil.isEmpty(roomIdList);
                }
            }
            else
            {
                LiveRoomModel model = liveAdapter.getItem(i);
                if (model != null)
                {
                    visibleRooms.add(model);
                    roomIdList.add(model.getRoom_id());
                }
            }
        }
        LogUtil.d("onRefreshCurrent()>>>roomIdList = " + roomIdList);
        if (FCollectionUtil.isEmpty(roomIdList))
        {
            return;
        }

        // Renovate type 2 is sent when category ids are included and 1 otherwise.
        int renovate_type = 1;
        if (isContainHeaderView)
        {
            renovate_type = 2;
        }

        // Only the previous update is cancelled; a pending page load keeps running.
        cancelCategoryRequest();
        categoryRequest = CityListApi.requestRoomUpdate(roomIdList, renovate_type, new EncryptedResponseCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                categoryRequest = null;
                if (!getActModel().isOk())
                {
                    return;
                }
                lastRefreshTime = System.currentTimeMillis();
                // The reply's recommend data goes to the category view before the grid rooms are
                // merged.
                categoryView.updateRooms((getActModel().getRecommend()));
                List<LiveRoomModel> list = getActModel().getList();
                if (list == null)
                {
                    list = new ArrayList<>();
                }
                List<LiveRoomModel> adapterList = liveAdapter.getDataHolder().b();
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
                liveAdapter.notifyDataSetChanged();
                // stopRenovate is reached only after an ok reply has been merged.
                RefreshManager.getInstance().stopRenovate();
            }
        });
    }

    @Override
    public void reset()
    {
        // Each interval is checked separately, so both may fire. A showLoading after hideLoading
        // cancels the update just started, because loadPage cancels categoryRequest.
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

    private void cancelRefreshRequest()
    {
        if (refreshRequest == null)
        {
            return;
        }
        refreshRequest.cancel();
        refreshRequest = null;
    }

    private void cancelCategoryRequest()
    {
        if (categoryRequest == null)
        {
            return;
        }
        categoryRequest.cancel();
        categoryRequest = null;
    }

    @Override
    protected void refreshPeriodically()
    {
    }
}
