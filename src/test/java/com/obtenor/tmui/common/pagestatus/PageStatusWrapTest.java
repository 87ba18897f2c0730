package com.obtenor.tmui.common.pagestatus;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Both page status managers wrap a view in its place: the wrapper takes the view's margins in the
 * parent, and the view fills the wrapper.
 */
@RunWith(RobolectricTestRunner.class)
public class PageStatusWrapTest {

    @Test
    public void aWrappedViewWithMarginsKeepsItsPlaceAndSize() {
        View page = laidOut(view -> PageStatusManager.create(view));
        assertEquals(360, page.getWidth());
        assertEquals(740, page.getHeight());

        View tmuiPage = laidOut(view -> TMUIPageStatusManager.build(view));
        assertEquals(360, tmuiPage.getWidth());
        assertEquals(740, tmuiPage.getHeight());
    }

    /** A 400x800 frame holding a view with margins 10, 20, 30 and 40, wrapped, then laid out. */
    private static View laidOut(java.util.function.Consumer<View> wrap) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(10, 20, 30, 40);
        parent.addView(view, params);
        wrap.accept(view);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
        return view;
    }
}
