/*
 * A settings row with a switch for the beauty toggle held by the MobileNetTipFlag singleton. The
 * row is hidden unless LiveModuleHelper reports a positive third-party beauty type. When it is
 * shown, the switch starts from the singleton's current state, and each change is written back and
 * followed by register().
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.helper.MobileNetTipFlag;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;
import com.sd.libcore.view.FControlView;

public class SettingsItemBeauty extends FControlView
{
    private final MobileNetTipFlag beautyManager = MobileNetTipFlag.getInstance();

    private FSwitchButton switchButton;

    public SettingsItemBeauty(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_settings_item_beauty);

        switchButton = (FSwitchButton) findViewById(R.id.sb_settings_beauty);
        initSwitch();
    }

    private void initSwitch()
    {
        // A type of 0 or below hides the row and leaves the switch without a change callback.
        final int type = LiveModuleHelper.getThirdPartyBeautyType();
        if (type <= 0)
        {
            setVisibility(GONE);
        } else
        {
            setVisibility(VISIBLE);

            switchButton.a(beautyManager.isEnabled(), false, false);
            switchButton.setOnCheckedChangeCallback(new SwitchButton.a()
            {
                @Override
                public void a(boolean toState, SwitchButton view)
                {
                    // The new state is stored before register() is called.
                    beautyManager.setEnabled(toState);
                    beautyManager.register();
                }
            });
        }
    }
}
