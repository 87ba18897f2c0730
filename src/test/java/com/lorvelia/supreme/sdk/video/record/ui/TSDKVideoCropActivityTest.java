package com.lorvelia.supreme.sdk.video.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duanqu.transcode.NativeParser;
import com.lorvelia.supreme.sdk.video.record.control.ClickThrottle;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo;
import com.example.videorecord.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A video picked from the gallery is trimmed to the chosen range, through the Intent that
 * TSDKVideoCropActivity.start builds.
 */
@RunWith(RobolectricTestRunner.class)
public class TSDKVideoCropActivityTest {

    private RecordResult result;

    @Subscribe
    public void onResult(RecordResult result) {
        this.result = result;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void trimsThePickedVideoToTheChosenRange() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        writeMp4(video, 20_000, 720, 1280);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoClipInfo info = new VideoClipInfo();
        info.path = video.getPath();
        info.startTime = 5_000;
        info.endTime = 12_000;
        TSDKVideoCropActivity.start(caller, info);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(video.getPath(), intent.getStringExtra(TSDKVideoCropActivity.VIDEO_PATH_KEY));
        // start() prefers the short-video editor when it is installed: the crop screen is the one
        // under test
        intent.setComponent(new ComponentName(caller, TSDKVideoCropActivity.class));

        ActivityController<TSDKVideoCropActivity> controller = Robolectric.buildActivity(TSDKVideoCropActivity.class, intent).setup();
        TSDKVideoCropActivity activity = controller.get();
        activity.findViewById(R.id.sdk_btn_edit_next).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RecordResult.RecordInfo out = result.getInfo();
        assertEquals(5_000, out.getStartTime());
        assertEquals(12_000, out.getEndTime());
        assertEquals(7_000, out.getDuration());
        assertEquals(video.getPath(), out.getOutputPath());
        assertTrue(new File(out.getCoverPath()).length() > 0);
        NativeParser parser = new NativeParser();
        assertEquals(0, parser.a(out.getFilePath()));
        assertEquals("7000", parser.a(3));
        assertEquals("720", parser.a(6));
    }

    @Test
    public void aCoverTappedInTheMiddleOfTheListIsTheMiddleOfTheRange() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        writeMp4(video, 20_000, 720, 1280);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSDKVideoCropActivity.class)
                .putExtra(TSDKVideoCropActivity.VIDEO_PATH_KEY, video.getPath())
                .putExtra(TSDKVideoCropActivity.START_TIME_KEY, 5_000L)
                .putExtra(TSDKVideoCropActivity.END_TIME_KEY, 12_000L);
        TSDKVideoCropActivity activity = Robolectric.buildActivity(TSDKVideoCropActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        click(activity, R.id.sdk_tv_edit_cover);
        View list = activity.findViewById(R.id.cover_thumbnail_list);
        View indicator = activity.findViewById(R.id.sdk_iv_cover_indiator);
        float x = (list.getWidth() - indicator.getWidth()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        click(activity, R.id.sdk_btn_cover_check);
        click(activity, R.id.sdk_btn_edit_next);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(8_500, result.getInfo().getTotalDuration());
    }

    /** Clicks are taken only half a second apart. */
    private static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(ClickThrottle.DEBOUNCE_INTERVAL_MS + 10);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVideoItCannotReadGivesNoResultAndTheScreenStays() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a movie".getBytes("UTF-8"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSDKVideoCropActivity.class)
                .putExtra(TSDKVideoCropActivity.VIDEO_PATH_KEY, broken.getPath());

        TSDKVideoCropActivity activity = Robolectric.buildActivity(TSDKVideoCropActivity.class, intent).setup().get();
        activity.findViewById(R.id.sdk_btn_edit_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(result);
    }

    /** A minimal MP4 (one video track, header boxes only) of the given length and size. */
    public static void writeMp4(File file, int durationMs, int width, int height) throws IOException {
        byte[] matrix = matrix();
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, durationMs, 0x00010000), new byte[]{1, 0}, new byte[10], matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, durationMs), new byte[16], matrix, ints(width << 16, height << 16));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, durationMs, 0));
        byte[] stbl = box("stbl", box("stsz", ints(0, 100, durationMs * 30 / 1000)));
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, box("minf", stbl)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(box("ftyp", "isom".getBytes("ISO-8859-1"), ints(0x200), "isom".getBytes("ISO-8859-1")));
            out.write(box("moov", mvhd, trak));
            out.write(box("mdat", new byte[256]));
        }
    }

    private static byte[] matrix() {
        return ints(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000);
    }

    private static byte[] ints(int... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        try {
            for (int value : values) data.writeInt(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) body.write(part);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ints(body.size() + 8));
        out.write(type.getBytes("ISO-8859-1"));
        body.writeTo(out);
        return out.toByteArray();
    }
}
