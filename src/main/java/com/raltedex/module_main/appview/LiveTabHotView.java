/*
 * Shows the hot tab: a pull-to-refresh list of live rooms under a banner header. A pull from the
 * header loads page 1, and a pull from the footer loads the next page and merges it into the
 * adapter's list. onRefreshAll reloads the current page with renovate_type 1. onRefreshCurrent
 * re-requests only the visible rooms and patches them in place. Both request paths edit the same
 * adapter list directly and cancel each other's pending handlers. onViewActived compares the saved
 * success timestamps with the refresh intervals to decide which refresh to start.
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
import com.raltedex.live.adapter.LiveTabHotAdapter;
import com.raltedex.live.appview.LiveTabHotHeaderView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_main.business.LiveMainRefreshBusiness;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.sd.lib.adapter.Adapter;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FCollectionUtil;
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

/**
 * 热门
 */
public class LiveTabHotView extends LiveTabBaseView
{
    private FPullToRefreshView mPullToRefreshView;
    private FRecyclerView rv_content;
    private LiveTabHotAdapter mAdapter;
    private LiveTabHotHeaderView mHeaderView;

    /**
     * Last page that returned rooms; the footer asks for mPage + 1 and a full refresh reloads
     * mPage.
     */
    private int mPage = 1;
    private RequestHandler mRequestAllHandler; //刷新全部的请求
    private long mRequestAllTime; //刷新全部的时间
    private long mRequestCurrentTime; //刷新当前界面的时间
    /**
     * Rooms sent in the latest visible-item request, kept so rooms missing from the reply can be
     * dropped.
     */
    private List<LiveRoomModel> mCurrentList = new ArrayList<>(); //当前需要更新的item
    private RequestHandler mRequestCurrntHandler; //刷新当前的请求

    /**
     * Adapter position, header included, recorded when scrolling stops; -1 until the first idle
     * scroll.
     */
    private int mFirstPosition = -1;

    public LiveTabHotView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // Both timestamps start at construction, so onViewActived starts no refresh until a full
        // interval has passed.
        mRequestAllTime = System.currentTimeMillis();
        mRequestCurrentTime = System.currentTimeMillis();

