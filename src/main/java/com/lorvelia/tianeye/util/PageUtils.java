/*
 * Attaches analytics page metadata to Android views, activities and fragments, and reads it back.
 * A page id comes from a tag on the view or one of its ancestors, otherwise from the hosting
 * activity's canonical class name, otherwise from the SDK's current page. Page nodes are
 * serialized under PAGENODE_KEY into an activity's intent extras or a fragment's arguments. The
 * string getters read refer and page keys from the same bundles. Geometry helpers give a view's
 * share of the screen area and the visible percentage of its height or width.
 */
package com.lorvelia.tianeye.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvelia.tianeye.internal.SimplePageHandler;
import com.lorvelia.tianeye.TianeyeSdk;

public class PageUtils {

    /**
     * setPageTag and getViewPageTag must use this same key for tags to be found.
     */
    private static final int PAGE_TAG_KEY = -16777215;

    /**
     * fragment 和 activity 复用逻辑
     */
    public static String getPageId(View view) {
        // A view tag takes precedence over the activity class name, which takes precedence over
        // the SDK's current page.
        String pageTag = getViewPageTag(view);
        String pageId = "";
        if (!TextUtils.isEmpty(pageTag)) {
            pageId = pageTag;
        } else {
            Activity activity = PageUtils.getActivity(view);
            if (activity != null) {
                // getCanonicalName returns null for anonymous or local classes, and then the
                // current page is used.
                pageId = activity.getClass().getCanonicalName();
            }
            if (TextUtils.isEmpty(pageId)) {
                pageId = TianeyeSdk.getCurrentPage().pageId;
            }
        }
        return pageId;
    }

    //ViewTag in Fragment or Activity
    public static String getViewPageTag(View view) {
        if (view == null) {
            return null;
        }
        ViewParent parent = view.getParent();

        // Walks up the view hierarchy until a tag is found or a parent is not a ViewGroup, which
        // ends the walk at the root.
        while (view != null) {
            Object pageTag = view.getTag(PAGE_TAG_KEY);
            if (pageTag != null) {
                return pageTag.toString();
            }
            view = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            parent = view != null ? view.getParent() : null;
        }
        return null;
    }

