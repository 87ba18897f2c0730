package com.raltedex.live.module.msg.model;

/**
 * One trade notice. flag is whether its row shows the whole content, and is not sent by the server.
 */
public class ShopMessageGetListDataListItemModel
{
    private String send_user_name;
    private String send_user_avatar;
    private String create_date;
    private String content;
    private transient boolean flag;

    public String getSend_user_name()
    {
        return send_user_name;
    }

    public String getSend_user_avatar()
    {
        return send_user_avatar;
    }

    public String getCreate_date()
    {
        return create_date;
    }

    public String getContent()
    {
        return content;
    }

    public boolean isFlag()
    {
        return flag;
    }

    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }
}
