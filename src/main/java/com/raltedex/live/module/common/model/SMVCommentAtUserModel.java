package com.raltedex.live.module.common.model;

import java.io.Serializable;

/**
 * A user named with @ in a comment.
 */
public class SMVCommentAtUserModel implements Serializable
{
    private String user_id;
    private String nick_name;

    public SMVCommentAtUserModel(String user_id, String nick_name)
    {
        this.user_id = user_id;
        this.nick_name = nick_name;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }
}
