/*
 * Holds gallery settings and selection state for the whole process. The limits and keepOpen are
 * static fields that other classes read directly. The rest lives on one instance, created lazily
 * by getInstance. setContext must run before the first getSelector, because the selector is built
 * from the stored context. releaseSelector drops the selector so the next getSelector builds a new
 * one, and reset restores defaults between sessions.
 */
package com.lorvelia.gallery;

import android.content.Context;
import android.database.Cursor;

import com.lorvelia.gallery.data.MimeType;
import com.lorvelia.gallery.loader.ImageLoader;
import com.lorvelia.gallery.filter.MediaFilter;
import com.lorvelia.gallery.filter.check.CheckStateBase;
import com.lorvelia.gallery.util.SelectedItemCollection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GalleryConfig2 {

    /**
     * Read by BaseSelectionHandler as the image limit and as the limit for lists whose first item
     * is not type 2. reset restores 9.
     */
    public static int MAX_SELECTABLE = 9;
    /**
     * When false, PreviewFragment sets RESULT_OK and finishes its activity after handing the
     * selection on.
     */
    public static boolean keepOpen = false;
    /**
     * These stay 0 until reset runs; reset then sets the video limit to 1 and the mixed
     * limit back to 0.
     */
    public static int MAX_VIDEO_COUNT;
    public static int MAX_MIXED_COUNT;


    private static GalleryConfig2 instance;
    public Set<MimeType> mimeTypes;
    public Cursor cursor;
    public ImageLoader imageEngine;
    public boolean originalSize = false;
    public boolean checkEnabled;
    public BaseSelectionHandler selectionHandler;
    /**
     * Chooses the confirm path in PreviewFragment. When false, it turns on per-type limit counting
     * in BaseSelectionHandler.
     */
    public boolean multiMode = true;
    public EmptyMessageListener textCallback;
    private int selectedCount;
    private SelectedItemCollection selector;
    /**
     * Held weakly, so keeping the config does not keep the context alive.
     */
    private WeakReference<Context> contextRef;
    private List<MediaFilter> selectedItems;
    private CheckStateBase captureConfig;
    public boolean firstLaunch = true;

    /**
     * Created on first use. reset clears this same list rather than replacing it, so a list
     * returned earlier is emptied too.
     */
    public List<MediaFilter> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    public void setCaptureConfig(CheckStateBase captureConfig) {
        this.captureConfig = captureConfig;
    }

    public CheckStateBase getCaptureConfig() {
        return captureConfig;
    }

    public BaseSelectionHandler getSelectionHandler() {
        return selectionHandler;
    }

    public void setSelectionHandler(BaseSelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public SelectedItemCollection getSelector() {
        if (selector == null) {
            // Passes whatever the weak reference still holds, which is null once the context is
            // collected. Without a prior setContext, contextRef is null and this throws
            // NullPointerException.
            selector = new SelectedItemCollection(contextRef.get());
        }
        return selector;
    }

    /**
     * Clears the current selector before dropping it, so the next getSelector builds a fresh one
     * from the stored context.
     */
    public void releaseSelector() {
        if (selector != null) {
            selector.clear();
            selector = null;
        }
    }

    public void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static GalleryConfig2 getInstance() {
        if (instance == null) {
            instance = new GalleryConfig2();
        }
        return instance;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public EmptyMessageListener getTextCallback() {
        return textCallback;
    }

    public void setTextCallback(EmptyMessageListener textCallback) {
        this.textCallback = textCallback;
    }


    /**
     * Restores defaults for these fields only. The selector and handler are left as they are.
     */
    public void reset() {
        // The static limits change here too, so every reader sees the new values at once.
        firstLaunch = true;
        selectedCount = 0;
        originalSize = false;
        keepOpen = false;
        MAX_SELECTABLE = 9;
        MAX_VIDEO_COUNT = 1;
        MAX_MIXED_COUNT = 0;
        multiMode = true;
        checkEnabled = false;
        captureConfig = null;
        if (selectedItems != null) {
            selectedItems.clear();
        }
    }
}
