package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.comment.UserSearchAdapter;
import com.raltedex.module_small_video.model.SMVSearchUserResponse;
import com.sd.lib.adapter.callback.ItemClickCallback;

import java.util.List;

/**
 * 搜索用户：点击进入个人主页，关注按钮关注或取关后重新搜索
 */
public class SearchUserView extends BaseSearchView<UserModel>
{
    private final UserSearchAdapter adapter;

    public SearchUserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        adapter = new UserSearchAdapter(getActivity());
        adapter.setItemClickCallback(new ItemClickCallback<UserModel>()
        {
            @Override
            public void onItemClick(int position, UserModel item, View view)
            {
                LiveModuleHelper.openHomePage(getActivity(), item.getUser_id());
            }
        });
        adapter.setListener(new UserSearchAdapter.OnFocusClickListener()
        {
            @Override
            public void onFocusClick(UserModel userModel, int position)
            {
                SmallVideoApi.followUser(userModel.getUser_id(), null, new EncryptedResponseCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (getActModel().isOk())
                        {
                            search(getKeyword());
                        }
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void request(final String keyword)
    {
        SmallVideoApi.searchUsers(1, keyword, new EncryptedResponseCallback<SMVSearchUserResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk() && keyword.equals(getKeyword()))
                {
                    showResult(getActModel().getList());
                }
            }
        });
    }

    @Override
    protected void showResult(List<UserModel> list)
    {
        adapter.getDataHolder().setData(list);
    }
}
