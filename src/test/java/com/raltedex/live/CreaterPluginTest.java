package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.dialog.LiveCreaterPluginDialog;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.PluginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live room's plugin tools: the anchor's plugin dialog shows the plugins of the
 * server's answer, and a tapped plugin goes to the room's handler and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CreaterPluginTest
{
    @Test
    public void aTappedPluginIsOpened()
    {
        final Activity push = Robolectric.buildActivity(Activity.class).setup().get();
        final LiveCreaterPluginDialog dialog = new LiveCreaterPluginDialog(push);
        final PluginModel[] opened = {null};
        dialog.setPluginAdapter((position, item, v) -> opened[0] = item);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.updatePlugins(new Gson().fromJson("{\"status\":1,\"rs_count\":2,\"list\":[{\"id\":3,\"name\":\"shop\",\"is_active\":1},"
                + "{\"id\":4,\"name\":\"game\"}]}", App_plugin_initResponse.class));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_plugins).getVisibility());
        final GridView grid = dialog.findViewById(R.id.gv_content);
        final View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("game", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, opened[0].getId());
        assertFalse(dialog.isShowing());
    }
}
