/*
 * Wraps a clip progress bar that shows recorded progress divided by bounds points, with at most
 * one point highlighted at a time. reset starts a new session and setProgress advances it.
 * selectLastPoint highlights the bar's last bounds point, and removeSelectedPoint hands that
 * point's progress back to the bar. Any progress update in between drops the selection.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.pgclipper.a.FClipPoint;
import com.sd.lib.pgclipper.a.FBoundsPoint;
import com.sd.lib.pgclipper.view.FClipProgressBar;

public class ProgressView extends com.sd.libcore.view.FViewGroup {
    private FClipProgressBar progressBar;

    private FClipPoint selectedPoint;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_progress_bar);
        progressBar = (FClipProgressBar) findViewById(R.id.view_clip_progress);
        progressBar.setColorProgress(getResources().getColor(R.color.res_main_color));
    }

    /**
     * Progress is zeroed before max is set. The start offset becomes the one bounds point flagged
     * as last, and any previous selection is forgotten without its color being restored.
     */
    public void reset(int start, int max) {
        progressBar.setProgress(0);
        progressBar.setMax(max);

        progressBar.a();
        progressBar.b();

        addBoundsPoint(start, true);
        selectedPoint = null;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Any progress update clears the highlight by setting its color to 0 and forgetting the
        // point, so a later removeSelectedPoint does nothing.
        if (selectedPoint != null) {
            selectedPoint.setColor(0);
            selectedPoint = null;
        }
    }

    public void addBoundsPoint(int offset, boolean isLast) {
        final FBoundsPoint point = new FBoundsPoint(offset);
        point.setLast(isLast);
        progressBar.a(point);
    }

    public void deleteBoundsPoint(int startIndex) {
        progressBar.b(startIndex);
    }

    public void addPointAtCurrent() {
        final FClipPoint point = new FClipPoint(progressBar.getProgress());
        progressBar.a(point);
    }

    public void selectLastPoint() {
        if (selectedPoint != null) {
            selectedPoint.setColor(0);
        }

        final FClipPoint point = progressBar.getLastBoundsPoint();
        if (point != null) {
            final int selectedColor = getResources().getColor(R.color.smv_record_progress_bounds_selected);
            point.setColor(selectedColor);
            progressBar.d();
        }

        // Stored even when null, which leaves no selection if the bar has no bounds point.
        selectedPoint = point;
    }

    public void removeSelectedPoint() {
        if (selectedPoint != null) {
            progressBar.c(selectedPoint.getProgress());
            progressBar.c();
            selectedPoint = null;
        }
    }
}
