/*
 * Installs TMUIPageStatusLayout wrappers around pages and routes status changes to them. addPage
 * resolves an Activity, Fragment or View to its parent ViewGroup and swaps the page view for a new
 * wrapper in the same slot. It stores the wrapper and its config keyed by the object passed, and
 * the first page added becomes the main layout that the single-argument methods drive. The
 * setStatus overloads merge an optional config into the stored one before calling changeStatus,
 * and currentStatus tracks the main layout so repeats are skipped. createPageStatusManager builds
 * a manager from an IPageStatus and wires page clicks back to its callbacks.
 */
package com.obtenor.tmui.common.pagestatus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

/**
 * 每个页面对应的页面状态管理者
 */
public class TMUIPageStatusManager implements IPageStatusView {

    private static final String TAG = "TPageStatusManager";

    /**
     * 默认的页面状态控制布局
     */
    private TMUIPageStatusLayout mMainStatusLayout;
    /**
     * Wrappers keyed by the object given to addPage; getPage falls back to the main layout for
     * keys not found here.
     */
    private HashMap<Object, TMUIPageStatusLayout> mStatusLayoutMap;

    private PageStatusConfig mMainStatusConfig;
    /**
     * Configs keyed the same way, with the same fallback to mMainStatusConfig.
     */
    private HashMap<Object, PageStatusConfig> mStatusConfigMap;

    /**
     * 当前页面状态
     */
    private int currentStatus;

    /**
     * 创建状态管理者
     */
    public static TMUIPageStatusManager build(Object object) {
        return build(object, null);
    }

    /**
     * If addPage cannot resolve the object, the returned manager has no layouts and every
     * setStatus call does nothing.
     */
    public static TMUIPageStatusManager build(Object object, @Nullable PageStatusConfig config) {
        TMUIPageStatusManager manager = new TMUIPageStatusManager();
        manager.addPage(object, config);
        return manager;
    }

    /**
     * 添加页面状态
     *
     * @param object 可以是页面Activity，也可以是Fragment，还可以订单页面中指定的视图View
     * @param config 指定当前页面的状态配置
     */
    public void addPage(Object object, @Nullable PageStatusConfig config) {
        // Starts from a config built from the global one, then merges the caller's config on top.
        PageStatusConfig pageStatusConfig = new PageStatusConfig(PageStatusInit.getGlobalPageStatusConfig());
        pageStatusConfig.mergeFrom(config);

        ViewGroup contentParent = null;
        Context context = null;
        if (object instanceof Activity) {
            // For an Activity the parent is the android.R.id.content container and the page view
            // is its first child, so setContentView must already have run; otherwise child 0 is
            // null and nothing is installed.
            ViewGroup contentView = ((Activity) object).findViewById(android.R.id.content);
            contentParent = contentView;
            context = (Context) object;
        } else if (object instanceof Fragment) {
            FragmentActivity activity = ((Fragment) object).getActivity();
            context = activity;
            // A Fragment with no view yet has no parent to use, so the method returns below.
            if (((Fragment) object).getView() != null) {
                contentParent = (ViewGroup) ((Fragment) object).getView().getParent();
            }
        } else if (object instanceof View) {
            contentParent = (ViewGroup) ((View) object).getParent();
            context = ((View) object).getContext();
        } else {
            Log.e(TAG, "the argument's type must be Fragment or Activity or View");
        }

        // Unsupported types, detached views and fragments without an activity all stop here with
        // nothing installed.
        if (contentParent == null || context == null) {
            return;
        }

        View oldContent = null;
        int index = 0;
        int childCount = contentParent.getChildCount();
        // index stays 0 if the page view is not found among the parent's children.
        if (object instanceof View || object instanceof Fragment) {
            oldContent = object instanceof View ? (View) object : ((Fragment) object).getView();
            for (int i = 0; i < childCount; i++) {
                if (contentParent.getChildAt(i) == oldContent) {
                    index = i;
                    break;
                }
            }
        } else {
            oldContent = contentParent.getChildAt(0);
        }
        if (oldContent == null) {
            return;
        }

        //将oldContent从原布局中移除
        contentParent.removeView(oldContent);
        //在oldContent的位置添加PageStatusLayout
        TMUIPageStatusLayout statusLayout = new TMUIPageStatusLayout(context);
        // The page view is removed first so it can join the wrapper; adding at the same index with
        // its params puts the wrapper in its place, e.g. children [A, B, C] with B as the page
        // become [A, wrapper, C].
        contentParent.addView(statusLayout, index, oldContent.getLayoutParams());
        //将当前布局添加PageStatusLayout中去
        statusLayout.setContentView(oldContent);
        statusLayout.setPageStatusConfig(pageStatusConfig);

        // Only the first page fills the main layout and config; later pages are reached only
        // through the object overloads.
        if (mMainStatusLayout == null) {
            mMainStatusLayout = statusLayout;
        }
        if (mStatusLayoutMap == null) {
            mStatusLayoutMap = new HashMap<Object, TMUIPageStatusLayout>();
        }
        if (mMainStatusConfig == null) {
            mMainStatusConfig = pageStatusConfig;
        }
        if (mStatusConfigMap == null) {
            mStatusConfigMap = new HashMap<Object, PageStatusConfig>();
        }
        // Adding the same object again replaces its entries here, while mMainStatusLayout keeps
        // the first wrapper.
        mStatusLayoutMap.put(object, statusLayout);
        mStatusConfigMap.put(object, pageStatusConfig);
    }

    /**
     * 控制默认布局的页面状态
     */
    public void setStatus(int status) {
        setStatus(status, null);
    }

