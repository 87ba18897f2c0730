package com.aliyun.qupai.editor;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.duanqu.transcode.Mp4File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/*
 * Stand-in for the video SDK's editor (preview player and exporter; g() keeps the shrunk name that
 * the app calls). It renders nothing: it keeps the play state, position (microseconds), volume,
 * mute and display settings, and its export compose(param, path, callback) writes, on a worker
 * thread, the project's first clip trimmed to the clip's range (Mp4File.writeTrimmed).
 */
public class AliyunIEditor {

    private final Uri project;
    private final com.aliyun.editor.EditorCallBack callback;
    private boolean initialized;
    private boolean playing;
    private boolean muted;
    private long position;
    private int volume = 100;
    private int backgroundColor;
    private VideoDisplayMode displayMode = VideoDisplayMode.SCALE;
    private String watermark;

    public AliyunIEditor(Uri project, com.aliyun.editor.EditorCallBack callback) {
        this.project = project;
        this.callback = callback;
    }

    /** Init on a preview surface: 0, or -1 when the project can't be read. */
    public int init(SurfaceView surface, Context context) {
        initialized = readClip() != null;
        return initialized ? 0 : -1;
    }

    public void setDisplayMode(VideoDisplayMode mode) {
        displayMode = mode;
    }

    /** Volume 0..100. */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setFillBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Seeks to a position in microseconds. */
    public void seek(long position) {
        this.position = position;
    }

    /** Plays from the current position. */
    public void play() {
        playing = initialized;
    }

    /** Resumes. */
    public void resume() {
        playing = initialized;
    }

    /** Pauses. */
    public void pause() {
        playing = false;
    }

    public void setAudioSilence(boolean mute) {
        muted = mute;
    }

    /** @return the play position in microseconds */
    public long g() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isMuted() {
        return muted;
    }

    public int getVolume() {
        return volume;
    }

    /** Adds an image over the video (path, size and centre as fractions of the frame). */
    public void applyWaterMark(String imagePath, float width, float height, float x, float y) {
        watermark = imagePath;
    }

    /** Export: 0 when started, -1 when the project holds no clip. */
    public int compose(AliyunVideoParam param, final String outputPath, final AliyunIComposeCallBack composeCallback) {
        final JSONObject clip = readClip();
        if (clip == null) return -1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long start = clip.getLong("start");
                    long end = clip.getLong("end");
                    Mp4File.writeTrimmed(clip.getString("source"), outputPath, (end - start) * 1000);
                    composeCallback.onComposeProgress(100);
                    composeCallback.onComposeCompleted();
                } catch (IOException | JSONException e) {
                    composeCallback.onComposeError(-1);
                }
            }
        }, "compose").start();
        return 0;
    }

    /** Releases the editor. */
    public void onDestroy() {
        playing = false;
        initialized = false;
    }

    private JSONObject readClip() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(project.getPath())), StandardCharsets.UTF_8);
            JSONArray clips = new JSONObject(text).getJSONArray("clips");
            return clips.length() == 0 ? null : clips.getJSONObject(0);
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
