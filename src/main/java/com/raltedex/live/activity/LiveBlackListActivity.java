package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.adapter.BlacklistAdapter;
import com.raltedex.live.binding.BlackListBinding;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.model.User_set_blackActModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * The users that the user put on his black list: a user opens his home page; a long press takes
 * him off the list.
 */
public class LiveBlackListActivity extends CommonActivity
{
    private BlackListBinding binding;
    private BlacklistAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = BlackListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new BlacklistAdapter(this);
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<UserModel>()
        {
            @Override
            public void onItemClick(int position, UserModel model, View view)
            {
                LiveModuleHelper.openHomePage(LiveBlackListActivity.this, model.getUser_id());
            }
        });
        adapter.setItemLongClickCallback(new com.sd.lib.adapter.callback.ItemLongClickCallback<UserModel>()
        {
            @Override
            public boolean onItemLongClick(int position, UserModel model, View view)
            {
                removeBlack(model);
                return true;
            }
        });
        binding.listContent.setAdapter(adapter);
        binding.pullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                load(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                load(true);
            }
        });
        load(false);
    }

    private void load(final boolean more)
    {
        CityListApi.requestBlackList(more ? page + 1 : 1, new EncryptedResponseCallback<App_focus_follow_ActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    page = more ? page + 1 : 1;
                    if (more)
                    {
                        adapter.getDataHolder().appendData(getActModel().getList());
                    } else
                    {
                        adapter.getDataHolder().setData(getActModel().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                binding.pullToRefresh.stopRefreshing();
            }
        });
    }

    private void removeBlack(UserModel model)
    {
        CityListApi.requestSetBlack(model.getUser_id(), new EncryptedResponseCallback<User_set_blackActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    load(false);
                }
            }
        });
    }
}
