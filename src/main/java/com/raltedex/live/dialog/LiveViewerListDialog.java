/*
 * Shows a room's viewers in a paged bottom-sheet list. It fetches page 1 when the view is created
 * and appends later pages when the list is scrolled to its end and idle, or when the adapter's
 * listener asks for more. The scroll listener, initData and loadMoreData share pageIndex and
 * loadingStatus, and loadingStatus decides whether another page may be requested. Tapping a viewer
 * closes the sheet and opens that user's info dialog, logging in first if needed. Follow taps send
 * a follow request and write the returned state back into that row.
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

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveViewerListAdapter;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.LiveViewerItemModel;
import com.raltedex.live.model.LiveViewerListModel;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.view.TBaseLoadMoreBottomView;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.raltedex.to8to.stream.ILiveRoomUserInfoDialogStream;
import com.obtenor.tmui.common.dialog.TMUIBottomDialog;
import com.obtenor.tmui.common.toast.InteractionToast;

/**
 * The page loading, empty and error views are drawn over the recycler view returned by
 * getPageStatusRootView; retrying from them restarts at page 1.
 */
public class LiveViewerListDialog extends TMUIBottomDialog {
    /**
     * Kept so user info dialogs opened after this one is dismissed still get the host activity.
     */
    private Activity mContext;
    String roomId;
    RecyclerView recyclerView;
    private LiveViewerListAdapter liveViewerListAdapter;
    /**
     * Scroll-triggered loading is allowed only in Init or LoadMoreSuccess, so this starting value
     * lets the first scroll to the end fetch page 2.
     */
    private TBaseLoadMoreBottomView.LoadingStatus loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.Init;
    /**
     * 1-based number of the page most recently requested; loadMoreData raises it before each
     * request and lowers it again if the request fails.
     */
    private int pageIndex = 1;
    private int currentScrollState;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            currentScrollState = newState;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The last item counts as reached when its adapter position is at least itemCount - 1;
            // for example, with 20 items a last visible position of 19 passes.
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // This counts the attached child views, not the data items; checking it is greater
            // than zero skips the case where no rows are laid out.
            int totalCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // Requiring the idle state means a fling loads at most once, when it stops. The status
            // check blocks a second request while one is LoadingMore and stops loading after
            // NoMoreData or LoadMoreFailed.
            if (totalCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= (totalItemCount - 1)
                    && (loadingStatus == TBaseLoadMoreBottomView.LoadingStatus.Init || loadingStatus == TBaseLoadMoreBottomView.LoadingStatus.LoadMoreSuccess)) {
                loadMoreData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    };


