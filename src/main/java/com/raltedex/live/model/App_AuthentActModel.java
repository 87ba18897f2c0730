package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * The user's real-name authentication as the server has it, with the kinds of authentication and
 * of invitation that the form offers.
 */
public class App_AuthentActModel extends BaseResponse
{
    /** 0 none, 1 under review, 2 passed, 3 refused. */
    private int is_authentication;
    private String authentication_type;
    private String authentication_name;
    private String identify_number;
    private String contact;
    private String identify_positive_image;
    private String identify_nagative_image;
    private String identify_hold_image;
    private String investor_send_info;
    private List<App_AuthentItemModel> authent_list;
    private List<InviteTypeItemModel> invite_type_list;

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public String getAuthentication_type()
    {
        return authentication_type;
    }

    public String getAuthentication_name()
    {
        return authentication_name;
    }

    public String getIdentify_number()
    {
        return identify_number;
    }

    public String getContact()
    {
        return contact;
    }

    public String getIdentify_positive_image()
    {
        return identify_positive_image;
    }

    public String getIdentify_nagative_image()
    {
        return identify_nagative_image;
    }

    public String getIdentify_hold_image()
    {
        return identify_hold_image;
    }

    /** Why the authentication was refused. */
    public String getInvestor_send_info()
    {
        return investor_send_info;
    }

    public List<App_AuthentItemModel> getAuthent_list()
    {
        return authent_list;
    }

    public List<InviteTypeItemModel> getInvite_type_list()
    {
        return invite_type_list;
    }
}
