package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;

/**
 * A user's profile: the live user, the follow and forbid state, the linked account of the host app
 * and the web pages of the user.
 */
public class App_userinfoActModel extends BaseResponse
{
    private UserModel user;
    private int has_focus;
    private int is_forbid;
    private To8toUser to8to_user;
    private App_InitH5Model h5_url;

    public UserModel getUser()
    {
        return user;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public int getIs_forbid()
    {
        return is_forbid;
    }

    public To8toUser getTo8toUser()
    {
        return to8to_user;
    }

    public App_InitH5Model getH5_url()
    {
        return h5_url;
    }

    /** The account of the host app behind a live user (an author, a company). */
    public static class To8toUser
    {
        private long uid;
        private String author_name;
        private String author_avatar;
        private String author_identity;
        private String identification_pic;
        private String identification_type;
        private String signature;

        public long getUid()
        {
            return uid;
        }

        public String getAuthorName()
        {
            return author_name;
        }

        public String getAuthorAvatar()
        {
            return author_avatar;
        }

        public String getAuthorIdentity()
        {
            return author_identity;
        }

        public String getIdentificationPic()
        {
            return identification_pic;
        }

        public String getIdentificationType()
        {
            return identification_type;
        }

        public String getSignature()
        {
            return signature;
        }

        /** Identity "2" is a company account. */
        public boolean isCompanyAuthor()
        {
            return "2".equals(author_identity);
        }
    }
}