    public LiveViewerListDialog(Activity context, String roomId) {
        this.mContext = context;
        this.roomId = roomId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_viewer_list;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.dialog_live_viewer_list_recycler_view);
        View topClose = view.findViewById(R.id.dialog_live_viewer_list_top_close_iv);
        topClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        liveViewerListAdapter = new LiveViewerListAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(liveViewerListAdapter);
        recyclerView.addOnScrollListener(onScrollListener);
        // Called after the adapter is attached because the request callbacks write into
        // liveViewerListAdapter.
        initData();
        liveViewerListAdapter.setListener(new LiveViewerListAdapter.Listener() {
            @Override
            public void onItemClick(LiveViewerItemModel data, int position) {
                // The list sheet is closed before the user info dialog or the login flow is shown
                // in both branches.
                dismiss();
                if (ILiveRoomStream.DEFAULT.isLogin()) {
                    LiveUserInfoDialog dialog = new LiveUserInfoDialog(mContext, String.valueOf(data.getUid()));
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.show();
                } else {
                    // The user info dialog is opened only from onLoginSuccess, so a cancelled or
                    // failed login leaves nothing open.
                    ILiveRoomStream.DEFAULT.login(getActivity(), new OnTo8toLoginListenerImpl() {
                        @Override
                        public void onLoginSuccess() {
                            super.onLoginSuccess();
                            LiveUserInfoDialog dialog = new LiveUserInfoDialog(mContext, String.valueOf(data.getUid()));
                            dialog.setGravity(Gravity.BOTTOM);
                            dialog.show();
                        }
                    });

                }

            }

            @Override
            public void onFollowClick(LiveViewerItemModel model, int position) {
                if (ILiveRoomStream.DEFAULT.isLogin()) {
                    requestFollow(String.valueOf(model.getUid()), position);
                } else {
                    // After login the follow is not resent; the user has to reopen the list and
                    // tap again.
                    dismiss();
                    ILiveRoomStream.DEFAULT.login(getActivity(), new OnTo8toLoginListenerImpl());
                }
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    /**
     * position is the adapter row whose follow state is updated. The room id is taken from
     * LiveInfo, not from this dialog's roomId field.
     */
    private void requestFollow(String userId, int position) {
        ILiveRoomUserInfoDialogStream.DEFAULT.followUser(userId, LiveInfo.get().getRoomId(), new LiveUserInfoDialog.DialogUserInfoFollowStatusCallBack() {
            @Override
            public void onFollowSuccess(App_followActModel model) {
                liveViewerListAdapter.updateFollowState(model.getHas_focus(), position);
            }

            @Override
            public void onFollowError(App_followActModel model) {
                if (model != null) {
                    // A has_focus of 1 or 2 with the repeated-focus flag set means the follow
                    // already exists, so the row is synced and no error toast is shown.
                    if (model.getHas_focus() == 1 || model.getHas_focus() == 2) {
                        if (model.isHasRepeatedFocus()) {
                            liveViewerListAdapter.updateFollowState(model.getHas_focus(), position);
                            return;
                        }
                    }
                    String msg = model.getFollow_msg();
                    if (!TextUtils.isEmpty(msg)) {
                        InteractionToast.show(msg);
                    }
                }
            }
        });
    }


    @Override
    public void onBindContentView(View contentView) {
        super.onBindContentView(contentView);
        // Also looked up here so getPageStatusRootView can return the list on this path as well.
        recyclerView = contentView.findViewById(R.id.dialog_live_viewer_list_recycler_view);
    }

    @Nullable
    @Override
    public View getPageStatusRootView() {
        return recyclerView;
    }

    private void initData() {
        // Reset so that a retry after an error or an empty result asks for the first page again.
        pageIndex = 1;
        showLoadView();
        CommonInterface.requestLiveViewerList(roomId, pageIndex, new AppRequestCallback<LiveViewerListModel>() {
            @Override
            public void onStart() {
                super.onStart();
                this.getConfig().showResponseMsg = false; //直接返回的是请求失败内容，显示空布局
            }

            @Override
            public void onSuccess() {
                // A response that is not ok shows the same empty view as an empty list.
                if (getActModel().isOk()) {
                    LiveViewerListModel.Data data = getActModel().getData();
                    if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                        liveViewerListAdapter.setItems(data.getList());
                        // hasNext 0 sets NoMoreData so the scroll listener stops. Otherwise the
                        // status is left as it was, which still allows the next scroll to load
                        // more.
                        if (data.getHasNext() == 0) {
                            loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.NoMoreData;
                            liveViewerListAdapter.setLoadingStatus(loadingStatus);
                        }
                        showNormalView();
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                showNetErrorView();
            }
        });
    }

    @Override
    public boolean onRetryStatusClick(int retryIndex) {
        initData();
        return false;
    }

    private void loadMoreData() {
        // Set before the request goes out so scroll events during the request cannot pass the
        // listener's status check.
        loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.LoadingMore;
        liveViewerListAdapter.setLoadingStatus(loadingStatus);
        // For example, after page 1 has loaded this asks for page 2.
        pageIndex++;
        CommonInterface.requestLiveViewerList(roomId, pageIndex, new AppRequestCallback<LiveViewerListModel>() {
            @Override
            public void onStart() {
                super.onStart();
                this.getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess() {
                // Unlike initData, this does not check isOk; a missing or empty list is treated as
                // the end of the data.
                LiveViewerListModel.Data data = getActModel().getData();
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    liveViewerListAdapter.appendItems(data.getList());
                    if (data.getHasNext() == 0) {
                        loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.NoMoreData;
                    } else {
                        loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.LoadMoreSuccess;
                    }
                    liveViewerListAdapter.setLoadingStatus(loadingStatus);
                } else {
                    loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.NoMoreData;
                    liveViewerListAdapter.setLoadingStatus(loadingStatus);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // the failed page is requested again on retry
                pageIndex--;
                // Scrolling to the end does not load in this state, but the adapter's onLoadMore
                // callback still calls loadMoreData, which asks for the same page again.
                loadingStatus = TBaseLoadMoreBottomView.LoadingStatus.LoadMoreFailed;
                liveViewerListAdapter.setLoadingStatus(loadingStatus);
            }
        });
    }
}
