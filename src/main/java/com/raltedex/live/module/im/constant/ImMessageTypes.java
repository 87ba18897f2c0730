package com.raltedex.live.module.im.constant;

/**
 * The message types of private chat (text 20, voice 21, image 22, gift 23, goods link 24): these
 * are the ones that count as unread until the conversation is opened.
 */
public final class ImMessageTypes
{
    public static final int PRIVATE_TEXT = 20;
    public static final int PRIVATE_VOICE = 21;
    public static final int PRIVATE_IMAGE = 22;
    public static final int PRIVATE_GIFT = 23;
    public static final int PRIVATE_URL = 24;

    private ImMessageTypes()
    {
    }

    public static boolean isPrivateChatType(int type)
    {
        return type >= PRIVATE_TEXT && type <= PRIVATE_URL;
    }

    public static boolean isUnreadType(int type)
    {
        return isPrivateChatType(type);
    }
}
