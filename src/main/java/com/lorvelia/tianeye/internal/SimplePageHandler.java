/*
 * Keeps a graph of page nodes for activities and fragments and reports an appPageCycle event when
 * a tracked page that was resumed is paused. Nodes live in one static map keyed by class name plus
 * instance hash. Creating a page adds a node linked back to the current page, resuming it stamps
 * the show time and moves the current-page pointer, pausing it reports the show-to-hide span, and
 * destroying it removes the node. On a fragment resume the previous-page link depends on nesting,
 * the host activity and standalone status, so tabs and child fragments share their container's
 * referrer instead of pointing at it. All state is static and shared across the process.
 */
package com.lorvelia.tianeye.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.b.BundleSource;
import com.lorvelia.tianeye.util.Logger;
import com.lorvelia.tianeye.util.PageUtils;
import com.lorvelia.tianeye.util.PermissionUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SimplePageHandler {
    /**
     * Every tracked page, keyed by getContextKey or getFragmentKey. Insertion order is kept, and
     * putting an existing key again does not move it, which getLastPageNode relies on.
     */
    private static final LinkedHashMap<String, PageNode> pageNodes = new LinkedHashMap<>();
    /**
     * Id of the page most recently created or resumed; it starts as "launch" and goes back to it
     * when the map empties.
     */
    private static String currentPageId = "launch";
    private static String currentPageUrl = null;
    /**
     * Node of the page last made current on resume. A newly created activity takes it as its
     * previous node, so the first activity links back to this launch placeholder.
     */
    private static PageNode currentPageNode = new PageNode("launch", null);

    /**
     * Builds a node whose previous node is the page current at this moment and stores it under the
     * context key. The current pointer is not moved until resume. An untracked id leaves the map
     * unchanged, so later resume and pause calls for that activity find no node and do nothing.
     */
    protected static void onContextCreated(Context context) {
        String pageId = getPageIdForClass(context.getClass());
        if (PermissionUtils.isTrackable(pageId)) {
            synchronized (pageNodes) {
                PageNode page1 = new PageNode();
                page1.pageId = pageId;
                page1.previousPageNode = currentPageNode;
                page1.previousPage = currentPageNode.pageId;
                page1.previousPageUrl = currentPageNode.pageReferUrl;
                currentPageId = pageId;
                pageNodes.put(getContextKey(context), page1);
            }
        }
    }

    public static void onActivityResumed(Activity activity) {
        if (activity == null) return;
        String pageId = getPageIdForClass(activity.getClass());
        String pageReferUrl = PageUtils.getPageReferUrl(activity);
        if (PermissionUtils.isTrackable(pageId)) {
            synchronized (pageNodes) {
                PageNode pageNode = pageNodes.get(getContextKey(activity));
                if (pageNode != null) {
                    // onActivityPaused needs this show time: a node that was never resumed keeps a
                    // null time and is paused without any report.
                    pageNode.time = System.currentTimeMillis();
                    pageNode.pageReferUrl = pageReferUrl;
                    currentPageId = pageId;
                    currentPageUrl = pageReferUrl;
                    PageUtils.setPageNode(activity, pageNode);
                    // The current node moves whenever a different node is resumed, including
                    // another instance of the same class.
                    if (currentPageNode != pageNode) {
                        currentPageNode = pageNode;
                    }
                }
            }
        }
    }

    /**
     * Reports the span from the last resume to now as one appPageCycle event. Values the page
     * supplies through PageUtils win; blank ones fall back to the previous node's id and url, and
     * the show method defaults to "click". Example: resumed at 1000 and paused at 4500 gives
     * page_show_time 1000 and page_hide_time 4500. The node stays in the map with its old time
     * until the next resume overwrites it.
     */
    public static void onActivityPaused(Activity activity) {
        if (activity == null) return;
        String pageId = getPageIdForClass(activity.getClass());
        String pageReferUid = PageUtils.getActivityPageReferUid(activity);
        String pageReferUrl = PageUtils.getPageReferUrl(activity);
        String pageReferWidgetUid = PageUtils.getActivityPageReferWidgetUid(activity);
        String showMethod = PageUtils.getActivityPageShowMethod(activity);
        PageNode pageNode = pageNodes.get(getContextKey(activity));
        if (pageNode != null) {
            Long time1 = pageNode.time;
            if (time1 == null) return;
            if (TextUtils.isEmpty(pageReferUid))
                pageReferUid = pageNode.getPreviousPageNode().pageId;
            if (TextUtils.isEmpty(pageReferUrl))
                pageReferUrl = pageNode.getPreviousPageNode().pageReferUrl;
            if (TextUtils.isEmpty(showMethod))
                showMethod = "click";
            Long time = System.currentTimeMillis();

            // A non-empty id already on the node is kept; only a blank id is filled in from the
            // class.
            if (TextUtils.isEmpty(pageNode.pageId)) {
                pageNode.pageId = pageId;
            }

            // The activity's own extra parameters are merged in only when it implements
            // BundleSource.
            AppPageCycleEvent.create()
                    .setPageUid(pageNode.pageId)
                    .setPageReferUid(pageReferUid)
                    .setPageShowTime(time1)
                    .setPageHideTime(time)
                    .setShowMethod(showMethod)
                    .setPageReferWidgetUid(pageReferWidgetUid)
                    .setPageReferUrl(pageReferUrl)
                    .putBundle(activity instanceof BundleSource ? ((BundleSource) activity).getBundle() : null)
                    .report();
        }
    }

    /**
     * Removes the activity's node. Once no nodes remain, the current id, url and node return to a
     * fresh launch placeholder, so the next created activity starts a new chain.
     */
    protected static void onContextDestroyed(Context context) {
        String pageId = getPageIdForClass(context.getClass());
        if (PermissionUtils.isTrackable(pageId)) {
            synchronized (pageNodes) {
                PageNode pageNode = pageNodes.remove(getContextKey(context));
            }
            if (pageNodes.isEmpty()) {
                currentPageId = "launch";
                currentPageUrl = null;
                currentPageNode = new PageNode("launch", "");
            }
        }
    }


    /**
     * Registers a fragment node that carries only the deprecated string links to the current page.
     * previousPageNode stays unset, so getPreviousPageNode returns a blank node until
     * onFragmentResumed sets a link.
     */
    protected static void onFragmentCreated(Fragment fragment) {
        String pageId = getPageIdForClass(fragment.getClass());
        if (PermissionUtils.isTrackable(pageId)) {
            synchronized (pageNodes) {
                PageNode page1 = new PageNode();
                page1.pageId = pageId;
                page1.previousPage = currentPageId;
                page1.previousPageUrl = currentPageUrl;
                currentPageId = pageId;
                pageNodes.put(getFragmentKey(fragment), page1);
            }
        }
    }

    /**
     * Makes a visible fragment the current page and chooses its previous-page link. A fragment
     * with a false user-visible hint is ignored here until onFragmentVisibilityChanged reports it
     * visible.
     */
    public static void onFragmentResumed(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) return;

        if (!fragment.getUserVisibleHint()) return;

        FragmentActivity activity = fragment.getActivity();

        // Node of the host activity, or null when that activity is untracked; it is stored on the
        // fragment's node for the host comparisons below.
        PageNode hostPageNode = pageNodes.get(getContextKey(activity));

        String pageReferUrl = PageUtils.getFragmentPageReferUrl(fragment);

        String pageId = getPageIdForClass(fragment.getClass());
        String rawPageId = PageUtils.getPageUid(fragment);

        // The view is tagged with the page id even for untracked fragments, because this runs
        // before the trackable check.
        PageUtils.setPageTag(fragment.getView(), pageId);

        if (PermissionUtils.isTrackable(pageId)) {
            synchronized (pageNodes) {
                PageNode pageNode = pageNodes.get(getFragmentKey(fragment));

                if (pageNode == null) {
                    pageNode = new PageNode();
                }

                // A node already marked resumed is skipped, so a fragment reported both by
                // onResume and by a visible hint is counted once until onFragmentPaused clears the
                // flag.
                if (pageNode.isResume) return;

                // only update info when pageNode have not resume (not be resume by setUserVisibleHint(true) )
                {
                    pageNode.pageId = pageId;
                    pageNode.pageReferUrl = pageReferUrl;
                    pageNode.overridePageId = rawPageId;
                    pageNode.time = System.currentTimeMillis();
                    pageNode.hostPageNode = hostPageNode;

                    // we need make pageNode preprevious relationship
                    if (currentPageNode != pageNode) {

                        // A child fragment is linked to its parent's node only when the parent's
                        // page id equals the current page's id.
                        Fragment parentFragment = fragment.getParentFragment();
                        if (parentFragment != null) {
                            PageNode parentNode = pageNodes.get(getFragmentKey(parentFragment));
                            if (parentNode != null && TextUtils.equals(parentNode.getPageId(), currentPageNode.getPageId())) {
                                pageNode.parentPageNode = parentNode;
                            }
                        }

                        // The current page is this node's child, meaning a parent is resuming
                        // after its child. It returns without becoming current or being stored, so
                        // the child stays current.
                        if (currentPageNode.parentPageNode == pageNode) return;

                        // Example: activity A is current and its fragment F resumes. F's host node
                        // is A, so F copies A's previous node and reports A's referrer rather than
                        // A itself.
                        if (isNodeNested(hostPageNode, pageNode)) {
                            // onResume nested child fragment
                            // follow with parent page (make childNode pre as parent's pre)
                            pageNode.previousPageNode = currentPageNode.getPreviousPageNode();
                            pageNode.previousPage = currentPageNode.getPreviousPageNode().pageId;
                            pageNode.previousPageUrl = currentPageNode.getPreviousPageNode().pageReferUrl;
                        } else {
                            // A standalone fragment counts as a page reached from the current one,
                            // so the current node becomes its previous node.
                            if (PermissionUtils.isStandalonePage(fragment)) {
                                pageNode.previousPageNode = currentPageNode;
                                pageNode.previousPage = currentPageNode.pageId;
                                pageNode.previousPageUrl = currentPageNode.pageReferUrl;

                            } else {
                                // Example: tabs F and G share host A. With F current, G takes F's
                                // previous node, so switching tabs does not chain G after F. With
                                // a different host, the previous link keeps whatever it already
                                // had.
                                if (hasSameHostAsCurrent(pageNode)) {
                                    // if current and this node have same host(activity) make node pre page as current's pre page
                                    pageNode.previousPageNode = currentPageNode.getPreviousPageNode();
                                    pageNode.previousPage = currentPageNode.getPreviousPageNode().pageId;
                                    pageNode.previousPageUrl = currentPageNode.getPreviousPageNode().pageReferUrl;
                                }
                            }
                        }

                        PageUtils.setPageNode(fragment, pageNode);

                        currentPageId = pageId;
                        currentPageUrl = pageReferUrl;
                        currentPageNode = pageNode;
                        // The flag is set only on this branch; if the node was already current,
                        // its fields are refreshed but the flag is left unchanged.
                        pageNode.isResume = true;
                    }
                }

                // This put is what stores a node created above; for an existing node it rewrites
                // the same entry without changing the map order.
                pageNodes.put(getFragmentKey(fragment), pageNode);
            }
        }
    }

    /**
     * True when the fragment's host activity is the current page, or its linked parent fragment
     * is.
     */
    private static boolean isNodeNested(PageNode hostPageNode, PageNode pageNode) {
        return hostPageNode == currentPageNode || pageNode.parentPageNode == currentPageNode;
    }


    /**
     * True when both nodes have the same host node, including when both hosts are null.
     */
    private static boolean hasSameHostAsCurrent(PageNode pageNode) {
        return currentPageNode.hostPageNode == pageNode.hostPageNode;
    }

    private static boolean isHostedByCurrent(PageNode pageNode) {
        return pageNode.hostPageNode == currentPageNode;
    }

    /**
     * Reports a fragment's show span as an appPageCycle event. With contextPaused true the node is
     * removed, so its next resume builds and links a fresh node. With false the node stays in the
     * map with isResume cleared, so it can be resumed and counted again. Fragments whose activity
     * is missing or destroyed report nothing.
     */
    public static void onFragmentPaused(Fragment fragment, boolean contextPaused) {
        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isDestroyed())
            return;

        String pageId = getPageIdForClass(fragment.getClass());
        String pageReferUid = PageUtils.getPageReferUid(fragment);
        String pageReferWidgetUid = PageUtils.getPageReferWidgetUid(fragment);
        String showMethod = PageUtils.getPageShowMethod(fragment);
        PageNode pageNode = null;
        if (contextPaused)
            pageNode = pageNodes.remove(getFragmentKey(fragment));
        else
            pageNode = pageNodes.get(getFragmentKey(fragment));
        if (pageNode != null) {
            Long time1 = pageNode.time;
            Long time = System.currentTimeMillis();
            if (time1 == null) return;
            if (TextUtils.isEmpty(pageReferUid))
                pageReferUid = pageNode.getPreviousPageNode().pageId;

            if (TextUtils.isEmpty(showMethod))
                showMethod = "click";

            if (TextUtils.isEmpty(pageNode.pageId))
                pageNode.pageId = pageId;

            // An explicit uid from PageUtils.getPageUid replaces the class-based id here and stays
            // on the node afterwards.
            if (!TextUtils.isEmpty(pageNode.overridePageId))
                pageNode.pageId = pageNode.overridePageId;

            pageNode.isResume = false;

            // The refer url comes from the previous node, not from the fragment. The fragment's
            // BundleSource parameters are added first, and the arguments' "fragment_extra_bundle"
            // after them.
            AppPageCycleEvent appPageCycleEvent = AppPageCycleEvent.create()
                    .setPageUid(pageNode.pageId)
                    .setPageReferUid(pageReferUid)
                    .setPageShowTime(time1)
                    .setPageHideTime(time)
                    .setShowMethod(showMethod)
                    .setPageReferWidgetUid(pageReferWidgetUid)
                    .setPageReferUrl(pageNode.getPreviousPageNode().pageReferUrl)
                    .putBundle(fragment instanceof BundleSource ? ((BundleSource) fragment).getBundle() : null);

            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                Object bundle = arguments.get("fragment_extra_bundle");
                if (bundle instanceof Bundle) {
                    appPageCycleEvent.putBundle((Bundle) bundle);
                }
            }
            appPageCycleEvent.report();
        }
    }

    /**
     * Drops the fragment's node. When the map empties only currentPageId is reset, and
     * currentPageNode keeps its value.
     */
    protected static void onFragmentDestroyed(Fragment fragment) {
        String pageId = getPageIdForClass(fragment.getClass());
        if (PermissionUtils.isTrackable(pageId)) {
            synchronized (pageNodes) {
                PageNode pageNode = pageNodes.remove(getFragmentKey(fragment));
            }
            if (pageNodes.isEmpty()) currentPageId = "launch";
        }
    }

    // ignored classes get an empty page id
    private static String getPageIdForClass(Class clazz) {
        if (Logger.isIgnored(clazz)) {
            return "";
        }
        // getCanonicalName returns null for anonymous and local classes, so such pages get a null
        // id.
        return clazz.getCanonicalName();
    }

    /**
     * Prints every tracked page id to logcat when the SDK is enabled, and returns the live map
     * itself rather than a copy.
     */
    public static LinkedHashMap<String, PageNode> getPageNodes() {
        Set<Map.Entry<String, PageNode>> entries = pageNodes.entrySet();
        Iterator<Map.Entry<String, PageNode>> iterator = entries.iterator();
        if (TianeyeSdk.isEnabled()) {
            Log.d("SimplePageHandler", "=========================");
            while (iterator.hasNext()) {
                Map.Entry<String, PageNode> next = iterator.next();
                Log.d("SimplePageHandler", next.getValue().pageId);
            }
            Log.d("SimplePageHandler", "=========================");
        }
        return pageNodes;
    }

    /**
     * Walks the whole map to its last entry in insertion order. An empty map or any exception
     * gives a new blank node, so the result is never null.
     */
    @Deprecated
    public static PageNode getLastPageNode() {
        try {
            Set<Map.Entry<String, PageNode>> entries = pageNodes.entrySet();
            Iterator<Map.Entry<String, PageNode>> iterator = entries.iterator();
            Map.Entry<String, PageNode> pageNodeEntry = null;
            while (iterator.hasNext()) {
                pageNodeEntry = iterator.next();
            }
            if (pageNodeEntry != null) {
                return pageNodeEntry.getValue();
            } else {
                return new PageNode();
            }
        } catch (Exception e) {

        }
        return new PageNode();
    }

    public static PageNode getCurrentPageNode() {
        return currentPageNode;
    }

    /**
     * Per-page record holding the page id and refer url, and the show time of the last resume. It
     * also holds the previous-page link that page events fall back to, optional parent and host
     * nodes, an override id and a resumed flag.
     */
    public static class PageNode implements Serializable {
        public String pageId;
        private String pageReferUrl;
        @Deprecated
        public String previousPage = null;
        @Deprecated
        public String previousPageUrl;
        /**
         * Null until the page is resumed; the pause handlers report nothing while it is null.
         */
        private Long time = null;

        private PageNode previousPageNode;
        private PageNode parentPageNode, hostPageNode;

        /**
         * When non-empty, this replaces pageId at the moment the fragment pauses.
         */
        String overridePageId;

        /**
         * Set when a fragment node becomes current and cleared on its pause; it keeps a double
         * resume from being counted twice.
         */
        private boolean isResume;

        PageNode() {
        }

        public PageNode(String pageId, String pageReferUrl) {
            this.pageId = pageId;
            this.pageReferUrl = pageReferUrl;
        }

        /**
         * Never returns null: when no link is set it builds a new blank node on each call, without
         * storing it.
         */
        public PageNode getPreviousPageNode() {
            if (previousPageNode == null)
                return new PageNode("", "");
            else
                return previousPageNode;
        }

        /**
         * Unlike the previous link, a missing parent is created once and stored, so after this
         * call parentPageNode is no longer null.
         */
        public PageNode getParentPageNode() {
            if (parentPageNode == null) {
                parentPageNode = new PageNode();
            }
            return parentPageNode;
        }

        public PageNode getHostPageNode() {
            return hostPageNode;
        }

        public String getPageId() {
            return pageId;
        }

        public String getPageReferUrl() {
            return pageReferUrl;
        }

        /**
         * Clearing the time makes the next pause report nothing until a resume stamps a new time.
         */
        void reset() {
            this.time = null;
        }
    }

    /**
     * Example: an activity of class x.MainActivity with hashCode 42 gives "x.MainActivity[42]".
     * Two live instances of one class normally differ by their hash.
     */
    static final String getContextKey(Context context) {
        return context.getClass().getCanonicalName() + "[" + context.hashCode() + "]";
    }

    /**
     * Uses the same scheme as getContextKey, so fragment and activity keys share the one map.
     */
    static final String getFragmentKey(Fragment fragment) {
        return fragment.getClass().getCanonicalName() + "[" + fragment.hashCode() + "]";
    }
}
