/*
 * Renders a saved editing project to a video file. compose reads the project from a JSON config
 * file, builds encoder parameters from it, and drives a MediaEditorImpl in compose mode. init must
 * run first, because compose takes its context from the static weak reference that init fills. A
 * restore listener registered on the editor's effect manager rebuilds image, text and subtitle
 * pasters from saved details at the compose canvas size, and turns pasters back into details on
 * save. pause, resume, cancel and release forward to the editor created by the latest compose
 * call.
 */
package com.aliyun.qupai.editor.compose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.editor.EditorProcessMode;
import com.aliyun.json.GsonSerializer;
import com.aliyun.qupai.editor.ComposeCallback;
import com.aliyun.qupai.editor.Composer;
import com.aliyun.qupai.editor.EffectManager;
import com.aliyun.qupai.editor.PasterRestoreListener;
import com.aliyun.qupai.editor.compose.paster.AliyunPasterController;
import com.aliyun.qupai.editor.compose.paster.PasterTextInfo;
import com.aliyun.svideo.sdk.external.struct.PasterDetail;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBase;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.effect.EffectSubtitle;
import com.aliyun.svideo.sdk.external.struct.effect.EffectText;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.internal.project.Project;
import com.aliyun.svideo.sdk.internal.project.ProjectUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 合成的实现类
 */
public class ComposeImpl implements Composer {

    /**
     * Static, so every ComposeImpl shares it and the last init on any instance wins; get() can
     * return null once the context has been collected.
     */
    private static WeakReference<Context> contextRef;
    /**
     * Null until compose runs, which is why pause, resume, cancel and release check it first; each
     * compose call replaces it.
     */
    private MediaEditorImpl baseCompose;
    private EffectManager effectManager;

    /**
     * Output size times the project's scale rate; onRestore reads these fields, so they must be
     * set before the listener runs.
     */
    private int canvasWidth;
    private int canvasHeight;

    @Override
    public int init(Context context) {
        contextRef = new WeakReference<>(context);
        return 0;
    }

    @Override
    public int compose(String editConfigPath, String outputFile, ComposeCallback listener) {

        // If the project cannot be read, compose returns -20011020 and leaves the existing editor
        // and canvas size untouched.
        File file = new File(editConfigPath);
        Project vp = ProjectUtil.readProject(file, new GsonSerializer());
        if (vp == null) {
            return -20011020;
        }
        AliyunVideoParam avp = new AliyunVideoParam();

        avp.setScaleMode(VideoDisplayMode.valueOf(vp.getDisplayMode()));
        // The stored quality is used as an index into the enum's values, so a value outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        avp.setVideoQuality(VideoQuality.values()[(vp.getVideoQuality())]);
        avp.setBitrate(vp.getBitrate());
        avp.setFrameRate(vp.getFrameRate());
        avp.setGop(vp.getGop());
        avp.setCrf(vp.getCrf());
        avp.setVideoCodec(VideoCodecs.getInstanceByValue(vp.getVideoCodec()));
        avp.setScaleRate(vp.getScaleRate());
        // The editor is built from the config file's own URI and a null EditorConfig.
        baseCompose = new MediaEditorImpl(Uri.fromFile(file), null);
        // The int cast truncates: output 720x1280 with scale rate 0.5 gives a 360x640 canvas, and
        // 720 x 0.333 = 239.76 gives a width of 239.
        canvasWidth = (int)(vp.getOutputWidth() *  vp.getScaleRate());
        canvasHeight = (int)(vp.getOutputHeight() *  vp.getScaleRate());
        // The restore listener and display size go on the effect manager, and the mode, parameters
        // and output path on the editor, all before init is called.
        effectManager = baseCompose.getEffectManager();
        effectManager.setRestoreListener(restoreListener);
        effectManager.setDisplaySize(canvasWidth, canvasHeight);
        baseCompose.setProcessMode(EditorProcessMode.PROCESS_MODE_COMPOSE);
        baseCompose.setVideoParam(avp);
        baseCompose.setOutputPath(outputFile);
        // On a nonzero init result, -20011021 is returned, but baseCompose stays assigned, so
        // later pause, cancel or release still reach this editor.
        int result = baseCompose.init(null, contextRef.get());
        if (result != 0) {

            return -20011021;
        }
        if (baseCompose != null) {
            // Gets the same parameters and output path that were set before init; once init
            // succeeds, 0 is returned without reading anything back from compose.
            baseCompose.compose(avp, outputFile, listener);
        }
        return 0;
    }

