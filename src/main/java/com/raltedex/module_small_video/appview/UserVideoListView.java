/*
 * Loads one user's videos into the base list view. Subclasses supply getUserId, and each request
 * fetches the current page for that id. A successful result goes to onDataLoaded under a lock on
 * this view, and the refresh indicator is finished on success, on a response that is not OK, and
 * on error.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.raltedex.live.R;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoListActModel;

public abstract class UserVideoListView extends BaseVideoListView {

    public UserVideoListView(Context context, AttributeSet attrs) {
        // Passes 3 to the three-argument base constructor; HomeVideoListView uses the two-argument
        // form.
        super(context, attrs, 3);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        SmallVideoApi.requestVideoList(getUserId(), page, new EncryptedResponseCallback<SMVideoListActModel>() {
            @Override
            public void onSuccess() {
                // A response that is not OK skips loading but still reaches finishRefresh below.
                if (getActModel().isOk()) {
                    synchronized (UserVideoListView.this) {
                        onDataLoaded(isRefresh, getActModel().getList(), getActModel().getHas_next());
                    }
                }
                finishRefresh();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                finishRefresh();
            }
        });
    }

    /**
     * Looks up the view with id lsv in the hosting activity, not inside this view. The result is
     * null when the activity's layout has no such id.
     */
    @Nullable
    @Override
    protected View getPullConditionView() {
        return getActivity().findViewById(R.id.lsv);
    }

    // 由子类提供用户id
    abstract public String getUserId();
}
