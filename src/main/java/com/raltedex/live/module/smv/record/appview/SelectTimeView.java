/*
 * Lets the user pick a duration in milliseconds on a seek layout and reports it through
 * SelectTimeListener when the start button is tapped. A second, non-touchable seek layout and a
 * text view follow the chosen value, and the min and max labels hide near the ends of the track.
 * setMaxDuration sets the range on both seek layouts and the max label. setRecordedDuration passes
 * the time already recorded to the seek layout and to a separate progress bar.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.progress.a.b.FMinProgressInterceptor;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.SeekLayout;
import com.sd.lib.utils.FMathUtil;
import com.sd.libcore.view.FViewGroup;

public class SelectTimeView extends FViewGroup {
    public interface SelectTimeListener {
        void onDurationChanged(int durationMs);
    }

    private TextView minDurationText;
    private TextView maxDurationText;
    private TextView currentDurationText;

    private FSeekLayout labelSeek;
    private FSeekLayout seekLayout;

    private FProgressBar progressBar;

    private View startButton;

    private SelectTimeListener callback;

    public SelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_select_time);

        minDurationText = (TextView) findViewById(R.id.tv_min_duration);
        maxDurationText = (TextView) findViewById(R.id.tv_max_duration);
        currentDurationText = (TextView) findViewById(R.id.tv_current_duration);

        labelSeek = (FSeekLayout) findViewById(R.id.view_seek_time_label);
        seekLayout = (FSeekLayout) findViewById(R.id.view_seek_time);

        progressBar = (FProgressBar) findViewById(R.id.pb_progress);

        startButton = findViewById(R.id.tv_start_record);

        progressBar.setBackgroundResource(R.drawable.smv_seekbar_background_record_count_down);
        progressBar.setProgressImage(R.drawable.smv_seekbar_progress_record_count_down);

        labelSeek.setTouchable(false);
        seekLayout.setSynchronizeProgress(false);

        // Sets up the labels as if the handle sat at 0 of 100 before any real maximum is known; a
        // percent of 0 hides the min label.
        updateDuration(0, 100);
        bindListeners();
    }

    private void bindListeners() {
        seekLayout.setOnProgressChangeCallback(new SeekLayout.a() {
            @Override
            public void a(SeekLayout seekLayout, int progress, boolean fromUser) {
                updateDuration(progress, seekLayout.getMax());
            }
        });

        startButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the main seek layout's progress, not the label seek's, in
                        // milliseconds.
                        onDurationSelected(seekLayout.getProgress());
                    }
                });
    }

    protected void onDurationSelected(int duration) {
        // The callback has no null check, so setCallback must run before the start button can be
        // tapped.
        callback.onDurationChanged(duration);
    }

    public void setCallback(SelectTimeListener callback) {
        this.callback = callback;
    }

    public void setMaxDuration(int duration) {
        seekLayout.a(duration);
        labelSeek.a(duration);
        maxDurationText.setText(formatSeconds(duration) + "s");
    }

    private void updateDuration(int progress, int max) {
        labelSeek.c(progress);
        currentDurationText.setText(formatSeconds(progress) + "s");

        // Falls back to 0 when max is not positive. For example, 4500 of 5000 gives 0.9, which
        // shows the min label and hides the max label; 200 of 5000 gives 0.04 and hides the min
        // label.
        double percent = (max > 0) ? (float) progress / max : 0;

        if (percent <= 0.05) {
            minDurationText.setVisibility(View.INVISIBLE);
        } else {
            minDurationText.setVisibility(View.VISIBLE);
        }

        if (percent >= 0.89) {
            maxDurationText.setVisibility(View.INVISIBLE);
        } else {
            maxDurationText.setVisibility(View.VISIBLE);
        }
    }

    public void setRecordedDuration(int durationMS) {
        seekLayout.setProgressInterceptor(new FMinProgressInterceptor(durationMS));
        seekLayout.c(durationMS);
        progressBar.c(durationMS);
    }

    /**
     * Divides milliseconds by 1000 and rounds to one decimal with scaleHalfUp, so 12345 ms becomes
     * 12.345 and then 12.3. Callers append the "s".
     */
    private static String formatSeconds(int millisSeconds) {
        return String.valueOf(FMathUtil.scaleHalfUp((double) millisSeconds / 1000, 1));
    }
}