    /**
     * Returns -20011018 if compose never ran; otherwise any nonzero code from the editor is passed
     * through unchanged.
     */
    @Override
    public int pause() {
        if (baseCompose == null) {
            Log.d("AliYunLog", "Not initialize AliyunBaseCompose");
            return -20011018;
        }
        int result = baseCompose.pause();
        if (result != 0) {
            Log.d("AliYunLog", "pauseCompose failed!");
            return result;
        }
        return 0;
    }

    /**
     * Same contract as pause: -20011018 without an editor, else the editor's result.
     */
    @Override
    public int resume() {
        if (baseCompose == null) {
            Log.d("AliYunLog", "Not initialize AliyunBaseCompose");
            return -20011018;
        }
        int result = baseCompose.resume();
        if (result != 0) {
            Log.d("AliYunLog", "resumeCompose failed!");
            return result;
        }
        return 0;
    }

    /**
     * Unlike pause and resume, a missing editor gives -20011023 here.
     */
    @Override
    public int cancel() {
        if (baseCompose == null) {
            Log.d("AliYunLog", "Not initialize AliyunBaseCompose");
            return -20011023;
        }
        int result = baseCompose.cancel();
        if (result != 0) {
            Log.d("AliYunLog", "cancelCompose failed!");
            return result;
        }
        return 0;
    }

    /**
     * Only logs when no editor exists; baseCompose is not cleared afterwards.
     */
    @Override
    public void release() {
        if (baseCompose == null) {
            Log.d("AliYunLog", "Not initialize AliyunBaseCompose");
            return;
        }
        baseCompose.release();

    }

