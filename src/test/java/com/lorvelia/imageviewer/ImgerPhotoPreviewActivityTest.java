package com.lorvelia.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvelia.imageviewer.bean.ImageInfo;
import com.lorvelia.imageviewer.view.ImagePreview;
import com.lorvelia.imageviewer.view.NineGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The full-screen viewer pages through the images it is given, and the nine-grid lays them out. */
@RunWith(RobolectricTestRunner.class)
public class ImgerPhotoPreviewActivityTest {

    private ImgerPhotoPreviewActivity open(ImagePreview preview) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImgerPhotoPreviewActivity.startWithPreview(host, preview);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<ImgerPhotoPreviewActivity> controller =
                Robolectric.buildActivity(ImgerPhotoPreviewActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void pagesThroughTheGivenImagesFromTheChosenOne() {
        ImgerPhotoPreviewActivity activity = open(new ImagePreview().setIndex(1).setImageInfoList(Arrays.asList(
                new ImageInfo("file:///sdcard/a.jpg"), new ImageInfo("file:///sdcard/b.jpg"), new ImageInfo("file:///sdcard/c.jpg"))));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TextView indicator = activity.findViewById(R.id.tv_indicator);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/3", indicator.getText().toString());
    }

    @Test
    public void closesWithoutImagesOrWithoutAConfig() {
        assertTrue(open(new ImagePreview().setImageInfoList(Collections.<ImageInfo>emptyList())).isFinishing());

        Intent bare = new Intent();
        bare.setClassName("com.lorvelia.tubusiness", ImgerPhotoPreviewActivity.class.getName());
        assertTrue(Robolectric.buildActivity(ImgerPhotoPreviewActivity.class, bare).setup().get().isFinishing());
    }

    /** Grid cells show each item's url and report clicks as the adapter's name and the position. */
    private static NineGridView.ImageGridAdapter<ImageInfo> cells(Context context, String name, List<String> clicks, String... urls) {
        List<ImageInfo> items = new ArrayList<>();
        for (String url : urls) {
            items.add(new ImageInfo(url));
        }
        NineGridView.ImageGridAdapter<ImageInfo> adapter = new NineGridView.ImageGridAdapter<ImageInfo>(context, items) {
            @Override
            public int getLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindView(View view, int position, ImageInfo item) {
                ((TextView) view).setText(item.getOriginUrl());
            }
        };
        adapter.setOnItemClickListener((parent, position) -> clicks.add(name + position));
        return adapter;
    }

    private static void layOut(NineGridView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
    }

    @Test
    public void aGridGivenNewImagesShowsThemAndReportsTheirClicks() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        NineGridView grid = new NineGridView(context);
        List<String> clicks = new ArrayList<>();
        grid.setAdapter(cells(context, "first", clicks, "a.jpg", "b.jpg", "c.jpg"));
        grid.setAdapter(cells(context, "second", clicks, "d.jpg", "e.jpg"));

        assertEquals(2, grid.getChildCount());
        assertEquals("d.jpg", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("e.jpg", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("second1"), clicks);
    }

    @Test
    public void aFitGridLaysNineImagesInThreeColumnsAfterFour() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        NineGridView grid = new NineGridView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.imger_mode, "fit").build());
        List<String> clicks = new ArrayList<>();
        grid.setAdapter(cells(context, "four", clicks, "1", "2", "3", "4"));
        layOut(grid);
        // four images stand two by two
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(1).getTop());

        grid.setAdapter(cells(context, "nine", clicks, "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        layOut(grid);
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        assertEquals(grid.getChildAt(6).getTop(), grid.getChildAt(8).getTop());
    }
}
