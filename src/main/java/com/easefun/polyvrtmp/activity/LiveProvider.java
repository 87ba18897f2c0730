package com.easefun.polyvrtmp.activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the live screens ask of the app shell (route /route/live/provider): opening the live
 * agreement. gotoProtocol and openProtocol are the two screen versions' names for it.
 */
public interface LiveProvider extends IProvider {

    void gotoProtocol();

    void openProtocol();
}
