/*
 * Connects the settings screen's switches and cache-clean row to their effects. Both the radar
 * switch and the HTTP switch call FloatingManager.setRadarVisible with the new checked state. The
 * UAT switch is set from Environment.isOpenUATProxy() and reports changes through
 * Environment.switchUATProxy. Every component from ComponentRegistry then renders into
 * contentView. All wiring happens in onViewCreated, after super.onViewCreated, and initContent
 * does nothing.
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
import com.lorvelia.radar.module.plugin.ViewComponent;
import com.lorvelia.radar.module.plugin.registry.ComponentRegistry;
import com.lorvelia.radar.utils.CacheUtils;
import com.lorvelia.radar.view.FloatingManager;

public class SettingFragment extends TopBarFragment {


    @Override
    public void initContent() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four views are looked up in contentView, so it must already hold the inflated layout
        // when this runs.
        TMUISuperTextView radarSwitch = contentView.findViewById(R.id.radar_switch);
        TMUISuperTextView cacheClean = contentView.findViewById(R.id.tv_cache_clean);
        TMUISuperTextView httpSwitch = contentView.findViewById(R.id.radar_http_switch);
        TMUISuperTextView uatSwitch = contentView.findViewById(R.id.radar_uat_switch);
        radarSwitch.a(new TMUISuperTextView.m() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FloatingManager.getInstance().setRadarVisible(isChecked);

            }
        });


        // This switch has the same effect as the radar switch, toggling the floating radar's
        // visibility.
        httpSwitch.a(new TMUISuperTextView.m() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FloatingManager.getInstance().setRadarVisible(isChecked);

            }
        });

        // The switch starts from Environment.isOpenUATProxy(), so it reflects the current setting
        // each time the page opens.
        uatSwitch.k(Environment.isOpenUATProxy());
        uatSwitch.a(new TMUISuperTextView.m() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                uatSwitch.k(isChecked);
                // Environment.switchUATProxy receives each new checked state.
                Environment.switchUATProxy(isChecked);
            }
        });
        for (ViewComponent component : ComponentRegistry.getInstance().getComponents()) {
            // contentView is cast to ViewGroup, so a layout whose root is not a ViewGroup would
            // throw here. Components render again every time the view is created.
            component.render((ViewGroup) contentView);
        }
        cacheClean.a(new TMUISuperTextView.l() {
            @Override
            public void a() {
                // An empty array is passed as the second argument, and the toast is shown right
                // after clearAll returns.
                CacheUtils.clearAll(getContext(), new String[0]);
                Toast.makeText(getContext(), "clean success", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.radar_fragment_setting;
    }


    /**
     * 顶部bar 标题
     */
    @Override
    public String getTitle() {
        return "设置";
    }

    @Override
    protected void onContentCreated(View view) {

    }

}
