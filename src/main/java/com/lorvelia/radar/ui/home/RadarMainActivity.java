/*
 * Hosts the radar home. HomeFragment is added to main_container on first creation, and each
 * selected entry's fragment then replaces it, with slide animations and a back-stack entry. A
 * non-negative fragment_index intent extra becomes FloatingManager.cache {{0, index}}, which
 * reopens that entry of the first group when HomeFragment builds its pages. popFragmentOrFinish
 * pops one screen and clears the cache, or finishes once only the home fragment is left. The
 * system back button always finishes.
 */
package com.lorvelia.radar.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mirovo.tmui.util.TMUIStatusBarHelper;
import com.mirovo.tmui.widget.TMUIWindowInsetLayout;
import com.lorvelia.radar.R;
import com.lorvelia.radar.view.FloatingManager;
import com.lorvelia.tianeye.a.Tracked;

@Tracked
public class RadarMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radar_activity_home_content_layout);
        TMUIStatusBarHelper.translucent(this, ContextCompat.getColor(this, R.color.tmui_config_color_75_white));
        TMUIWindowInsetLayout tmuiWindowInsetLayout = new TMUIWindowInsetLayout(this);
        tmuiWindowInsetLayout.setFitsSystemWindows(true);
        tmuiWindowInsetLayout.setId(getContainerId());
        // Only on first creation, because after a recreation the fragment manager restores
        // HomeFragment itself.
        if (savedInstanceState == null) {
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(getContainerId(), homeFragment, homeFragment.getClass().getSimpleName())
                    .addToBackStack(homeFragment.getClass().getSimpleName())
                    .commit();
        }
        if (getIntent() != null) {
            // The commit above runs after onCreate returns, so this cache is already in place when
            // HomeFragment builds its pages.
            int anInt = getIntent().getIntExtra("fragment_index", -1);
            if (anInt >= 0) {
                FloatingManager.getInstance().cache = new int[][]{{0, anInt}};
            }
        }
    }

    /**
     * The fragment's simple class name serves as both tag and back-stack name. The return value is
     * the back-stack id from commit.
     */
    public int addFragment(Fragment baseFragment) {
        String fragmentName = baseFragment.getClass().getSimpleName();
        return getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(getContainerId(), baseFragment, fragmentName)
                .addToBackStack(fragmentName)
                .commit();
    }

    protected int getContainerId() {
        return R.id.main_container;
    }


    public void popFragmentOrFinish() {
        //只剩一个fragment时退出
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            Fragment fragment = getCurrentFragment();
            // At the last entry, a non-home fragment blocks finishing. The activity closes only
            // when the home fragment, or no fragment, is showing.
            if (fragment != null && !(fragment instanceof HomeFragment)) {
                return;
            }
            finish();
        } else {
            FloatingManager.getInstance().clearCache();
            getSupportFragmentManager().popBackStack();
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
