/*
 * Lists the fans of a user, reusing FocusFollowActivity. It differs from the follow list only in
 * its title text and in calling requestFansList. onCreate sets the title after the base onCreate.
 * requestData loads the inherited page for userId and passes the result to the adapter.
 */
package com.raltedex.live.activity;

import android.os.Bundle;

import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;

public class LiveMyFocusActivity extends FocusFollowActivity
{
    public static final String TAG = "LiveMyFocusActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate because it uses the inherited title, which must exist by
        // then.
        initStateLayout();
    }

    private void initStateLayout()
    {
        title.getItemMiddle().a().a("粉丝");
        title.getItemMiddle().a().a(getResources().getColor(R.color.res_text_gray_l));
        title.getItemMiddle().a().a(2, 20);
    }

    @Override
    protected void requestData(final boolean isRefresh)
    {
        // page and userId come from the base class, so this requests whatever page it currently
        // holds.
        CityListApi.requestFansList(page, userId,
                new EncryptedResponseCallback<App_focus_follow_ActModel>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // Only status 1 stores the model and updates the list. A refresh and a
                        // load-more pass the same list to the adapter through different calls.
                        if (getActModel().getStatus() == 1)
                        {
                            model = getActModel();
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
                        // Runs after success or failure alike, so the pull-to-refresh view call
                        // follows every request.
                        pullToRefreshView.d();
                    }
                });
    }
}
