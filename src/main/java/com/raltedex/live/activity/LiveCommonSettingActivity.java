package com.raltedex.live.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.raltedex.live.binding.ActLiveCommonSettingBinding;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;

/**
 * The push settings: whether to be told when a followed creator starts a live (play) and whether
 * to get pushed messages (push); both are kept on this device.
 */
public class LiveCommonSettingActivity extends CommonActivity
{
    private static final String PREFS = "live_common_setting";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActLiveCommonSettingBinding binding = ActLiveCommonSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bind(binding.sbPlay, "play");
        bind(binding.sbPush, "push");
    }

    private void bind(FSwitchButton button, final String key)
    {
        final SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        button.a(prefs.getBoolean(key, true), false, false);
        button.setOnCheckedChangeCallback(new SwitchButton.a()
        {
            @Override
            public void a(boolean toState, SwitchButton view)
            {
                prefs.edit().putBoolean(key, toState).apply();
            }
        });
    }
}
