package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.utils.ImUnreadHelper;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.utils.FDateUtil;

/**
 * One private conversation of the message list: its peer, the last message (text and time), the
 * unread count, and the peer's profile once the server sent it.
 */
public class LiveConversationListModel
{
    private String peer;
    private String text;
    private long time;
    private long unreadNum;

    private String user_id;
    private String nick_name;
    private String head_image;
    private String v_icon;
    private int sex;
    private int user_level;

    /** Takes the conversation's peer, unread count, and the message's text and time. */
    public void fillValue(com.sd.lib.im.msg.FIMMsg msg)
    {
        peer = msg.getConversation().a();
        user_id = peer;
        unreadNum = msg.getConversation().c();
        time = msg.getTimestamp();
        FIMMsgData<?> data = msg.getData();
        text = data == null ? "" : data.getConversationDescription();
    }

    /** Takes the peer's profile. */
    public void fillValue(UserModel user)
    {
        user_id = user.getUser_id();
        nick_name = user.getNick_name();
        head_image = user.getHead_image();
        v_icon = user.getV_icon();
        sex = user.getSex();
        user_level = user.getUser_level();
    }

    /** Reads the unread count of the conversation again (after it was marked read). */
    public void updateUnreadNumber()
    {
        unreadNum = ImUnreadHelper.getUnreadCount(peer);
    }

    public String getPeer()
    {
        return peer;
    }

    public String getText()
    {
        return text;
    }

    public String getTimeFormat()
    {
        return time > 0 ? FDateUtil.formatTime(time) : "";
    }

    public long getUnreadNum()
    {
        return unreadNum;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    public int getSex()
    {
        return sex;
    }

    public int getUser_level()
    {
        return user_level;
    }
}
