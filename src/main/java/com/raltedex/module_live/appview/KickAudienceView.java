/*
 * Lists a room's audience with paging and search, lets the user select several of them and
 * requests that they be removed from the room. Both list paths end in requestFriends, which
 * cancels the previous list request before it sends a new one, so only the newest response fills
 * the list. Submitting joins the selected user ids with commas for RoomApi.dropPrivateUsers, and
 * the view detaches once the response is ok.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_live.api.RoomApi;
import com.raltedex.module_live.model.Video_private_room_friendsResponse;
import com.sd.lib.http.HttpTask;
import com.sd.lib.utils.ListUtils;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 踢出观众
 */
public class KickAudienceView extends BaseFriendSelectView {

    /**
     * Latest list request, which is cancelled before a new one starts so that responses to an
     * older page or keyword do not overwrite newer results.
     */
    private HttpTask pendingRequest;

    public KickAudienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base constructor has built the widgets, so the text setters below have
        // their views.
        initView();
    }

    private void initView() {
        setConsumeTouchEvent(true);
        setTextTitle("选择踢出观众");
        setTextSubmit("踢出直播间");
        setTextSearchHint("搜索想要踢出的观众");
        setTextTip("直播间观众");
    }

    @Override
    public void loadFriends(boolean loadMore) {
        // A null keyword asks for the list without a filter.
        requestFriends(loadMore, null);
    }

    @Override
    protected void searchFriends(boolean loadMore,String keyword) {
        requestFriends(loadMore, keyword);
    }

    public void requestFriends(final boolean loadMore,final String keyword) {
        // The page number is read from the shared PageModel before sending, and the model is only
        // updated in onSuccess when the response is ok.
        final int page = getPageModel().getPageForRequest(loadMore);
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        pendingRequest = RoomApi.getPrivateRoomFriends(keyword,
                getRoomId(),
                page,
                new EncryptedResponseCallback<Video_private_room_friendsResponse>() {
                    @Override
                    public void onSuccess() {
                        if (getActModel().isOk()) {
                            // has_next equal to 1 tells the PageModel that another page can be
                            // requested.
                            getPageModel().updatePageOnSuccess(loadMore, getActModel().getHas_next() == 1);
                            List<UserModel> list = getActModel().getList();
                            // Footer pages are appended, and first pages or new searches replace
                            // the list.
                            if (loadMore) {
                                addFriends(list);
                            } else {
                                setData(list);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // finishRefresh is reached here whatever isOk returned, so the refresh
                        // indicator stops even when the response is not ok.
                        super.onFinish();
                        finishRefresh();
                    }
                });
    }

    @Override
    protected void onSubmit() {
        List<UserModel> selectedUsers = getSelectedUser();
        // An empty or missing selection only shows a toast, and no request is sent.
        if(ListUtils.isEmpty(selectedUsers)){
            InteractionToast.showMessage("请选择踢出的观众");
            return;
        }
        kickUsers(selectedUsers);
    }

    @Override
    protected void onCancel() {
        detach();
    }

    private void kickUsers(List<UserModel> users) {
        List<String> userIds = new ArrayList<>();
        for (UserModel model : users) {
            userIds.add(model.getUser_id());
        }

        // Ids are joined in selection order, for example users 7 and 12 give "7,12".
        String userId = TextUtils.join(",", userIds);
        RoomApi.dropPrivateUsers(getRoomId(), userId, new EncryptedResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    // If the response is not ok, the view stays attached so the user can try
                    // again.
                    detach();
                }
            }
        });
    }

}
