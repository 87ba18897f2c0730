/*
 * Declares a service that builds a panel View for an Activity, reached through a shared proxy
 * instance.
 */
package com.raltedex.live.module.smv.record.service;

import android.app.Activity;
import android.view.View;

import com.sd.lib.stream.FStream;

public interface PanelViewFactory extends FStream
{
    public static final PanelViewFactory instance = new ProxyBuilder().build(PanelViewFactory.class);
    View createView(Activity activity);
}
