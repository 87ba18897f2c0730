/*
 * Lists followed live rooms and then playbacks in one grid, fetched when the view is built, each
 * time it is attached to a window, and on header pull-down. The fetch stores rooms and playbacks
 * in separate fields and refills the adapter's list with both. rooms stays the source for
 * onLiveStopped, which searches a copy of it off the main thread and removes the match from the
 * adapter. Scrolling the grid moves a mask image along with the content, and each finished fetch
 * puts the mask back to its top.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.SocietyListAdapter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.Index_focus_videoActModel;
import com.raltedex.live.model.LivePlaybackModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.adapter.Adapter;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.ListUtils;
import com.sd.lib.utils.res.DensityUtils;
import com.sd.lib.views.FRecyclerView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LiveFollowTabView extends LiveBaseTabView {

    private FPullToRefreshView refreshView;
    private FRecyclerView recyclerView;
    private SocietyListAdapter adapter;

    /**
     * Kept apart from the merged adapter list so that stop messages are matched only against live
     * rooms, never playbacks.
     */
    private List<LiveRoomModel> rooms;
    private List<LivePlaybackModel> playbacks;

    public LiveFollowTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setContentView(R.layout.view_live_tab_follow);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        recyclerView.setGridLayout(1, 2);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@org.jetbrains.annotations.NotNull Rect outRect, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull RecyclerView parent, @org.jetbrains.annotations.NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 4.5dp on each side, so neighbouring items end up 9dp apart.
                int space = DensityUtils.dpToPx(4.5f);
                outRect.set(space, space, space, space);
            }
        };

        recyclerView.a(itemDecoration);
        adapter = new SocietyListAdapter();
        // The adapter is not left to announce changes by itself; the code below calls
        // notifyDataSetChanged after each refill or removal.
        adapter.setNotifyDataChangeMode(Adapter.NotifyDataChangeMode.None);
        recyclerView.setAdapter(adapter);

        refreshView.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        refreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view) {
                requestData();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view) {

            }
        });

        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@org.jetbrains.annotations.NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a pull-down refresh runs, the mask stays where it is.
                if (refreshView.isRefreshing()) {
                    return;
                }
                // Looked up on every scroll; when the layout has no mask the listener does
                // nothing.
                ImageView iv_content_mask = (ImageView) findViewById(R.id.iv_content_mask);
                if (iv_content_mask == null) {
                    return;
                }

                // Keeps the mask's scroll at zero or above: at scrollY 10 a dy of 5 moves it to
                // 15, while a dy of -15 would reach -5, so it snaps to 0 instead.
                if (iv_content_mask.getScrollY() < 0 || iv_content_mask.getScrollY() + dy < 0) {
                    iv_content_mask.scrollTo(0, 0);
                } else {
                    iv_content_mask.scrollBy(0, dy);
                }
            }
        });
        requestData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fetches again each time the view is attached, in addition to the fetch at the end of
        // initView.
        requestData();
    }

    @Override
    protected void refreshPeriodically() {
    }

    private void requestData() {
        CityListApi.requestFocusVideo(new EncryptedResponseCallback<Index_focus_videoActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    rooms = getActModel().getList();
                    playbacks = getActModel().getPlayback();

                    // Refills the adapter's own list in place, live rooms first and then
                    // playbacks, so 3 rooms and 2 playbacks give 5 items with rooms at positions 0
                    // to 2. The raw type lets both model types share one list, and a null section
                    // is skipped.
                    List list = adapter.getDataHolder().getData();
                    list.clear();
                    if (rooms != null) {
                        list.addAll(rooms);
                    }
                    if (playbacks != null) {
                        list.addAll(playbacks);
                    }
                    adapter.getDataHolder().setData(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshView.stopRefreshing();
                // The mask goes back to 0 after every fetch; if the layout has no mask nothing
                // more happens.
                ImageView iv_content_mask = (ImageView) findViewById(R.id.iv_content_mask);
                if (iv_content_mask == null) {
                    return;
                }
                iv_content_mask.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onLiveStopped(final int roomId) {
        // With no rooms known there is nothing to match, and no stream is started.
        if (ListUtils.isEmpty(rooms)) {
            return;
        }
        // A copy of rooms rather than of the adapter list, so the search can never match a
        // playback.
        final List<LiveRoomModel> list = new ArrayList<>(rooms);
        Observable.create(new ObservableOnSubscribe<LiveRoomModel>() {
            @Override
            public void subscribe(ObservableEmitter<LiveRoomModel> e) throws Exception {
                for (LiveRoomModel room : list) {
                    if (room.getRoom_id() == roomId) {
                        e.onNext(room);
                        break;
                    }
                }
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                addRoom((LiveRoomModel) o);
            }

            public void addRoom(@io.reactivex.annotations.NonNull LiveRoomModel model) throws Exception {
                // Refreshes the grid only when the room was actually found and removed from the
                // adapter's data.
                if (adapter.getDataHolder().removeData(model)) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
