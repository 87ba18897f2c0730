/*
 * Base for editor effects: it keeps the wrapped source, its parameters, an enabled flag, a
 * listener and started/finished flags for subclasses to read. Each EditorEffect method here only
 * returns a default of null, 0 or false; setListener is the only one that stores anything.
 */
package com.aliyun.qupai.editor.compose;

import com.aliyun.qupai.editor.EditorEffect;
import com.aliyun.qupai.editor.EffectListener;

abstract class AbstractEffect<T>  implements EditorEffect {


    /**
     * Typed by T, so each subclass fixes what kind of source object it wraps.
     */
    protected T source;

    protected EffectParams params;

    protected boolean enabled;
    /**
     * 回调函数
     */
    protected EffectListener listener;

    protected boolean started;

    protected boolean finished;

    /**
     * Stores the arguments as given, with no null checks; listener stays null until setListener is
     * called, and started and finished begin as false.
     */
    AbstractEffect(T sorce,EffectParams params,boolean enabled) {

        this.source = sorce;
        this.params = params;
        this.enabled = enabled;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    @Override
    public int start() {
        return 0;
    }

    @Override
    public int stop() {
        return 0;
    }

    @Override
    public int pause() {
        return 0;
    }

    @Override
    public int resume() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public int getFrameRate() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public String getOutputPath() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
