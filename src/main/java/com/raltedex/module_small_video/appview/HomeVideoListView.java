/*
 * Loads the home feed into the base list view. Each request asks SmallVideoApi for the current
 * page using the cached user id. A successful result goes to onDataLoaded under a lock on this
 * view, and the refresh indicator is finished whatever the outcome.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoListActModel;

public class HomeVideoListView extends BaseVideoListView {

    public HomeVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        SmallVideoApi.requestVideoList(UserCache.getUserId(), page,
                new EncryptedResponseCallback<SMVideoListActModel>() {
                    @Override
                    public void onSuccess() {
                        if (getActModel().isOk()) {
                            synchronized (HomeVideoListView.this) {
                                // Locking on the view makes onDataLoaded wait for any other code
                                // that locks this same instance.
                                onDataLoaded(isRefresh, getActModel().getList(), getActModel().getHas_next());
                            }
                        }
                        // This also runs when isOk is false, so a rejected response still ends the
                        // refresh.
                        finishRefresh();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        finishRefresh();
                    }
                });
    }
}