    public void setStatus(int status, PageStatusConfig config) {
        // currentStatus starts at 0, so a first setStatus(0) does nothing, and repeating the
        // current status is skipped even when a new config is passed.
        if (status == currentStatus) {
            return;
        }
        currentStatus = status;
        if (mMainStatusLayout != null) {
            if (config != null) {
                if (mMainStatusConfig == null) {
                    mMainStatusConfig = new PageStatusConfig(PageStatusInit.getGlobalPageStatusConfig());
                }
                // The merged result becomes the main config and is handed to the layout before the
                // switch, so its texts apply to this status.
                mMainStatusConfig = mMainStatusConfig.mergeFrom(config);
                mMainStatusLayout.setPageStatusConfig(mMainStatusConfig);
            }
            mMainStatusLayout.changeStatus(status);
        }
    }

    /**
     * 控制指定页面的状态，但需要先在PageStatusLayout中添加该页面
     *
     * @param object 指定的页面（Activity和Fragment）或者View
     * @param status 页面对应的状态
     */
    public void setStatus(Object object, int status) {
        setStatus(object, status, null);
    }

    public void setStatus(Object object, int status, PageStatusConfig config) {
        TMUIPageStatusLayout pageStatusLayout = getPage(object);
        PageStatusConfig pageStatusConfig = getConfig(object);
        // getPage falls back to the main layout, so an object never added still drives the main
        // page.
        if (pageStatusLayout != null) {
            if (config != null) {
                if (pageStatusConfig == null) {
                    pageStatusConfig = new PageStatusConfig(PageStatusInit.getGlobalPageStatusConfig());
                }
                pageStatusConfig.mergeFrom(config);
                pageStatusLayout.setPageStatusConfig(pageStatusConfig);
                mStatusConfigMap.put(object, pageStatusConfig);
            }
            // Keeps currentStatus in step when the target is the main layout, so the repeat check
            // in the single-page setStatus sees this change; this overload itself does no repeat
            // check.
            if (pageStatusLayout == mMainStatusLayout) {
                currentStatus = status;
            }
            pageStatusLayout.changeStatus(status);
        }
    }

    @Nullable
    @Override
    public View findViewByStatusAndId(int status, int viewId) {
        if (mMainStatusLayout != null) {
            return mMainStatusLayout.findViewByStatusAndId(status, viewId);
        }
        return null;
    }

    @Nullable
    @Override
    public View getStatusView(int status) {
        if (mMainStatusLayout != null) {
            return mMainStatusLayout.getStatusView(status);
        }
        return null;
    }

    public View getStatusView(Object object, int status) {
        TMUIPageStatusLayout statusLayout = getPage(object);
        if (statusLayout != null) {
            return statusLayout.getStatusView(status);
        }
        return null;
    }

    /**
     * 根据Object获取页面
     *
     * @param o fragment / activity / view
     */
    private TMUIPageStatusLayout getPage(Object o) {
        TMUIPageStatusLayout layout = mStatusLayoutMap != null ? mStatusLayoutMap.get(o) : null;
        return layout != null ? layout : mMainStatusLayout;
    }

    private PageStatusConfig getConfig(Object o) {
        PageStatusConfig config = mStatusConfigMap != null ? mStatusConfigMap.get(o) : null;
        return config != null ? config : mMainStatusConfig;
    }

    @Nullable
    public static TMUIPageStatusManager createPageStatusManager(IPageStatus pageStatus, Object pageObject) {
        // Returns null when the page has status handling turned off, or when there is neither a
        // root view nor a page object.
        if (pageStatus == null || !pageStatus.pageStatusEnable()) {
            return null;
        }
        View rootView = pageStatus.getPageStatusRootView();
        if (rootView == null && pageObject == null) {
            return null;
        } else if (rootView == null && (pageObject instanceof View)) {
            rootView = (View) pageObject;
        }
        // The root view takes priority over pageObject as the page to wrap.
        TMUIPageStatusManager pageStatusManager = TMUIPageStatusManager.build(rootView != null ? rootView : pageObject, pageStatus.onCreatePageStatusConfig());
        // This is the same config object the main layout holds, and the layout reads its click
        // listener at click time, so setting it after build still takes effect. It is null when
        // build could not install a wrapper, and the manager is then returned without a listener.
        PageStatusConfig config = pageStatusManager.mMainStatusConfig;
        if (config != null && pageStatus.pageStatusClickEnable()) {
            config.setClickListener((status, view) -> {
                // The global listener is told first and may stop further handling through
                // onIntercept; then the page may consume the click in onStatusPageClick, and retry
                // statuses go to onRetryStatusClick.
                if (PageStatusInit.getGlobalPageClickListener() != null) {
                    PageStatusInit.getGlobalPageClickListener().onPageClick(status, view);
                    if (PageStatusInit.getGlobalPageClickListener().onIntercept(status, view)) {
                        return;
                    }
                }
                if (pageStatus.onStatusPageClick(status, view)) {
                    return;
                }
                if (pageStatus.isRetryStatus(status) && pageStatus.onRetryStatusClick(status)) {
                    return;
                }
                // Clicks not consumed are sent by number: 5 to onNetErrorViewClick, 4 to
                // onNoNetErrorViewClick, 3 to onEmptyViewClick and others to
                // onCustomStatusViewClick. The layout attaches this callback only to the views of
                // statuses other than 1 and 2.
                if (status == 5) {
                    pageStatus.onNetErrorViewClick();
                } else if (status == 4) {
                    pageStatus.onNoNetErrorViewClick();
                } else if (status == 3) {
                    pageStatus.onEmptyViewClick();
                } else {
                    pageStatus.onCustomStatusViewClick(status);
                }
            });
        }
        return pageStatusManager;
    }
}
