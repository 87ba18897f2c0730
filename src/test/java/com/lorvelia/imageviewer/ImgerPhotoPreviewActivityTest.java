package com.lorvelia.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvelia.imageviewer.bean.ImageInfo;
import com.lorvelia.imageviewer.view.ImagePreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** The full-screen viewer pages through the images it is given. */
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
}
