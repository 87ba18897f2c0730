/*
 * Base class for radar activities. onCreate sets the subclass layout and tints the status bar. It
 * then calls initView, builds the top bar with a back button that finishes the activity, and
 * finally calls initData. Subclasses supply the layout id and both init hooks, and the layout must
 * contain a view with id topbar.
 */
package com.lorvelia.radar.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mirovo.tmui.util.TMUIStatusBarHelper;
import com.mirovo.tmui.widget.TMUITopBarLayout;
import com.lorvelia.radar.R;

public abstract class RadarBaseActivity extends AppCompatActivity {

    public TMUITopBarLayout mTopBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of zero or less skips setContentView here. initTopBar still needs a topbar
        // view to exist by the time it runs.
        if (getLayoutViewId() > 0)
            setContentView(getLayoutViewId());

        TMUIStatusBarHelper.translucent(this, ContextCompat.getColor(this, R.color.tmui_config_color_75_white));

        initView();

        initTopBar();

        initData();
    }


    /**
     * Runs after initView, so views created there are already in place when the top bar is looked
     * up.
     */
    private void initTopBar() {
        mTopBar = (TMUITopBarLayout) findViewById(R.id.topbar);
        // 添加左侧关闭按钮
        mTopBar.addLeftImageButton(R.drawable.radar_icon_topbar_back, R.id.topbar_right_about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Writes straight to mTopBar, so it only works once onCreate has reached initTopBar.
     */
    public void setTitle(String title) {
        mTopBar.setTitle(title);
    }

    public abstract int getLayoutViewId();

    public abstract void initView();

    public abstract void initData();

}
