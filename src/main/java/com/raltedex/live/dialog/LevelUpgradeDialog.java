/*
 * Shows a level-up prompt once for each new level. check reads the cached init model and returns
 * early unless there is an activity, the prompt is enabled (open_upgrade_prompt equals 1) and
 * new_level is non-zero. It then shows the dialog titled with that level and stores new_level back
 * as 0.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;

public class LevelUpgradeDialog extends BaseLevelDialog
{
    public LevelUpgradeDialog(Activity activity)
    {
        super(activity);
        // The fixed title is only a default; check replaces it with the actual level before
        // showing.
        setTitle("恭喜您升到10级！");
        setContent("");
    }

    /**
     * 显示升级弹框
     */
    public static void check(Activity activity)
    {
        if (activity == null)
        {
            return;
        }

        InitActModel actModel = InitActModelDao.query();
        if (actModel == null)
        {
            return;
        }

        if (actModel.getOpen_upgrade_prompt() != 1)
        {
            return;
        }

        if (actModel.getNew_level() == 0)
        {
            return;
        }

        LevelUpgradeDialog dialog = new LevelUpgradeDialog(activity);
        dialog.setTitle("恭喜您升到" + actModel.getNew_level() + "级！");
        dialog.setContent("");
        dialog.show();

        // Cleared once shown, as the login reward clears first_login, so a level-up shows once.
        actModel.setNew_level(0);
        InitActModelDao.insertOrUpdate(actModel);
    }
}
