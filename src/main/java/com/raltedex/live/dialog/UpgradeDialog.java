/*
 * Shows a level-up notice through BaseLevelDialog. showUpgradePrompt returns early when there is
 * no activity, no stored init model, the prompt switch is not 1 or the new level is 0. Otherwise
 * it puts the level into the title and shows the dialog. Unlike LoginRewardDialog, it does not
 * reset or save the model, so each call with the same stored data shows it again.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

public class UpgradeDialog extends BaseLevelDialog
{
    public UpgradeDialog(Activity context)
    {
        super(context);
        // The title set here is replaced in showUpgradePrompt with the stored level.
        setTitle("恭喜您升到10级！");
        setContent("");
    }

    public static void showUpgradePrompt(Activity activity)
    {
        if (activity == null)
        {
            return;
        }

        InitActModel model = InitActStorage.queryInitAct();

        if (model == null)
        {
            return;
        }

        if (model.getOpen_upgrade_prompt() != 1)
        {
            return;
        }

        if (model.getNew_level() == 0)
        {
            return;
        }

        UpgradeDialog dialog = new UpgradeDialog(activity);
        // For example, a stored new level of 12 gives the title 恭喜您升到12级！.
        dialog.setTitle("恭喜您升到" + model.getNew_level() + "级！");
        dialog.setContent("");
        dialog.showDialog();
    }
}
