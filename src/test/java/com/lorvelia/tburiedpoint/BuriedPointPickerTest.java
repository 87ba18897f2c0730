package com.lorvelia.tburiedpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvelia.tburiedpoint.custom.FloatView;
import com.lorvelia.tburiedpoint.manager.TWindowManager;
import com.lorvelia.tburiedpoint.select.TSelectOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The buried-point picker: dragged onto a button, it opens the selection of that button. */
@RunWith(RobolectricTestRunner.class)
public class BuriedPointPickerTest {

    /** Shows a button over the top of a new page, with or without a click listener. */
    private static FragmentActivity pageWithButton(boolean clickable) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        Button button = new Button(host);
        button.setText("send");
        if (clickable) {
            button.setOnClickListener(v -> { });
        }
        host.setContentView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Starts the picker over the page and drags it a little, so that it lands on the button. */
    private static void dragPicker(FragmentActivity host) {
        TWindowManager.show(host);
        WindowManager windowManager = (WindowManager) host.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        FloatView picker = (FloatView) windows.get(windows.size() - 1);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 12, 12, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 12, 12, 0));
    }

    @Test
    public void pickerDroppedOnAButtonShowsItsPageAndPath() {
        FragmentActivity host = pageWithButton(true);
        dragPicker(host);

        Intent selection = shadowOf(host).getNextStartedActivity();
        assertEquals(TSelectOneActivity.class.getName(), selection.getComponent().getClassName());
        assertEquals(FragmentActivity.class.getName(), selection.getStringExtra("pageName"));
        String path = selection.getStringExtra("wtt");
        assertTrue(path, path.endsWith("/Button[0]"));

        TSelectOneActivity shown = Robolectric.buildActivity(TSelectOneActivity.class, selection).setup().get();
        assertEquals(FragmentActivity.class.getName(), ((TextView) shown.findViewById(R.id.tv_page_name)).getText().toString());
        assertEquals(path, ((TextView) shown.findViewById(R.id.tv_wtt)).getText().toString());
        assertNotNull(((ImageView) shown.findViewById(R.id.iv_element_view)).getDrawable());
    }

    @Test
    public void onlyAClickableViewIsPicked() {
        FragmentActivity host = pageWithButton(false);
        dragPicker(host);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
