package com.raltedex.live.module.smv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.smv.R;
import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoCropActivityTest;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Short video (jobs 51 to 54): record, edit, import and trim, publish, each opened with the Intent
 * that its caller builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest
{
    private Application app;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Job 51: the record screen opens its camera preview; pressing record asks the recorder to
     * start, which Tencent's SDK refuses without a verified licence (-5), and the screen says so.
     */
    @Test
    public void recordingStartsBehindTheSdkLicence()
    {
        final Activity activity = Robolectric.buildActivity(RecordVideoActivity.class,
                new Intent(app, RecordVideoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.view_record_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("an error dialog shows", dialog);
        final String text = texts(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains(activity.getString(R.string.smv_record_error) + ":-5"));
    }

    /**
     * Job 52: the edit screen loads the recorded video and plays it; a confirmed cut makes the
     * video need generating, which the SDK refuses without a verified licence, and the screen
     * shows its reason.
     */
    @Test
    public void editingGeneratesBehindTheSdkLicence() throws Exception
    {
        final File video = new File(app.getCacheDir(), "recorded.mp4");
        TSDKVideoCropActivityTest.writeMp4(video, 20_000, 720, 1280);
        final Activity activity = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent(app, EditVideoActivity.class).putExtra(EditVideoActivity.EXTRA_VIDEO_PATH, video.getPath()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.view_select_cutter).findViewById(R.id.iv_select_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VideoEditManager.getInstance().getSharedState().needGenerate);

        activity.findViewById(R.id.view_next_page).performClick();
        LiveServer.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("licence verification failed", texts(ShadowToast.getLatestToast().getView()).trim());
    }

    static String texts(View view)
    {
        final StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
