/*
 * Builds the settings page once its view exists: switches for the floating action view and the UAT
 * proxy, a cache-clean action, and any extra rows supplied by setting plugins. Each switch writes
 * straight through to its backing singleton or static setting. Only the UAT switch reads its
 * starting state, from Environment; the others keep whatever state the layout gives them.
 */
package com.lorvelia.radar.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovo.tmui.widget.textview.TMUISuperTextView;
import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.env.Environment;
import com.lorvelia.radar.module.plugin.ISettingPlugin;
import com.lorvelia.radar.module.plugin.extra.SettingExtra;
import com.lorvelia.radar.utils.CacheUtils;
import com.lorvelia.radar.view.RadarFloatActionView;

import java.util.List;

public class RadarSettingFragment extends BaseRadarFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TMUISuperTextView floatView = rootView.findViewById(R.id.radar_switch);
        TMUISuperTextView cleanCache = rootView.findViewById(R.id.tv_cache_clean);
        TMUISuperTextView tvUATSwitch = rootView.findViewById(R.id.radar_uat_switch);
        floatView.setSwitchCheckedChangeListener(new TMUISuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the new switch state straight to the floating view singleton.
                RadarFloatActionView.get().setEnable(isChecked);
            }
        });
        TMUISuperTextView tvHttp = rootView.findViewById(R.id.radar_http_switch);
        tvHttp.setSwitchCheckedChangeListener(new TMUISuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RadarFloatActionView.get().setEnable(isChecked);
            }
        });

        // The initial state is set before the listener is attached, so syncing it cannot call
        // switchUATProxy.
        tvUATSwitch.setSwitchIsChecked(Environment.isOpenUATProxy());
        tvUATSwitch.setSwitchCheckedChangeListener(new TMUISuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvUATSwitch.setSwitchIsChecked(isChecked);
                Environment.switchUATProxy(isChecked);
            }
        });


        // Each plugin gets the root view to add its own rows, in the order the plugin list returns
        // them; this runs after the built-in switches are wired.
        List<ISettingPlugin> settingPlugins = SettingExtra.getInstance().getSettingPlugins();
        for (ISettingPlugin settingPlugin : settingPlugins) {
            settingPlugin.onCreateView((ViewGroup) rootView);
        }
        cleanCache.setRightTvClickListener(new TMUISuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // Clears all caches through CacheUtils with the current context, then confirms
                // with a short toast.
                CacheUtils.clearAll(getContext());
                Toast.makeText(getContext(), "clean success", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.radar_fragment_setting;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitle() {
        return "设置";
    }
}
