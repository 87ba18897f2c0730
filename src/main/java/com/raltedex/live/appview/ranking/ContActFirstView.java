/*
 * Fetches one page of App_ContActModel data through CityListApi.a, passing 0 as the first argument
 * (ContActSecondView passes 1), the inherited user id and the inherited page counter, then hands
 * an ok result to bindData together with the refresh flag.
 */
package com.raltedex.live.appview.ranking;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_ContActModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;

public class ContActFirstView extends ContActBaseView
{

    public ContActFirstView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void requestData(final boolean isRefresh)
    {
        CityListApi.a(
                0,
                getUser_id(),
                page,
                new EncryptedResponseCallback<App_ContActModel>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (getActModel().isOk())
                        {
                            bindData(getActModel(), isRefresh);
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // Placed in onFinish rather than onSuccess, so refreshing also stops when
                        // the model is not ok and nothing is bound.
                        stopRefreshing();
                    }
                }
        );
    }
}
