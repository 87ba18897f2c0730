/*
 * Backs a freehand drawing canvas for the editor. It wraps a CanvasView of the given size that
 * uses a CanvasPaintImpl, and restores any canvas info already saved in the project. Brush
 * settings, undo, redo and clear go to the view or paint. Applying reads the view's canvas info
 * and path into an EffectPasterInfo, adds it through the editor's effect manager, and maps the
 * returned code. release cancels, then drops the view and paint, so methods that use them must not
 * be called afterwards.
 */
package com.aliyun.qupai.editor.compose;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.querrorcode.ErrorCodeMapper;
import com.aliyun.qupai.editor.CanvasController;
import com.aliyun.qupai.editor.CanvasPaint;
import com.aliyun.qupai.editor.EffectManager;
import com.aliyun.qupai.editor.MediaEditor;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPasterInfo;
import com.aliyun.svideo.sdk.internal.project.Project;

public class ComposeRenderer implements CanvasController {
    private int width;
    private int height;
    private Context context;
    private MediaEditor composer;
    private EffectManager effectManager;
    private Project project;

    private CanvasView view;
    private CanvasPaint paint;

    public ComposeRenderer(Context context, Project project, MediaEditor editor, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.composer = editor;
        // The effect manager is fetched once here, so it stays tied to the editor passed in.
        this.effectManager = editor.getEffectManager();
        this.project = project;
        paint = new CanvasPaintImpl();
        view = new CanvasView(this.context, this.width, this.height);
        view.setAliyunPaint(paint);
        if(project.getCanvasInfo() != null) {
            view.restoreCanvas(project.getCanvasInfo());
        }
    }

    @Override
    public int applyCanvas() {
        // The view is saved before its canvas info and path are read into the paster info.
        view.save();
        EffectPasterInfo passter = new EffectPasterInfo();
        passter.setCanvasInfo(view.getCanvasInfo());
        passter.setName(view.getPath());
        int ret = effectManager.addCanvas(passter);
        // The effect manager's raw return code goes through ErrorCodeMapper before reaching the
        // caller.
        return ErrorCodeMapper.map(ret);
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setPaint(Paint paint) {
        this.paint.setPaint(paint);
    }

    @Override
    public View getCanvasView() {
        return  view;
    }

    @Override
    public boolean hasCanvasPath() {
        // Reads the project's stored path rather than the view, so it reflects the last applied
        // canvas rather than strokes drawn since.
        return !TextUtils.isEmpty(project.getCanvasPath());
    }

    /**
     * Also clears the project's canvas path, so hasCanvasPath returns false afterwards.
     */
    @Override
    public void removeCanvas() {
        if (composer != null) {
            effectManager.removeCanvas();
        }
        if (project != null) {
            project.setCanvasPath(null);
        }
    }

    @Override
    public void undo() {
        view.undo();
    }

    @Override
    public void redo() {
        view.redo();
    }

    @Override
    public void clear() {
        view.clear();
    }

    /**
     * Clears the project's canvas path as well as cancelling the view.
     */
    @Override
    public void cancel() {
        if(view != null) {
            view.cancel();
        }
        if (project != null) {
            project.setCanvasPath(null);
        }
    }

    /**
     * 仅在画布已有路径时添加画布
     */
    @Override
    public int applyCanvasIfDrawn() {
        if(!TextUtils.isEmpty(view.getPath())) {
            EffectPasterInfo passter = new EffectPasterInfo();
            passter.setCanvasInfo(view.getCanvasInfo());
            passter.setName(view.getPath());
            int ret = effectManager.addCanvas(passter);
            return ErrorCodeMapper.map(ret);
        }
        return 0;
    }

    @Override
    public void release() {
        cancel();
        if (view != null) {
            view.release();
        }
        if(context != null) {
            context = null;
        }
        if(view != null) {
            view = null;
        }
        if(paint != null) {
            paint = null;
        }
    }

    /**
     * Returns 0 once release has dropped the view.
     */
    int canvasWidth() {
        return view != null ? view.getCanvasWidth() : 0;
    }

    int canvasHeight() {
        return view != null ? view.getCanvasHeight() : 0;
    }
}
