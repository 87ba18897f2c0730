/*
 * Shows the daily first-login reward through BaseLevelDialog. showFirstLoginReward returns early
 * unless an activity is given, an init model is stored, the reward switch is 1 and the first-login
 * flag is 1. When all four hold, it shows the score, then sets the flag to 0 and saves the model,
 * so later calls skip it until the flag is 1 again.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

public class LoginRewardDialog extends BaseLevelDialog
{
    public LoginRewardDialog(Activity context)
    {
        super(context);
        initView();
    }

    /**
     * A private method of this class, separate from the base class's own initView. It runs after
     * the base constructor, and its default content is replaced in showFirstLoginReward.
     */
    private void initView()
    {
        setTitle("每日首次登录奖励");
        setContent("经验+10");
    }

    public static void showFirstLoginReward(Activity activity)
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

        if (model.getOpen_login_send_score() != 1)
        {
            return;
        }

        if (model.getFirst_login() != 1)
        {
            return;
        }

        LoginRewardDialog dialog = new LoginRewardDialog(activity);
        dialog.setContent("经验+" + model.getLogin_send_score());
        dialog.showDialog();

        // Cleared and saved right after showing, so a second call with the same stored model
        // returns at the first-login check.
        model.setFirst_login(0);
        InitActStorage.saveInitAct(model);
    }
}
