/*
 * Keeps one app-wide draggable radar button and moves it between activities' content frames. The
 * button is built through show or setRadarVisible, and only while Radar is enabled. It goes into
 * whichever content FrameLayout attachToActivity or setContainer last recorded, or is added by a
 * later setContainer if none is recorded yet. detachFromActivity and removeFromContainer take it
 * out and forget that frame. dismiss removes and discards it on the main thread and turns Radar
 * off. Listeners get onAttached each time a new button is created.
 */
package com.lorvelia.radar.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.lorvelia.radar.Radar;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮按钮管理，绑定到activity的contentView
 */

public class FloatingManager {

    /**
     * volatile so the double-checked lock in getInstance cannot publish a half-built instance.
     */
    private static volatile FloatingManager instance;

    private RadarFloatButton floatView;

    /**
     * The content frame the button lives in, or will join once it is created.
     */
    private FrameLayout container;
    public int[][] cache = null;

    public List<FloatingListener> listeners = new ArrayList<>();

    private FloatingManager() {

    }

    public static FloatingManager getInstance() {
        if (instance == null) {
            synchronized (FloatingManager.class) {
                if (instance == null) {
                    instance = new FloatingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 隐藏窗口
     */
    public FloatingManager dismiss() {
        // Posted to the main looper so the view is removed on the UI thread, and the method
        // returns before this runs. A run that finds floatView already null returns without
        // touching Radar.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (floatView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(floatView) && container != null) {
                    container.removeView(floatView);
                }
                Radar.getInstance().setEnabled(false);
                floatView = null;
            }
        });

        return this;
    }

    private void createView(Context context) {
        if (!isRadarEnabled())
            return;
        //禁止重复创建
        synchronized (this) {
            if (floatView != null) {
                return;
            }
            // The application context lets the single button outlive any one activity. It joins
            // the current container now, or stays detached until setContainer gets a frame.
            floatView = new RadarFloatButton(context.getApplicationContext());
            floatView.setLayoutParams(createDefaultLayoutParams());
            addToContainer(floatView);
        }
        // Called outside the lock, even when no container was set and the button is not yet in a
        // layout.
        notifyListenersAttached();
    }

    /**
     * 显示按钮
     */
    public FloatingManager show() {
        createView(Radar.getInstance().getContext());
        return this;
    }

    /**
     * 绑定activity contentView
     */
    public FloatingManager attachToActivity(Activity activity) {
        try {
            setContainer(findContentLayout(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置contentView
     */
    public FloatingManager setContainer(FrameLayout target) {
        // With no button or a null target only the reference changes: a null target forgets the
        // frame without removing the button from it.
        if (target != null && floatView != null) {
            //没变
            if (floatView.getParent() == target) {
                return this;
            }

            //换地方了 移除
            if (container != null && floatView.getParent() == container) {
                container.removeView(floatView);
            }

            container = target;

            // While Radar is disabled the new frame is recorded but the button is not added to it.
            if (!isRadarEnabled())
                return this;

            // Example: the button sits in frame A and activity B attaches. It is removed from A,
            // container becomes B, then it is added to B.
            container.removeView(floatView);
            container.addView(floatView);
            return this;
        }
        container = target;
        return this;
    }

    /**
     * 从activitycontentView解绑
     */
    public FloatingManager detachFromActivity(Activity activity) {
        // When disabled, nothing is removed; the reference to this activity's container is dropped.
        if (!isRadarEnabled()) {
            if (container != null && container == findContentLayout(activity))
                container = null;
            return this;
        }
        try {
            removeFromContainer(findContentLayout(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 从父容器中移除窗口
     *
     * @param parent 父容器
     * @return 悬浮窗管理器
     */
    public FloatingManager removeFromContainer(FrameLayout parent) {
        // Removal happens only while the button is attached to a window. The frame is forgotten
        // only if it is the recorded one.
        if (floatView != null && parent != null && ViewCompat.isAttachedToWindow(floatView)) {
            parent.removeView(floatView);
        }
        if (container == parent) {
            container = null;
        }
        return this;
    }

    /**
     * 获取悬浮窗的View
     */
    public RadarFloatButton getView() {
        return floatView;
    }

    /**
     * 设置FloatingView的布局参数
     */
    public FloatingManager setViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (floatView != null) {
            floatView.setLayoutParams(layoutParams);
        }
        return this;
    }

    /**
     * 添加监听器
     */
    public FloatingManager addListener(FloatingListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    private void notifyListenersAttached() {
        for (FloatingListener listener : listeners) {
            listener.onAttached(this);
        }
    }

    private void addToContainer(RadarFloatButton floatView) {
        //获取根容器
        FrameLayout rootContainer = container;
        // With no container yet the button stays unattached until setContainer adds it.
        if (rootContainer == null) {
            return;
        }
        rootContainer.addView(floatView);
    }

    /**
     * 窗口默认的布局参数
     *
     * @return 布局参数
     */
    private FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right edge, vertically centred, with a left margin of EDGE_MARGIN and a bottom margin of
        // 56, both in pixels. Top and right margins stay 0.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.setMargins(MagnetView.EDGE_MARGIN, params.topMargin, params.rightMargin, 56);
        return params;
    }

    /**
     * 从给定activity中寻找id为content的FrameLayout
     *
     * @param activity 数据源activity
     * @return FrameLayout
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // The cast fails if the content view is not a FrameLayout; that and any other error
            // yield null.
            FrameLayout view = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearCache() {
        cache = null;
    }

    private boolean isRadarEnabled() {
        return Radar.isEnabled();
    }

    public void setRadarVisible(boolean visible) {
        // The flag is set before show or dismiss because createView checks it and would otherwise
        // skip creation.
        Radar.getInstance().setEnabled(visible);

        if (visible) {
            show();
        } else {
            dismiss();
        }
    }
}
