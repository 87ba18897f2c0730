package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The home page of a user: the user, the follow and black-list state, its live and its top contributors.
 */
public class App_user_homeActModel extends BaseResponse
{
    private UserModel user;
    private int has_focus;
    private int has_black;
    private String has_black_msg;
    private LiveRoomModel video;
    private List<UserModel> cuser_list;

    public UserModel getUser()
    {
        return user;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public int getHas_black()
    {
        return has_black;
    }

    public String getHas_black_msg()
    {
        return has_black_msg;
    }

    public LiveRoomModel getVideo()
    {
        return video;
    }

    public List<UserModel> getCuser_list()
    {
        return cuser_list;
    }
}
