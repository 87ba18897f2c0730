package com.lorvelia.tubusiness.video;

import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;

/**
 * Records a short video (the short-video recorder, under the name that the Flutter route opens).
 */
public class CameraActivity extends RecordVideoActivity {
}
