/*
 * Answers chat feature switches from the cached InitActModel, which is read anew on each call,
 * plus one switch based on CurrentUserManager's count. When no model is cached, each model-based
 * switch reads false and the level reads 0.
 */
package com.raltedex.a.chat;

import com.raltedex.live.module.chat.router.ChatSwitchConfig;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.api.CurrentUserManager;

/**
 * 聊天权限检测器实现
 */
public class ChatPrivilegeChecker implements ChatSwitchConfig
{
    @Override
    public boolean isEnabled()
    {
        InitActModel model = InitActStorage.queryInitAct();
        if (model == null)
        {
            return false;
        }
        // Only a value of exactly 1 turns the switch on; 0, 2 or any other number leaves it off,
        // and the checks below follow the same rule.
        return model.getHas_private_chat() == 1;
    }

    @Override
    public int getLevel()
    {
        InitActModel model = InitActStorage.queryInitAct();
        if (model == null)
        {
            return 0;
        }
        return model.getPrivate_letter_lv();
    }

    @Override
    public boolean isVoiceEnabled()
    {
        // True once the count is 1 or more; a count of 0 or below gives false.
        return CurrentUserManager.getInstance().getCount() > 0;
    }

    @Override
    public boolean isPrivateEnabled()
    {
        InitActModel model = InitActStorage.queryInitAct();
        if (model == null)
        {
            return false;
        }
        return model.getOpen_send_coins_module() == 1;
    }

    @Override
    public boolean isImageEnabled()
    {
        InitActModel model = InitActStorage.queryInitAct();
        if (model == null)
        {
            return false;
        }
        return model.getOpen_send_diamonds_module() == 1;
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
