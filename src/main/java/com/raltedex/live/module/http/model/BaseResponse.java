package com.raltedex.live.module.http.model;

/**
 * Fields that every server response carries. status 1 means the request was handled; error holds
 * the server's message. A user_login_status of 0 means the session is no longer logged in; a
 * response without the field counts as logged in.
 */
public class BaseResponse
{
    private int status;
    private String error;
    private int init_version;
    private int user_login_status = 1;
    private String common_user_info;

    public int getStatus()
    {
        return status;
    }

    public String getError()
    {
        return error;
    }

    public int getInit_version()
    {
        return init_version;
    }

    public String getCommon_user_info()
    {
        return common_user_info;
    }

    public boolean isOk()
    {
        return status == 1;
    }

    public boolean isLogout()
    {
        return user_login_status == 0;
    }
}
