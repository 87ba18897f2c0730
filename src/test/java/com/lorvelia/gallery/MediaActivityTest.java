package com.lorvelia.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.loader.ImageLoader;
import com.lorvelia.gallery.widget.CheckView;
import com.lorvelia.gallery.widget.MediaGrid;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The picker lists what MediaStore holds and hands back the picked items. */
@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    private FakeMediaStore store;
    private File dir;
    private FragmentActivity host;
    private final List<MediaData> picked = new ArrayList<>();
    private final int[] pickedLimits = new int[2];
    private int maxCount = Integer.MAX_VALUE;
    private ActivityController<MediaActivity> picker;

    private final BaseSelectionHandler handler = new BaseSelectionHandler() {
        @Override
        public void onSelected(Activity activity, List<MediaData> list, int remaining, int mediaType) {
            picked.addAll(list);
            pickedLimits[0] = remaining;
            pickedLimits[1] = mediaType;
        }

        @Override
        public void setMaxCount(int count) {
            maxCount = count;
        }
    };

    @Before
    public void setUp() throws Exception {
        store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        store.add(dir, "a.jpg", "image/jpeg", 1, 0, 3000);
        store.add(dir, "b.jpg", "image/jpeg", 1, 0, 2000);
        store.add(dir, "c.mp4", "video/mp4", 3, 10_000, 1000);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private MediaActivity open(GalleryBuilder builder, int itemCount) throws InterruptedException {
        builder.setLoader(handler).start(5);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(MediaActivity.class, intent).setup();
        MediaActivity activity = picker.get();
        RecyclerView grid = activity.findViewById(R.id.id_recycler);
        for (int i = 0; i < 300 && grid.getAdapter().getItemCount() < itemCount; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(itemCount, grid.getAdapter().getItemCount());
        return activity;
    }

    /** The picker's settings and selection live in process-wide singletons; each test starts afresh. */
    @After
    public void tearDown() {
        if (picker != null) {
            picker.destroy();
        }
        GalleryConfig2.getInstance().getSelectedItems().clear();
        GalleryConfig2.getInstance().imageEngine = null;
    }

    private static MediaGrid cell(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.id_recycler);
        return (MediaGrid) grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CheckView check(Activity activity, int position) {
        return cell(activity, position).findViewById(R.id.check_view);
    }

    private static void tapCheck(Activity activity, int position) {
        check(activity, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsImagesAndVideosNewestFirstAndHandsBackThePickedOnes() throws Exception {
        MediaActivity activity = open(GalleryBuilder.create(host).configure(false, 3, 2, 1), 3);

        tapCheck(activity, 0);
        tapCheck(activity, 2);
        assertEquals("1", check(activity, 0).getText().toString());
        assertEquals("2", check(activity, 2).getText().toString());

        activity.findViewById(R.id.txt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, picked.size());
        assertTrue(picked.get(0).isImage());
        assertTrue(picked.get(1).isVideo());
        assertArrayEquals("content of a.jpg".getBytes("UTF-8"), Files.readAllBytes(new File(picked.get(0).filePath).toPath()));
        assertArrayEquals("content of c.mp4".getBytes("UTF-8"), Files.readAllBytes(new File(picked.get(1).filePath).toPath()));
        // 2 images allowed, 2 items of the first item's kind (image) handed back
        assertArrayEquals(new int[]{0, 1}, pickedLimits);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesItemsPastTheirKindsLimitAndShortVideos() throws Exception {
        store.add(dir, "d.mp4", "video/mp4", 3, 2_000, 500);
        MediaActivity activity = open(GalleryBuilder.create(host).configure(false, 2, 1, 1), 4);

        tapCheck(activity, 0);
        assertFalse(check(activity, 1).isEnabled());
        tapCheck(activity, 1);
        assertFalse(check(activity, 1).isSelected());

        tapCheck(activity, 3);
        assertEquals("请选择不小于5s的视频", ShadowToast.getTextOfLatestToast());
        assertFalse(check(activity, 3).isSelected());

        tapCheck(activity, 0);
        assertTrue(check(activity, 1).isEnabled());
    }

    @Test
    public void videoOnlyPickerListsTheVideosUnderItsFixedTitle() throws Exception {
        MediaActivity activity = open(GalleryBuilder.create(host).setVideoOnly(1), 1);
        assertTrue(cell(activity, 0).findViewById(R.id.video_duration).isShown());
        assertEquals("全部视频", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void aVideoOfOverAnHourShowsItsHoursAndMinutes() throws Exception {
        store.add(dir, "d.mp4", "video/mp4", 3, 3_700_000, 4000);
        MediaActivity activity = open(GalleryBuilder.create(host).setVideoOnly(1), 2);
        assertEquals("1:01:40", ((TextView) cell(activity, 0).findViewById(R.id.video_duration)).getText().toString());
    }

    @Test
    public void leavingTheRecorderThroughATabShowsThatPageAndBackingOutLeavesThePicker() throws Exception {
        MediaActivity activity = open(GalleryBuilder.create(host).configure(false, 3, 2, 1), 3);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);

        RecordResult toGallery = new RecordResult(262);
        toGallery.setStatus(0);
        EventBus.getDefault().post(toGallery);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        RecordResult backOut = new RecordResult(262);
        backOut.setStatus(-1);
        EventBus.getDefault().post(backOut);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePreviewLoadsAPictureAtItsOwnShapeScaledToTheScreen() throws Exception {
        // a.jpg becomes a real 200x400 picture
        ImageIO.write(new BufferedImage(200, 400, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.jpg"));
        List<int[]> sizes = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        GalleryBuilder builder = GalleryBuilder.create(host).configure(false, 3, 2, 1).setCallback(new ImageLoader() {
            @Override
            public void loadImageWithPlaceholder(Context context, int radius, Drawable placeholder, ImageView imageView, Uri uri) {
            }

            @Override
            public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
                sizes.add(new int[]{resizeX, resizeY});
                uris.add(uri);
            }

            @Override
            public void pauseRequests(Context context) {
            }

            @Override
            public void resumeRequests(Context context) {
            }
        });
        MediaActivity activity = open(builder, 3);

        cell(activity, 0).findViewById(R.id.media_thumbnail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<GalleryPreViewActivity> preview = Robolectric.buildActivity(GalleryPreViewActivity.class, intent).setup();
        for (int i = 0; i < 300 && sizes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        int[] size = sizes.get(uris.indexOf(Uri.parse("content://media/external/images/media/1")));
        preview.destroy();
        int screenHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        // the picture's height fills the screen's and its width stays half of it
        assertEquals(screenHeight, size[1], 1);
        assertEquals(size[1] / 2.0, size[0], 1);
    }

    @Test
    public void aMultiPickerWithNoImagesAllowedReportsInsteadOfOpening() {
        GalleryBuilder.create(host).configure(true, 3, 0, 1).setPageLimit(1).setLoader(handler).start(5);
        assertEquals(-1, maxCount);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