        setContentView(R.layout.view_live_tab_hot);
        rv_content = (FRecyclerView) findViewById(R.id.rv_content);
        mPullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        mAdapter = new LiveTabHotAdapter();
        // Every data change in this class is followed by an explicit notifyDataSetChanged call.
        mAdapter.setNotifyDataChangeMode(Adapter.NotifyDataChangeMode.None);
        rv_content.setLinearLayoutManager(RecyclerView.VERTICAL);

        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mAdapter);
        smartRecyclerAdapter.setHeaderView(getHeaderView());

        rv_content.setAdapter(smartRecyclerAdapter);
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // When no row is fully visible, the first partly visible row is used instead.
                    mFirstPosition = rv_content.getLinearLayoutManager().findFirstCompletelyVisibleItemPosition();
                    if (mFirstPosition == RecyclerView.NO_POSITION)
                    {
                        mFirstPosition = rv_content.getLinearLayoutManager().findFirstVisibleItemPosition();
                    }
                }
            }
        });

        mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData(1, 0);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                // mPage is only bumped when the response succeeds with rooms, so a failed load
                // retries the same page.
                requestData(mPage + 1, 0);
            }
        });
        // Starts the first load through onRefreshingFromHeader, which requests page 1.
        mPullToRefreshView.startRefreshingFromHeader();
    }

    @Override
    protected View getViewPagerIgnorePullView()
    {
        return getHeaderView();
    }

    /**
     * Created once and reused, so the adapter header and the view returned by
     * getViewPagerIgnorePullView are the same instance.
     */
    private LiveTabHotHeaderView getHeaderView()
    {
        if (mHeaderView == null)
        {
            mHeaderView = new LiveTabHotHeaderView(getActivity(), null);
            mHeaderView.setBannerItemClickCallback(new ItemClickCallback<LiveBannerModel>()
            {
                @Override
                public void onItemClick(int position, LiveBannerModel item, View view)
                {
                    // parseType may give no Intent, and then the click does nothing.
                    Intent intent = item.parseType(getActivity());
                    if (intent != null)
                    {
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
        return mHeaderView;
    }

    /**
     * Cancels both pending requests first, so only this reply edits the list; a reply to a
     * cancelled request is ignored.
     */
    private void requestData(final int page, final int renovate_type)
    {
        cancelRefreshAllRequest();
        cancelRefreshCurrentRequest();

        mRequestAllHandler = CommonInterface.requestIndex(page, 0, renovate_type, "热门", new AppRequestCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                mRequestAllHandler = null;
                if (getActModel().isOk())
                {
                    mRequestAllTime = System.currentTimeMillis();
                    getHeaderView().setData(getActModel());

                    final List<LiveRoomModel> listModel = getActModel().getList();
                    final int dataSize = FCollectionUtil.isEmpty(listModel) ? 0 : listModel.size();
                    LogUtil.d("renovate_type = " + renovate_type + "  page = " + page + "  dataSize = " + dataSize + "  mFirstPosition = " + mFirstPosition);

                    // Page 1 and full refreshes replace the whole list; other pages are merged
                    // into it.
                    if (page == 1 || renovate_type == 1)
                    {
                        // If the new list is shorter than the saved scroll position, the position
                        // is clamped to the last row. Example: dataSize 3 and mFirstPosition 5
                        // gives 2; dataSize 0 gives -1, which is raised to 0.
                        if (renovate_type == 1 && dataSize <= mFirstPosition)
                        {
                            mFirstPosition = dataSize - 1;
                            if (mFirstPosition < 0)
                            {
                                mFirstPosition = 0;
                            }
                            rv_content.scrollToPosition(mFirstPosition);
                        }
                        mAdapter.getDataHolder().setData(listModel);
                    } else
                    {
                        // Merges a later page into the current list. Rooms that already exist are
                        // replaced at their old index and taken out of listModel, and only the new
                        // ones are appended. Example: old [A,B,C] and reply [C',D] become
                        // [A,B,C',D].
                        final List<LiveRoomModel> oldList = mAdapter.getDataHolder().getData();
                        // Walks backwards so that removing index i does not shift entries not yet
                        // visited; with dataSize 0 the loop never runs.
                        for (int i = dataSize - 1; i >= 0; i--)
                        {
                            LiveRoomModel newModel = listModel.get(i);
                            // Matching relies on LiveRoomModel equality through indexOf.
                            int index = oldList.indexOf(newModel);
                            if (index != -1)
                            {
                                oldList.remove(index);
                                oldList.add(index, newModel);
                                listModel.remove(i);
                            }
                        }

                        if (listModel != null)
                        {
                            mAdapter.getDataHolder().addData(listModel);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    // The page only advances for paging requests that return rooms. A full
                    // refresh (renovate_type 1) reloads mPage and keeps it.
                    if (dataSize > 0 && renovate_type == 0)
                    {
                        mPage = page;
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Ends the refresh indicator once the request finishes, including replies where
                // isOk is false.
                mPullToRefreshView.stopRefreshing();
            }
        });
    }


    @Override
    protected void onLoopRun()
    {
        ;
    }

    @Override
    public void scrollToTop()
    {
        rv_content.scrollToStart();
    }

    @Override
    protected void onRoomClosed(final int roomId)
    {
        // Copies the list so the search on the computation thread does not read the adapter list
        // while it changes.
        final List<LiveRoomModel> listModel = new ArrayList<>(mAdapter.getDataHolder().getData());

        Observable.create(new ObservableOnSubscribe<LiveRoomModel>()
        {
            @Override
            public void subscribe(ObservableEmitter<LiveRoomModel> e) throws Exception
            {
                for (LiveRoomModel item : listModel)
                {
                    // Emits only the first room with the id; if none matches, the stream completes
                    // without emitting and the list is unchanged.
                    if (item.getRoom_id() == roomId)
                    {
                        e.onNext(item);
                        break;
                    }
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomModel>()
                {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull LiveRoomModel model) throws Exception
                    {
                        // Runs on the main thread and redraws only when the room was still
                        // present, since the list may have changed since the copy.
                        if (mAdapter.getDataHolder().removeData(model))
                        {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onRefreshAll()
    {
        super.onRefreshAll();
        // renovate_type 1 makes requestData replace the list and leave mPage unchanged.
        requestData(mPage, 1);
    }

    @Override
    public void onRefreshCurrent()
    {
        super.onRefreshCurrent();
        doRefreshCurrent();
    }

    private void doRefreshCurrent()
    {
        final LinearLayoutManager layoutManager = rv_content.getLinearLayoutManager();

        int firstPosition = 0;
        int lastPosition = 0;

        // If reading the visible range throws, the stack trace is printed and no refresh is sent.
        try
        {
            firstPosition = layoutManager.findFirstVisibleItemPosition();
            lastPosition = layoutManager.findLastVisibleItemPosition();
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        final List<Integer> roomIdList = new ArrayList<>();
        // mCurrentList is rebuilt on every call, so it only holds the rooms of the latest request.
        mCurrentList.clear();

        final List<LiveRoomModel> listModel = mAdapter.getDataHolder().getData();
        // positions include the header view, so shift by one to map to data indices
        for (int i = firstPosition - 1; i < lastPosition; i++)
        {
            // Skips indices outside the list, such as -1 when the header is the first visible row.
            // Example: positions 0..3 with the header at 0 give indices 0..2.
            if (FCollectionUtil.isIndexLegal(listModel, i))
            {
                LiveRoomModel item = listModel.get(i);
                mCurrentList.add(item);
                roomIdList.add(item.getRoom_id());
            }
        }
        LogUtil.d("onRefreshCurrent()>>>roomIdList = " + roomIdList);

        // With no visible rooms nothing is sent and any earlier request stays pending.
        if (FCollectionUtil.isEmpty(roomIdList))
        {
            return;
        }

        cancelRefreshCurrentRequest();
        // Only a current-view request is cancelled here; a pending full refresh keeps running.
        mRequestCurrntHandler = CommonInterface.requestRefreshVideo(roomIdList, 1, new AppRequestCallback<Index_indexActModel>()
        {
            @Override
            public void onSuccess()
            {
                mRequestCurrntHandler = null;
                if (getActModel().isOk() == false)
                {
                    return;
                }
                mRequestCurrentTime = System.currentTimeMillis();

                List<LiveRoomModel> newModelList = getActModel().getList();
                if (newModelList == null)
                {
                    newModelList = new ArrayList<>();
                }
                final List<LiveRoomModel> oldModelList = mAdapter.getDataHolder().getData();
                // Replaces each returned room at its existing index, so order and positions stay
                // the same; rooms not found in the list are ignored.
                for (LiveRoomModel node : newModelList)
                {
                    int index = oldModelList.indexOf(node);
                    if (index == -1)
                    {
                        continue;
                    }
                    oldModelList.remove(index);
                    oldModelList.add(index, node);
                }

                // Removal happens only when the reply has fewer rooms than were asked for.
                // Example: 4 sent and 3 returned, so the visible room missing from the reply is
                // removed from the list.
                if (mCurrentList.size() > newModelList.size())
                {
                    for (LiveRoomModel modelOld : mCurrentList)
                    {
                        if (newModelList.contains(modelOld) == false)
                        {
                            oldModelList.remove(modelOld);
                        }
                    }
                }
                mCurrentList.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewActived()
    {
        super.onViewActived();
        long current = System.currentTimeMillis();
        long interval = LiveMainRefreshBusiness.getInstance().getRefreshAllInterval();//请求全局时间间隔
        long intervalCurrent = LiveMainRefreshBusiness.getInstance().getRefreshCurrentInterval();//请求当前时间间隔
        LogUtil.i("currentTime - mRequestCurrentTime = " + (current - mRequestCurrentTime));
        LogUtil.i("currentTime - mRequestAllTime = " + (current - mRequestAllTime));
        // The current-view refresh is checked first. If the full refresh is also due, requestData
        // then cancels that current-view request.
        if (current - mRequestCurrentTime >= intervalCurrent)
        {
            onRefreshCurrent();
        }
        if (current - mRequestAllTime >= interval)
        {
            onRefreshAll();
        }
    }

    private void cancelRefreshAllRequest()
    {
        // After a cancel the handler is set to null, so repeated calls do nothing.
        if (mRequestAllHandler == null)
            return;

        mRequestAllHandler.cancel();
        mRequestAllHandler = null;
    }

    private void cancelRefreshCurrentRequest()
    {
        if (mRequestCurrntHandler == null)
            return;

        mRequestCurrntHandler.cancel();
        mRequestCurrntHandler = null;
    }
}
