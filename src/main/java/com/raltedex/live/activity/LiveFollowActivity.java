/*
 * Lists the users a given user follows, building on FocusFollowActivity and supplying its own
 * title and page request. init adds the title text and, only when the list belongs to the
 * logged-in user, an add icon that opens user search. requestData fetches one page of the follow
 * list for the inherited page and userId and passes it to the adapter. It then always ends the
 * pull-to-refresh state.
 */
package com.raltedex.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.e.UserCache;

public class LiveFollowActivity extends FocusFollowActivity
{
    public static final String TAG = "LiveFollowActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init()
    {
        super.init();
        // Runs after super.init so the inherited title already exists when its items are set.
        initStateLayout();
    }

    private void initStateLayout()
    {
        title.getItemMiddle().a().a("关注的人");
        title.getItemMiddle().a().a(getResources().getColor(R.color.res_text_gray_l));
        title.getItemMiddle().a().a(2, 20);
        // The add icon appears only when a user is cached and that user's id equals the extra user
        // id, so another person's follow list has no add entry.
        if (UserCache.getUser() != null && UserCache.getUser().getUser_id().equals(getExtraUserId()))
        {
            title.getItemRight().c().a(R.drawable.ic_follow_add).a().setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), LiveSearchUserActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void requestData(final boolean isRefresh)
    {
        // page and userId are inherited state, so the page requested is whatever the base class
        // holds when it calls this method.
        CityListApi.requestFollowList(page, userId,
                new EncryptedResponseCallback<App_focus_follow_ActModel>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // Only status 1 replaces model and feeds the adapter. Any other status
                        // leaves the shown list unchanged, though onFinish still runs.
                        if (getActModel().getStatus() == 1)
                        {
                            model = getActModel();
                            // A refresh and a load-more hand the same page list to the adapter
                            // through different calls.
                            if (isRefresh)
                            {
                                adapter.d().b(getActModel().getList());
                            } else
                            {
                                adapter.d().a(getActModel().getList());
                            }
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // onFinish follows every request, whether it succeeds, fails or returns a
                        // non-1 status, so the pull-to-refresh view call is made every time.
                        pullToRefreshView.d();
                    }
                });
    }
}