    public static Activity getActivity(View view) {
        // Unwraps only one level of ContextWrapper. An activity nested deeper inside wrappers is
        // not found, and null is returned.
        Context context = view.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Activity activity = getActivityFromWrapper((ContextWrapper) context);
            if (activity != null)
                return activity;
        }
        return null;
    }

    private static Activity getActivityFromWrapper(ContextWrapper context) {
        if (context.getBaseContext() instanceof Activity) {
            return (Activity) context.getBaseContext();
        }
        return null;
    }

    public static void setPageTag(View view, String pageTag) {
        if (view == null || TextUtils.isEmpty(pageTag)) {
            return;
        }
        view.setTag(PAGE_TAG_KEY, pageTag);
    }

    //获取控件中的文本
    public static String getTextContent(View curView) {
        try {
            if (curView instanceof TextView) {
                TextView textView = (TextView) curView;
                return textView.getText().toString();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取控件面积占屏幕面积的比例
     */
    public static int getAreaRatio(View view) {
        if (view == null) {
            return 0;
        }
        int viewHeight = view.getHeight();
        // Width times height in pixels. The long cast below keeps the product times 100 from
        // overflowing int.
        int viewAreaSize = view.getWidth() * viewHeight;
        // The screen size comes from DeviceInfo as strings. A non-numeric value throws
        // NumberFormatException, and a zero area throws ArithmeticException.
        int screenHeight = Integer.parseInt(DeviceInfo.getScreenHeight());
        int screenAreaSize = screenHeight * Integer.parseInt(DeviceInfo.getScreenWidth());
        // Integer percentage, rounded down. A 540x960 view on a 1080x1920 screen gives
        // 518400*100/2073600 = 25.
        return (int) ((long) viewAreaSize * 100 / screenAreaSize);

    }

    /**
     * Clipping at the top reduces the result, e.g. height 200 with visible top 50 gives
     * (200-50)*100/200 = 75. Clipping at the bottom does too, e.g. bottom 80 gives 40. Any other
     * case returns 100.
     */
    public static int getVisibleHeightPercent(View view) {
        Rect visibleRect = new Rect();
        view.getLocalVisibleRect(visibleRect);
        int viewHeight = view.getHeight();
        if (visibleRect.top == 0 && visibleRect.bottom == viewHeight) {
            return 100;
        } else if (visibleRect.top > 0) {
            return (viewHeight - visibleRect.top) * 100 / viewHeight;
        } else if (visibleRect.bottom > 0 && visibleRect.bottom < viewHeight) {
            return visibleRect.bottom * 100 / viewHeight;
        }
        return 100;
    }

    /**
     * Works like getVisibleHeightPercent, but along the x axis using left and right.
     */
    public static int getVisibleWidthPercent(View view) {
        Rect visibleRect = new Rect();
        view.getLocalVisibleRect(visibleRect);
        int viewWidth = view.getWidth();
        if (visibleRect.left == 0 && visibleRect.right == viewWidth) {
            return 100;
        } else if (visibleRect.left > 0) {
            return (viewWidth - visibleRect.left) * 100 / viewWidth;
        } else if (visibleRect.right > 0 && visibleRect.right < viewWidth) {
            return visibleRect.right * 100 / viewWidth;
        }
        return 100;
    }

    /**
     * 页面树重要：activity 和 fragment 中设置PageNode 信息
     */
    public static final String PAGENODE_KEY = "page_node_x";

    public static void setPageNode(Activity activity, SimplePageHandler.PageNode pageNode) {
        if (activity == null) {
            return;
        }

        // When the activity has no intent, a new one is created, and setIntent below makes it the
        // activity's intent.
        Intent intent = activity.getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // putPageNode always returns true, so the bundle is always written back.
        if (putPageNode(bundle, pageNode)) {
            intent.putExtras(bundle);
            activity.setIntent(intent);
        }
    }

    public static void setPageNode(Fragment fragment, SimplePageHandler.PageNode pageNode) {
        if (fragment == null) {
            return;
        }
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (putPageNode(bundle, pageNode)) {
            fragment.setArguments(bundle);
        }
    }

    public static boolean putPageNode(Bundle bundle, SimplePageHandler.PageNode pageNode) {
        // The node is stored as Serializable, and getPageNode(Bundle) casts it back to PageNode.
        // The bundle must be non-null.
        bundle.putSerializable(PAGENODE_KEY, pageNode);
        return true;
    }

    public static SimplePageHandler.PageNode getPageNode(Activity activity) {
        SimplePageHandler.PageNode pageNode = null;
        if (activity == null) {
            // A null activity gives an empty node with both fields "", never null.
            return new SimplePageHandler.PageNode("", "");
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        Bundle bundle = intent.getExtras();
        pageNode = getPageNode(bundle);
        return pageNode;
    }

    public static SimplePageHandler.PageNode getPageNode(Fragment fragment) {
        SimplePageHandler.PageNode pageNode = null;
        // Unlike the Activity overload, this one needs a non-null fragment.
        Bundle bundle = fragment.getArguments();
        pageNode = getPageNode(bundle);
        return pageNode;
    }

    public static SimplePageHandler.PageNode getPageNode(Bundle bundle) {
        SimplePageHandler.PageNode pageNode = null;
        if (bundle != null) {
            // A value of another type stored under this key would make the cast throw
            // ClassCastException.
            pageNode = (SimplePageHandler.PageNode) bundle.getSerializable(PAGENODE_KEY);
        }
        if (pageNode == null) {
            // A missing bundle or key falls back to an empty node, so callers never receive null.
            pageNode = new SimplePageHandler.PageNode("", "");
        }

        return pageNode;
    }

    /**
     * 详情页接受来源修改： fragment 和 activity 页面传递
     */
    public static final String PAGEREFER_UID_KEY = "page_refer_uid";

    /**
     * 页面的展示方式
     */
    public static final String PAGESHOW_METHOD = "page_show_method";
    public static final String PAGEREFER_WIDGET_UID = "page_refer_widget_uid";
    public static final String PAGE_UID = "page_uid";
    public static final String PAGEREFER_URL = "page_refer_url";


    /**
     * Returns null both when there are no arguments and when the key is absent. The initial "" is
     * never returned.
     */
    public static String getPageReferUid(Fragment fragment) {
        String rs = "";

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGEREFER_UID_KEY);
        return rs;
    }

    public static String getPageShowMethod(Fragment fragment) {
        String rs = "";

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGESHOW_METHOD);
        return rs;
    }

    public static String getPageReferWidgetUid(Fragment fragment) {
        String rs = "";

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGEREFER_WIDGET_UID);
        return rs;
    }

    public static String getPageUid(Fragment fragment) {
        String rs = "";

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGE_UID);
        return rs;
    }

    public static String getActivityPageReferUid(Activity activity) {
        String rs = "";

        // Unlike setPageNode, the Activity getters assume a non-null activity and intent.
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGEREFER_UID_KEY);
        return rs;
    }

    public static String getPageReferUrl(Activity activity) {
        String rs = "";

        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGEREFER_URL);
        return rs;
    }

    public static String getFragmentPageReferUrl(Fragment fragment) {
        String rs = "";

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGEREFER_URL);
        return rs;
    }

    public static String getActivityPageShowMethod(Activity activity) {
        String rs = "";

        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGESHOW_METHOD);
        return rs;
    }

    public static String getActivityPageReferWidgetUid(Activity activity) {
        String rs = "";

        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return null;
        }

        rs = bundle.getString(PAGEREFER_WIDGET_UID);
        return rs;
    }
}
