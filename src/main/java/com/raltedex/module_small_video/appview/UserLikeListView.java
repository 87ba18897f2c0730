/*
 * Loads one user's videos page by page into the two-column grid, calling
 * SmallVideoApi.getUserVideoList with the user id from getUserId and the shared page number. An OK
 * response passes its list and its has_next flag to onDataLoaded, and onFinish calls
 * finishRefresh.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoListActModel;

public abstract class UserLikeListView extends BaseVideoListView2 {

    /**
     * Called from loadData, which first runs inside the base constructor, before this class's
     * constructor body.
     */
    public abstract String getUserId();

    public UserLikeListView(Context context, AttributeSet attrs) {
        super(context, attrs, 2);
    }

    @Override
    protected void loadData(final boolean refresh) {
        SmallVideoApi.getUserVideoList(
                getUserId(),
                page,
                new EncryptedResponseCallback<SMVideoListActModel>() {
                    @Override
                    public void onSuccess() {
                        if (getActModel().isOk()) {
                            // Holds the view's monitor while the page data and hasNextPage are
                            // updated.
                            synchronized (UserLikeListView.this) {
                                onDataLoaded(refresh, getActModel().getList(), getActModel().getHas_next());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finishRefresh();
                    }
                }
        );
    }
}
