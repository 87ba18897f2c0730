/*
 * Loads the friend list page by page, filtered by whatever is in the search field, and groups it
 * into sections. Typing, and the a and b overrides, all go through the two-argument loadFriends.
 * The one-argument overload reads the current search text, so paging keeps the keyword. A
 * first-page result rebuilds the sections. Inside SmvAtFriendActivity it builds three lists under
 * two labels, and elsewhere two lists under one label. A load-more result only appends the main
 * list.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.UserFollowModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.smv.publish.act.SmvAtFriendActivity;
import com.sd.lib.http.HttpTask;
import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * 关注列表
 */
public class FollowFriendView extends SelectHeadBodyView
{
    /**
     * Latest friend-list request. It is cancelled before each new one is made.
     */
    private HttpTask request;

    public FollowFriendView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        loadFriends(false);
        mEtSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (TextUtils.isEmpty(s))
                {
                    // An empty field reloads without a keyword, through the overload that maps
                    // empty text to null.
                    loadFriends(false);
                } else
                {
                    loadFriends(false, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

    }

    @Override
    public void a(PullToRefreshView view)
    {
        // Reloads the first page, keeping the current search text as the keyword.
        loadFriends(false);
    }

    @Override
    public void b(PullToRefreshView view)
    {
        // Requests the next page, again with the current search text as the keyword.
        loadFriends(true);
    }


    /**
     * 加载好友列表
     */
    public void loadFriends(boolean isLoadMore)
    {
        // Empty search text becomes a null key. Any other text is passed on as typed.
        loadFriends(isLoadMore, TextUtils.isEmpty(mEtSearch.getText()) ? null : mEtSearch.getText().toString());
    }

    /**
     * 按关键字加载联系人
     */
    public void loadFriends(boolean isLoadMore, final String key)
    {
        // The page is picked before the request, and the page model advances only after a
        // successful response, so a failed load-more retries the same page.
        int page = getPageModel().getPageForRequest(isLoadMore);

        if (request != null)
        {
            request.cancel();
        }

        request = CityListApi.requestFriendList(page, key, new EncryptedResponseCallback<UserFollowModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    getPageModel().updatePageOnSuccess(isLoadMore, getActModel().getHas_next() == 1);

                    // Only a first-page result rebuilds the sections. A load-more result is
                    // appended to the user list.
                    if (!isLoadMore)
                    {
                        if (getActivity() instanceof SmvAtFriendActivity)
                        {
                            // The at list, the mutual list and the main list go in together, with
                            // the two literal section labels, and the key is passed along with
                            // them.
                            setFriendSections(key, "最近联系人", "好友", getActModel().getAt_list(),
                                    getActModel().getMutual_list(), getActModel().getList());
                        } else
                        {
                            setFriendData(key, "好友", getActModel().getMutual_list(), getActModel().getList());
                        }

                    } else
                    {
                        appendFriends(getActModel().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Stops the refresh spinner whether the request succeeded or failed.
                mPullToRefreshView.stopRefreshing();
            }
        });
    }

}
