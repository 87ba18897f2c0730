package com.lorvelia.im.repository.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Where the host app takes a tapped message card (route /imInteraction/project/provider): the
 * card's action and its JSON.
 */
public interface TMsgRouteProvider extends IProvider {
    void route(Context context, int action, String data);
}
