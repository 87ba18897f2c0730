/*
 * Abstract request base that asks RequestManager to cancel its tag on stop, where the tag defaults
 * to the concrete subclass's full class name.
 */
package com.raltedex.module_common.c;

import androidx.annotation.CallSuper;

import com.sd.lib.http.RequestManager;

/**
 * 带Tag的Request请求
 */
public abstract class TagRequestBase<T> extends com.sd.lib.develop.a.FRequestBusiness<T>
{
    /**
     * 返回本次请求需要使用的tag
     */
    public String getTag()
    {
        return getClass().getName();
    }

    /**
     * Subclasses overriding stop must call super so the tag is still cancelled.
     */
    @CallSuper
    @Override
    public void stop()
    {
        RequestManager.getInstance().cancelTag(getTag());
    }
}
