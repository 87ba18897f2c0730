package com.raltedex.live.module.smv.record.service;

import android.app.Activity;
import android.view.View;

import com.sd.lib.e.c;

public interface PanelViewFactory extends c
{
    public static final PanelViewFactory instance = new b().a(PanelViewFactory.class);
    /**
     * Returns a View built for the given activity.
     */
    View createView(Activity activity);
}
