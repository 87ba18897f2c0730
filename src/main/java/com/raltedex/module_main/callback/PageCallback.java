/*
 * Declares callbacks for showing loading, hiding loading and resetting.
 */
package com.raltedex.module_main.callback;

public interface PageCallback {

    void showLoading();

    void hideLoading();

    void reset();
}
