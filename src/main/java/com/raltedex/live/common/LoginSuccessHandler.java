/*
 * Runs the post-login steps in a fixed order: a login state change request, saving the user model,
 * and an IM login that happens only if the save succeeded.
 */
package com.raltedex.live.common;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.module_common.dao.UserModelDao;
import com.obtenor.tmui.common.toast.InteractionToast;

public class LoginSuccessHandler
{

    /**
     * 登录成功后保存用户数据并登录IM
     */
    public static boolean handle(UserModel userModel)
    {
        boolean is_success = false;
        // Called before the save, whatever the save's outcome.
        CommonInterface.requestStateChangeLogin(null);

        is_success = UserModelDao.insertOrUpdate(userModel);
        if (is_success)
        {
            IMBusiness.login();
        } else
        {
            InteractionToast.show("保存用户数据失败");
        }

        return is_success;
    }

}
