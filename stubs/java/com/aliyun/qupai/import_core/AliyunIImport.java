package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the video SDK's import (project builder): setVideoParam(param) sets the output
 * size, addMediaClip(clip) adds a clip, generateProjectConfigure() writes the project file (JSON:
 * width, height and the clips' source, start and end) to the cache folder and gives its path,
 * release() releases.
 */
public class AliyunIImport {

    private final Context context;
    private AliyunVideoParam param;
    private final List<AliyunVideoClip> clips = new ArrayList<>();

    AliyunIImport(Context context) {
        this.context = context;
    }

    public void setVideoParam(AliyunVideoParam param) {
        this.param = param;
    }

    public void addMediaClip(AliyunVideoClip clip) {
        clips.add(clip);
    }

    public String generateProjectConfigure() {
        try {
            JSONObject project = new JSONObject();
            project.put("width", param == null ? 0 : param.getOutputWidth());
            project.put("height", param == null ? 0 : param.getOutputHeight());
            JSONArray list = new JSONArray();
            for (AliyunVideoClip clip : clips) {
                list.put(new JSONObject().put("source", clip.getSource())
                        .put("start", clip.getStartTime()).put("end", clip.getEndTime()));
            }
            project.put("clips", list);
            File file = new File(context.getCacheDir(), "project_" + System.nanoTime() + ".json");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(project.toString());
            }
            return file.getAbsolutePath();
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void release() {
        clips.clear();
    }
}
