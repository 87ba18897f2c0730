/*
 * Shows the signed-in user's focus list one page at a time and switches to a keyword search while
 * text is typed. Pulling down reloads the first page. Pulling up fetches the next page, but only
 * while the search field is empty. Clearing the field goes back to the first page, and any other
 * text runs an unpaged search that replaces the list. Paged loads and searches share one request
 * slot, and each new request cancels the previous one. With no cached user the constructor returns
 * early, so nothing is loaded and the search watcher is never attached.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.e.UserCache;
import com.sd.lib.http.HttpTask;
import com.sd.lib.pulltorefresh.PullToRefreshView;

import java.util.List;

public class FocusFriendView extends BaseSelectUserView
{
    /**
     * Holds the latest request from either loadPage or searchFriends, so the cancel calls work
     * across both kinds.
     */
    private HttpTask request;
    /**
     * Stays null when no user is cached.
     */
    private String userId;

    public FocusFriendView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        UserModel userModel = UserCache.getUser();
        if (userModel == null)
        {
            // Stops here, so neither the first load nor the text watcher below is set up.
            return;
        }
        userId = userModel.getUser_id();
        loadPage(false);

        searchInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Both an empty and a null text count as empty, which reloads the paged first
                // page.
                if (TextUtils.isEmpty(s))
                {
                    loadPage(false);
                } else
                {
                    searchFriends(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

    }

    @Override
    public void onRefreshingFromHeader(PullToRefreshView view)
    {
        loadPage(false);
    }

    @Override
    public void onRefreshingFromFooter(PullToRefreshView view)
    {
        // Search results are not paged, so there is nothing more to load while a keyword is set.
        if (!TextUtils.isEmpty(searchInput.getText()))
        {
            refreshView.stopRefreshing();
            return;
        }
        loadPage(true);
    }

    /**
     * 加载好友列表
     */
    public void loadPage(boolean more)
    {
        // The page is chosen before the request goes out, but the page model only moves on in
        // onSuccess. A failed or rejected response therefore leaves the next load-more asking for
        // the same page.
        int page = getPageModel().getPageForRequest(more);
        if (request != null)
        {
            request.cancel();
        }
        request = CityListApi.requestFocusList(page, userId, new EncryptedResponseCallback<App_focus_follow_ActModel>()
        {
            @Override
            public void onSuccess()
            {

                if (getActModel().isOk())
                {
                    // A has_next value of 1 means more pages remain, and any other value means the
                    // list is complete.
                    getPageModel().updatePageOnSuccess(more, getActModel().getHas_next() == 1);

                    List<UserModel> list = getActModel().getList();
                    // A load-more result is added after the rows already shown, while a first-page
                    // result replaces them.
                    if (more)
                    {
                        appendData(list);
                    } else
                    {
                        setData(list);
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Runs after success or failure alike, so the header or footer spinner is always
                // stopped.
                refreshView.stopRefreshing();
            }
        });
    }



    /**
     * 搜索联系人
     */
    public void searchFriends(final String key)
    {
        if (request != null)
        {
            request.cancel();
        }

        // Search sends no page number and never touches the page model, so paging picks up from
        // the last paged load once the field is cleared.
        request = CityListApi.searchFocusList(key, new EncryptedResponseCallback<App_focus_follow_ActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    List<UserModel> list = getActModel().getList();
                    setData(list);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();

            }
        });
    }

}
