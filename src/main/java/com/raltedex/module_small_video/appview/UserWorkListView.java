/*
 * Fills the two-column grid with a user's own videos, requesting each page through
 * SmallVideoApi.loadVideoList with getUserId and the current page. On an OK response the list and
 * has_next go to onDataLoaded; onFinish then hands control back through finishRefresh.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoListActModel;

public abstract class UserWorkListView extends BaseVideoListView2 {

    /**
     * Read by every loadData call, including the first one made from the base constructor.
     */
    public abstract String getUserId();

    public UserWorkListView(Context context, AttributeSet attrs) {
        super(context, attrs, 2);
    }

    @Override
    protected void loadData(final boolean refresh) {
        SmallVideoApi.loadVideoList(
                getUserId(),
                page,
                new EncryptedResponseCallback<SMVideoListActModel>() {
                    @Override
                    public void onSuccess() {
                        if (getActModel().isOk()) {
                            // Updates the data and hasNextPage while holding the view's monitor.
                            synchronized (UserWorkListView.this) {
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
