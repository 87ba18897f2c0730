package com.raltedex.live.module.im.stream;

/**
 * What the IM login needs from the app: the IM app (its id and account type), the online group,
 * the app group that every user joins, and the user's token.
 */
public interface ImConversationInfo extends com.sd.lib.stream.FStream
{
    ImConversationInfo DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ImConversationInfo.class);

    /**
     * The IM app: nickname holds its sdk app id and avatarUrl its account type.
     */
    Profile getProfile();

    /** The online group. */
    String getGroupId();

    /** The app group that every user joins. */
    String getSenderId();

    String getToken();

    class Profile
    {
        public String nickname;
        public String avatarUrl;
    }
}