    /**
     * 原始信息的 恢复监听
     */
    private final PasterRestoreListener restoreListener = new PasterRestoreListener() {
        PasterConverter helper = new PasterConverter();
        @Override
        public void onRestore(List<PasterDetail> details) {
            // Reset on every restore, so the conversion uses the canvas size of the compose in
            // progress.
            helper.setCanvasSize(canvasWidth, canvasHeight);
            // Type 0 is an image paster, 1 text and 2 subtitle; details of any other type are
            // skipped without a log.
            for (PasterDetail detail : details) {
                if (detail.type == 0) {
                    EffectPaster paster = new EffectPaster(detail.path);
                    helper.restorePaster(paster, detail, true);
                    Log.d("COMPOSE","restore after rotation : " + paster.rotation + " width : " + paster.width + " height : " + paster.height + "x : " + paster.x + " y : " + paster.y + " mirror : " + paster.mirror + " name : " + paster.name);
                    effectManager.addPaster(paster);
                    // Each related effect's end time is set to the paster's start time before it
                    // is added to the editor.
                    for (EffectBase effect : detail.relatedEffects) {
                        effect.setEndTime(paster.getStartTime());
                        baseCompose.addEffect(effect);
                    }
                } else if (detail.type == 1) {
                    EffectText stickerPaster = new EffectText(detail.text);
                    helper.restorePaster(stickerPaster, detail, true);
                    helper.restoreDetails(stickerPaster, detail);
                    Log.d("COMPOSE","restore after rotation : " + stickerPaster.rotation + " width : " + stickerPaster.width + " height : " + stickerPaster.height + "x : " + stickerPaster.x + " y : " + stickerPaster.y + " mirror : " + stickerPaster.mirror + " name : " + stickerPaster.name);
                    // A saved image that exists and decodes is used as the prerendered paster;
                    // decodeFile returns null on failure, which falls through to drawing the text.
                    Bitmap imageBitmap = null;
                    String imagePath = stickerPaster.imagePath;
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        imageBitmap = BitmapFactory.decodeFile(imagePath);
                    }
                    if (imageBitmap != null) {
                        stickerPaster.needsRedraw = false;
                        effectManager.addPaster(imageBitmap, stickerPaster);
                    } else {
                        // No usable image, so the text layout is copied into a PasterTextInfo and
                        // an AliyunPasterController draws it for the effect manager.
                        PasterTextInfo item = new PasterTextInfo();
                        item.offsetY = stickerPaster.stickerOffsetY;
                        item.text = stickerPaster.text;
                        item.width = stickerPaster.width;
                        item.height = stickerPaster.height;
                        item.scaleY = stickerPaster.scaleY;
                        item.extraInt1 = stickerPaster.extraInt1;
                        item.extraInt2 = stickerPaster.extraInt2;
                        item.textColor = stickerPaster.textColor;
                        item.offsetX = stickerPaster.stickerOffsetX;
                        item.fontPath = stickerPaster.fontPath;
                        item.textStrokeColor = stickerPaster.textStrokeColor;
                        item.textBgColor = stickerPaster.textBgColor;
                        item.textAlignment = stickerPaster.textAlignment;
                        item.offsetX = stickerPaster.textOffsetX;
                        item.textStyle = stickerPaster.textStyle;
                        // The background is decoded only when its path is non-empty and the file
                        // exists, and is kept on both the paster and the text info.
                        if (!TextUtils.isEmpty(stickerPaster.backgroundPath) && new File(stickerPaster.backgroundPath).exists()) {
                            stickerPaster.backgroundBitmap = BitmapFactory.decodeFile(stickerPaster.backgroundPath);
                            item.backgroundBitmap = stickerPaster.backgroundBitmap;
                        }
                        stickerPaster.needsRedraw = false;
                        AliyunPasterController alyPasterController = new AliyunPasterController();
                        alyPasterController.setTextInfo(item);
                        effectManager.addPaster(alyPasterController, stickerPaster);
                    }
                    for (EffectBase effect : detail.relatedEffects) {
                        effect.setEndTime(stickerPaster.getStartTime());
                        baseCompose.addEffect(effect);
                    }
                } else if (detail.type == 2) {
                    // A subtitle paster is built from detail.path, while a text paster is built
                    // from detail.text.
                    EffectSubtitle subtitlePaster = new EffectSubtitle(detail.path);
                    helper.restorePaster(subtitlePaster, detail, true);
                    // The cast selects the EffectText overload, so text fields are restored first;
                    // the next call then restores the subtitle-specific fields.
                    helper.restoreDetails((EffectText) subtitlePaster, detail);
                    helper.restoreDetails(subtitlePaster, detail);
                    Log.d("COMPOSE","restore after rotation : " + subtitlePaster.rotation + " width : " + subtitlePaster.width + " height : " + subtitlePaster.height + "x : " + subtitlePaster.x + " y : " + subtitlePaster.y + " mirror : " + subtitlePaster.mirror + " name : " + subtitlePaster.name);
                    Bitmap imageBitmap = null;
                    String imagePath = subtitlePaster.imagePath;
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        imageBitmap = BitmapFactory.decodeFile(imagePath);
                    }
                    if (imageBitmap != null) {
                        subtitlePaster.needsRedraw = false;
                        effectManager.addPaster(imageBitmap, subtitlePaster);
                    } else {
                        // This path copies fewer fields than the text case: no stroke or
                        // background colour, alignment, style or background bitmap.
                        PasterTextInfo item = new PasterTextInfo();
                        item.offsetY = subtitlePaster.stickerOffsetY;
                        item.text = subtitlePaster.text;
                        item.width = subtitlePaster.width;
                        item.height = subtitlePaster.height;
                        item.scaleY = subtitlePaster.scaleY;
                        item.extraInt1 = subtitlePaster.extraInt1;
                        item.extraInt2 = subtitlePaster.extraInt2;
                        item.textColor = subtitlePaster.textColor;
                        item.offsetX = subtitlePaster.stickerOffsetX;
                        item.fontPath = subtitlePaster.fontPath;
                        subtitlePaster.needsRedraw = false;
                        AliyunPasterController alyPasterController = new AliyunPasterController();
                        alyPasterController.setTextInfo(item);
                        effectManager.addPaster(alyPasterController, subtitlePaster);
                    }
                    for (EffectBase effect : detail.relatedEffects) {
                        effect.setEndTime(subtitlePaster.getStartTime());
                        baseCompose.addEffect(effect);
                    }
                    // Ordered effects take the subtitle's order value, not its timing, before
                    // being added.
                    for (EffectBase effect : detail.orderedEffects) {
                        effect.setOrder(subtitlePaster.order);
                        baseCompose.addEffect(effect);
                    }
                }
            }
        }

        /**
         * 将贴纸转换为用于保存的数据
         */
        @Override
        public List<PasterDetail> onSave(List<EffectPaster> pasterList) {
            List<PasterDetail> list = new ArrayList<PasterDetail>();
            PasterDetail detail;
            for (EffectPaster paster : pasterList) {
                detail = new PasterDetail();
                Log.d("COMPOSE","save before rotation : " + paster.rotation + " width : " + paster.width + " height : " + paster.height + "x : " + paster.x + " y : " + paster.y + " mirror : " + paster.mirror + " name : " + paster.name);
                helper.savePaster(paster, detail);
                detail.type = paster.getType();
                Log.d("COMPOSE","save after rotation : " + detail.rotation + " width : " + detail.width + " height : " + detail.height + "x : " + detail.x + " y : " + detail.y + " mirror : " + detail.mirror + " name : " + detail.name);
                list.add(detail);
            }
            return list;
        }
    };
}
