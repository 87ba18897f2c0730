/*
 * Supplies a panel view by creating a fresh SmvSelectUpAppView for the given activity on each
 * call, passing null as the second constructor argument.
 */
package com.raltedex.smvaction;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.module.smv.publish.appview.SmvSelectUpAppView;
import com.raltedex.live.module.smv.record.service.PanelViewFactory;
import com.sd.lib.stream.FStream;

public class SmvSelectUpViewFactory implements PanelViewFactory {
    @Override
    public View createView(Activity activity) {
        return new SmvSelectUpAppView(activity, null);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> aClass) {
        return null;
    }
}
