/*
 * Friend picker used to invite people into a private room. Plain loads and keyword searches both
 * go through requestFriends, which gets the page number from the page model, cancels any request
 * still in flight and calls RoomApi.getFriends. A plain load passes a null keyword. A successful
 * ok response updates paging from has_next, then appends the list for load-more or replaces it
 * otherwise. Submit joins the selected user ids and posts them with pushPrivateUsers, and the view
 * detaches only after an ok reply.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_live.api.RoomApi;
import com.raltedex.module_live.model.User_friendsResponse;

import java.util.ArrayList;
import java.util.List;

public class LoadFriendsView extends BaseFriendSelectView
{
    public LoadFriendsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initTexts();
    }

    private void initTexts()
    {
        setConsumeTouchEvent(true);
        setTextTitle("请选择好友");
        setTextSubmit("邀请好友");
        setTextSearchHint("搜索想要邀请的好友");
        setTextTip("相互关注的人");
    }

    @Override
    public void loadFriends(boolean isLoadMore)
    {
        requestFriends(isLoadMore, null);
    }

    @Override
    protected void searchFriends(boolean isLoadMore, String keyword)
    {
        requestFriends(isLoadMore, keyword);
    }

    private com.sd.lib.http.HttpTask request;

    public void requestFriends(final boolean isLoadMore, final String keyword)
    {
        // The page is taken before the old request is cancelled; getPageForRequest decides whether
        // to advance based on isLoadMore.
        final int page = getPageModel().getPageForRequest(isLoadMore);

        // cancel the previous request before starting a new one
        if (request != null)
        {
            request.cancel();
        }
        // The task is kept so the next call can cancel it, which stops an older search's result
        // from overwriting a newer one.
        request = RoomApi.getFriends(keyword, getRoomId(), page, new EncryptedResponseCallback<User_friendsResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // has_next equal to 1 means more pages exist; any other value marks the last
                    // page, and the page model records this only when isOk holds.
                    getPageModel().updatePageOnSuccess(isLoadMore, getActModel().getHas_next() == 1);

                    final List<UserModel> list = getActModel().getList();
                    // Load-more adds to the shown list, while a fresh load or new search replaces
                    // it entirely.
                    if (isLoadMore)
                    {
                        addFriends(list);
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
                // The refresh state ends in onFinish instead of onSuccess, so it stops even when
                // isOk is false.
                finishRefresh();
            }
        });
    }

    @Override
    protected void onSubmit()
    {
        final List<UserModel> listSelected = getSelectedUser();
        // An empty or null selection shows a prompt and sends nothing.
        if (com.sd.lib.utils.FCollectionUtil.isEmpty(listSelected))
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("请选择邀请的好友");
        } else
        {
            sendInvites(listSelected);
        }
    }

    @Override
    protected void onCancel()
    {
        detach();
    }

    private void sendInvites(List<UserModel> listSelected)
    {
        final List<String> listUserId = new ArrayList<>();
        for (UserModel item : listSelected)
        {
            listUserId.add(item.getUser_id());
        }
        final String split = ",";
        // Selected users with ids 12, 34 and 56 produce the string "12,34,56".
        final String inviteIds = TextUtils.join(split, listUserId);

        RoomApi.pushPrivateUsers(getRoomId(), inviteIds, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // On a non-ok reply the picker stays attached, so the user can try again.
                if (getActModel().isOk())
                {
                    detach();
                }
            }
        });
    }
}
