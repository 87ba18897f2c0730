/*
 * Feeds IM conversation settings from the init data stored by InitActStorage, re-read on every
 * call. Each init-based getter returns null when no init is stored. getToken instead comes from
 * CurrentUserManager and does not depend on init.
 */
package com.raltedex.im.impl;

import com.raltedex.live.module.im.stream.ImConversationInfo;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.api.CurrentUserManager;

public class ImConfigProvider implements ImConversationInfo
{

    @Override
    public Profile getProfile()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
        {
            return null;
        }
        Profile profile = new Profile();
        // The profile fields are filled from init values as they stand: nickname from getSdkappid
        // and avatarUrl from getAccountType.
        profile.nickname = init.getSdkappid();
        profile.avatarUrl = init.getAccountType();
        return profile;
    }

    @Override
    public String getGroupId()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
        {
            return null;
        }
        return init.getOn_line_group_id();
    }

    @Override
    public String getSenderId()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
        {
            return null;
        }
        return init.getFull_group_id();
    }

    @Override
    public String getToken()
    {
        return CurrentUserManager.getInstance().getToken();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
