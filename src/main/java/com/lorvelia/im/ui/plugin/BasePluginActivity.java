/*
 * Base screen for plugin pages. It inflates a shared layout with a title, a back button and a
 * submit button, then lets subclasses fill in data and views and handle submit through send().
 * initData() runs before initView(), and both run after the views are bound, so subclasses can
 * call setTitle or isHideSubmit from either. The back key pops fragments while more than one is
 * stacked and finishes the activity otherwise.
 */
package com.lorvelia.im.ui.plugin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvelia.im.R;

public abstract class BasePluginActivity extends AppCompatActivity {

    private TextView tvTitle, tvSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_plugin);
        tvTitle = findViewById(R.id.case_designer_title);
        tvSubmit = findViewById(R.id.tv_submit);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v -> send());
        initData();
        initView();
    }

    /**
     * Valid only after onCreate has bound tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void send();

    /**
     * INVISIBLE keeps the button's space in the toolbar, so the other views do not shift when it
     * is hidden.
     */
    public void isHideSubmit(boolean hide) {
        if (hide) {
            tvSubmit.setVisibility(View.INVISIBLE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    public void isLoading(boolean loading) {
        if (loading) {
            findViewById(R.id.loading_prgbar).setVisibility(View.VISIBLE);
            // While the progress bar shows, the button text is blanked with spaces; passing false
            // hides the bar and restores the label.
            tvSubmit.setText("          ");
        } else {
            findViewById(R.id.loading_prgbar).setVisibility(View.GONE);
            tvSubmit.setText("提交");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // With one entry or none the activity finishes instead of popping. In that case the
            // key event still goes on to super.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
