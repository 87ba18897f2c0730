/*
 * Shows a dialog listing the viewers of one room, loaded page by page through
 * CityListApi.requestViewerList. onViewCreated binds the list and the scroll listener, then calls
 * loadFirstPage, which fills the adapter and switches the page-status view. Later pages come from
 * loadMore, which runs either from the scroll listener when the last row is visible or from the
 * adapter's onLoadMore. The fields page and loadingStatus are shared by these paths: loadingStatus
 * decides whether scrolling may start a load, and it is copied to the adapter after each change.
 * An item tap opens LiveUserInfoDialog and a follow tap calls followUser, each depending on
 * whether PaymentApi reports it is opened.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.api.LiveUserInfoApi;
import com.raltedex.api.PaymentApi;
import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveViewerListAdapter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.LiveViewerItemModel;
import com.raltedex.live.model.LiveViewerListModel;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.view.TBaseLoadMoreBottomView;
import com.raltedex.module_live.api.CurrentUserManager;
import com.obtenor.tmui.common.dialog.TMUIBottomDialog;

public class LiveViewerDialog extends TMUIBottomDialog {

    /**
     * Room whose viewers are listed; it is passed unchanged to every requestViewerList call.
     */
    String roomId;

    /**
     * Used to build LiveUserInfoDialog, because an item click dismisses this dialog before it
     * opens that one.
     */
    private Activity activity;

    public LiveViewerDialog(Activity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }


    private LiveViewerListAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Starts at Init so that the first idle scroll at the end of the list may call loadMore; the
     * scroll listener loads only while this is Init or LoadMoreSuccess.
     */
    private TBaseLoadMoreBottomView.LoadingStatus loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.Init;
    /**
     * 1-based number of the last page requested; loadMore raises it before its request and lowers
     * it again on error.
     */
    private int page = 1;
    /**
     * Last scroll state given to the scroll listener, and read only inside it.
     */
    private int scrollState;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_viewer_list;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The list is looked up here and again in onBindContentView, and getPageStatusRootView
        // returns whichever assignment ran last.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_live_viewer_list_recycler_view);
        rootView.findViewById(R.id.dialog_live_viewer_list_top_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new LiveViewerListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Starts the page-1 request; its callbacks use the adapter assigned above.
        loadFirstPage();
        adapter.setListener(new LiveViewerListAdapter.Listener() {
            @Override
            public void onItemClick(LiveViewerItemModel model, int position) {
                // This dialog closes before the user info dialog opens, in both branches, and the
                // model's uid is passed to that dialog as a String.
                dismiss();
                if (PaymentApi.api.isOpened()) {
                    LiveUserInfoDialog liveUserInfoDialog = new LiveUserInfoDialog(activity, String.valueOf(model.getUid()));
                    liveUserInfoDialog.setGravity(Gravity.BOTTOM);
                    liveUserInfoDialog.showDialog();
                } else {
                    // If PaymentApi is not opened, the user info dialog is shown only from onOpen.
                    PaymentApi.api.open(getActivity(), new EmptyLiveStateListener(){
                        @Override
                        public void onOpen() {
                            super.onOpen();
                            LiveUserInfoDialog liveUserInfoDialog = new LiveUserInfoDialog(activity, String.valueOf(model.getUid()));
                            liveUserInfoDialog.setGravity(Gravity.BOTTOM);
                            liveUserInfoDialog.showDialog();
                        }
                    });
                }
            }

            @Override
            public void onFollowClick(LiveViewerItemModel model, int position) {
                if (PaymentApi.api.isOpened()) {
                    followUser(String.valueOf(model.getUid()), position);
                } else {
                    // If PaymentApi is not opened, the dialog closes and open() gets an empty
                    // listener, so the follow is not sent afterwards.
                    dismiss();
                    PaymentApi.api.open(getActivity(), new EmptyLiveStateListener());
                }
            }

            @Override
            public void onLoadMore() {
                // A load started by the adapter calls loadMore directly, without the loadingStatus
                // check that the scroll listener applies.
                loadMore();
            }
        });


    }

    /**
     * Sends a follow for focusUid as the current user, then sets the follow state of the row at
     * postion from the has_focus value in the reply.
     */
    private void followUser(String focusUid, final int postion) {
        LiveUserInfoApi.api.follow(focusUid, CurrentUserManager.getInstance().getUserId(), new LiveUserInfoDialog.FollowCallback() {
            @Override
            public void onFollowSuccess(App_followActModel model) {
                adapter.updateFollowState(model.getHas_focus(), postion);
            }

            @Override
            public void onFollowFail(App_followActModel model) {
                if (model != null) {
                    // A failed reply still updates the row when has_focus is 1 or 2 and
                    // isHasRepeatedFocus is true; for example, has_focus 2 with the flag set
                    // updates the row, while has_focus 0 falls through to the message.
                    if ((model.getHas_focus() == 1 || model.getHas_focus() == 2) && model.isHasRepeatedFocus()) {
                        adapter.updateFollowState(model.getHas_focus(), postion);
                    } else {
                        // Otherwise only a non-empty follow_msg is shown, and a null model or an
                        // empty message leaves the row unchanged.
                        final String follow_msg = model.getFollow_msg();
                        if (!TextUtils.isEmpty(follow_msg)) {
                            com.obtenor.tmui.common.toast.InteractionToast.showMessage(follow_msg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBindContentView(View rootView) {
        super.onBindContentView(rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_live_viewer_list_recycler_view);
    }

    @Nullable
    @Override
    public View getPageStatusRootView() {
        // Null until onViewCreated or onBindContentView has bound the recycler view.
        return recyclerView;
    }

    /**
     * Resets to page 1 and shows the loading view. A non-empty list replaces the adapter's items,
     * and an empty or not-ok reply shows the empty view.
     */
    private void loadFirstPage() {
        page = 1;
        showLoadView();
        CityListApi.requestViewerList(roomId, page, new EncryptedResponseCallback<LiveViewerListModel>() {
            @Override
            public void onStart() {
                super.onStart();
                // showResponseMsg is set to false on each request's config when that request
                // starts.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    LiveViewerListModel.Data data = getActModel().getData();
                    if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                        adapter.setItems(data.getList());
                        // hasNext 0 marks the end of the list; any other value leaves
                        // loadingStatus as it was, so scrolling can still load while it is Init or
                        // LoadMoreSuccess.
                        if (data.getHasNext() == 0) {
                            loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.NoMoreData;
                            adapter.setLoadingStatus(loadingStatus);
                        }
                        LiveViewerDialog.this.showNormalView();
                    } else {
                        LiveViewerDialog.this.showEmptyView();
                    }
                } else {
                    LiveViewerDialog.this.showEmptyView();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // A failed first page shows the network-error view, and onRetryStatusClick then
                // calls loadFirstPage again.
                LiveViewerDialog.this.showNetErrorView();
            }
        });
    }

    @Override
    public boolean onRetryStatusClick(int onClickId) {
        // Every retry starts again from page 1, whichever status view was clicked.
        loadFirstPage();
        return false;
    }

    /**
     * Calls loadMore when scrolling stops with the last item visible.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Holds the last visible position. For example, with 20 items, rows 12 to 19 on screen
            // and the list idle, 19 >= 20 - 1 holds, so loadMore runs if the status is Init or
            // LoadMoreSuccess.
            int firstItemPosition = layoutManager.findLastVisibleItemPosition();
            int itemCount = layoutManager.getChildCount();
            int endPosition = layoutManager.getItemCount();
            // itemCount counts attached child views, so a list with no rows never loads more.
            if (itemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && firstItemPosition >= endPosition - 1) {
                // While the status is LoadingMore, NoMoreData or LoadMoreFailed, scrolling starts
                // no request, so scrolling runs one request at a time and does not retry a failed
                // page.
                if (loadingStatus == TBaseLoadMoreBottomView.LoadingStatus.Init
                        || loadingStatus == TBaseLoadMoreBottomView.LoadingStatus.LoadMoreSuccess) {
                    loadMore();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    };

    /**
     * Sets LoadingMore before the request so the scroll listener will not start a second one, then
     * asks for page + 1.
     */
    private void loadMore() {
        loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.LoadingMore;
        adapter.setLoadingStatus(loadingStatus);
        page++;
        CityListApi.requestViewerList(roomId, page, new EncryptedResponseCallback<LiveViewerListModel>() {
            @Override
            public void onStart() {
                super.onStart();
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess() {
                // Only the list decides the outcome: a non-empty list is appended, and hasNext 0
                // ends paging.
                LiveViewerListModel.Data data = getActModel().getData();
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    adapter.appendItems(data.getList());
                    if (data.getHasNext() == 0) {
                        loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.NoMoreData;
                    } else {
                        loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.LoadMoreSuccess;
                    }
                    adapter.setLoadingStatus(loadingStatus);
                } else {
                    // An empty or missing list also ends paging.
                    loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.NoMoreData;
                    adapter.setLoadingStatus(loadingStatus);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // Rolls page back so the next loadMore asks for the same page again; for example,
                // if page 3 fails, page returns to 2 and the next attempt requests 3.
                page--;
                loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.LoadMoreFailed;
                adapter.setLoadingStatus(loadingStatus);
            }
        });
    }
}
