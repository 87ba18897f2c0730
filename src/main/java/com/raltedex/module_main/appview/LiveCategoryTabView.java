/*
 * Shows one category's live rooms in a grid and keeps it current. setTabTitleModel stores the
 * category and fetches its rooms, and header pull-down and refreshPeriodically fetch again with
 * the same category. When a live room stops, the room is looked up on a background thread in a
 * copy of the grid's data and removed from the adapter on the main thread.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveTabCategoryAdapter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.Index_new_videoActModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LiveCategoryTabView extends LiveBaseTabView {

    private FPullToRefreshView refreshView;
    private GridView gridView;
    private LiveTabCategoryAdapter adapter;

    private HomeTabTitleModel titleModel;

    public LiveCategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setTabTitleModel(HomeTabTitleModel tabTitleModel) {
        titleModel = tabTitleModel;
        // requestData reads titleModel, so this must be called before any pull-down or periodic
        // refresh triggers a fetch.
        requestData();
    }

    private void initView() {
        setContentView(R.layout.view_live_tab_category);
        gridView = (GridView) findViewById(R.id.gv_content);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        adapter = new LiveTabCategoryAdapter(getActivity());
        gridView.setAdapter(adapter);

        // Only header pulls refresh; the footer callback is left empty.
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
    }

    @Override
    protected void refreshPeriodically() {
        requestData();
    }

    private void requestData() {
        // The grid data is replaced only when the response is ok, so a failed response leaves the
        // current rooms shown; onFinish ends the pull-down spinner.
        CityListApi.requestNewVideo(titleModel.getClassified_id(), new EncryptedResponseCallback<Index_new_videoActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    adapter.getDataHolder().setData(getActModel().getList());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadData() {
        // Only scrolls the grid back to its first item; no fetch happens here.
        gridView.setSelection(0);
    }

    @Override
    protected void onLiveStopped(final int roomId) {
        // The background search walks this copy, not the adapter's own list, which the main thread
        // may change meanwhile; the copy holds the same room objects, so a match can be removed
        // from the adapter directly.
        final List<LiveRoomModel> list = new ArrayList<>(adapter.getDataHolder().getData());
        Observable.create(new ObservableOnSubscribe<LiveRoomModel>() {
            @Override
            public void subscribe(ObservableEmitter<LiveRoomModel> e) throws Exception {
                // Emits at most the first room with the id: for ids 5, 9, 9 and roomId 9 only the
                // first 9 is removed, and with no match the stream completes empty and nothing
                // changes.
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
                // Runs on the main thread because of observeOn, so the adapter data is changed
                // only there.
                adapter.getDataHolder().removeData(model);
            }
        });
    }
}
