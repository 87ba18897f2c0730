/*
 * Base activity whose final onCreate fixes the startup order. It inflates getLayoutResource, makes
 * the status bar transparent with dark icons, then calls initView with the saved state and finally
 * initData. Subclasses only supply the layout and override the empty hooks.
 */
package com.lorvelia.contact.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvelia.supreme.sdk.utils.helper.ActivityHelper;

public abstract class TBaseCntActivity extends AppCompatActivity {
    /**
     * Declared final so that subclasses cannot reorder these steps.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView(View) sizes the inflated root to match the parent.
        setContentView(LayoutInflater.from(this).inflate(getLayoutResource(), null));
        // 透明状态栏
        ActivityHelper.initWindow(this);
        // 状态栏图片反色，true黑色，false白色
        ActivityHelper.setStatusBarLightMode(this, true);
        this.initView(savedInstanceState);
        this.initData();
    }

    protected abstract int getLayoutResource();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /**
     * 隐藏输入法键盘
     */
    protected void hideInputMethod() {
        // The keyboard is hidden only when a view has focus, because that view's window token is
        // required.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
