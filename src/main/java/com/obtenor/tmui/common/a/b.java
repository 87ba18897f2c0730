package com.obtenor.tmui.common.a;

import android.view.View;

import androidx.annotation.Nullable;

import com.obtenor.tmui.common.dialog.TMUIBottomDialog;

/**
 * TMUIBottomDialog under the names that its callers use: a() is the layout, a(View) binds it, b()
 * is the view the page states cover, a(int) the retry tap, and B_(), A_(), z_(), m() show the
 * loading, content, empty and net-error states.
 */
public abstract class b extends TMUIBottomDialog {

    public abstract int a();

    @Override
    public int getLayoutRes() {
        return a();
    }

    public void a(View contentView) {
        super.onBindContentView(contentView);
    }

    @Override
    public void onBindContentView(View contentView) {
        a(contentView);
    }

    @Nullable
    public View b() {
        return super.getPageStatusRootView();
    }

    @Nullable
    @Override
    public View getPageStatusRootView() {
        return b();
    }

    public boolean a(int status) {
        return super.onRetryStatusClick(status);
    }

    @Override
    public boolean onRetryStatusClick(int status) {
        return a(status);
    }

    public void B_() {
        showLoadView();
    }

    public void A_() {
        showNormalView();
    }

    public void z_() {
        showEmptyView();
    }

    public void m() {
        showNetErrorView();
    }
}
