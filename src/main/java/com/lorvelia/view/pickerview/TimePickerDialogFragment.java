/*
 * Shows a bottom-anchored, non-cancellable dialog of date and time wheels and reports the chosen
 * moment as epoch milliseconds. A Builder fills one PickerConfig and build hands it to a new
 * fragment; onCreateDialog inflates the layout, applies texts and colours and lets
 * TimeWheelController set up the wheels. The confirm button turns the wheel values into a
 * Calendar, stores the result, calls the configured OnTimeSelectListener and dismisses, while
 * cancel only dismisses.
 */
package com.lorvelia.view.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorvelia.view.R;
import com.lorvelia.view.pickerview.config.PickerConfig;
import com.lorvelia.view.pickerview.data.TimeValue;
import com.lorvelia.view.pickerview.data.Type;
import com.lorvelia.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器,使用方法为
 * 1.new Builder 获取,按需配置
 * 2.build()获取dialog
 */
public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    private long selectedTime;
    /**
     * Set only through newInstance and not kept in the fragment's arguments.
     */
    PickerConfig pickerConfig;

    /**
     * Created in createView; onConfirm reads the selected values from it.
     */
    private TimeWheelController wheelController;

    /**
     * Private, so instances come only from Builder.build.
     */
    private static TimePickerDialogFragment newInstance(PickerConfig pickerConfig) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        fragment.setConfig(pickerConfig);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden in the host activity's window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateDialog, so this full width and picker_height replace the measured
        // height set there.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void setConfig(PickerConfig pickerConfig) {
        this.pickerConfig = pickerConfig;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (pickerConfig == null) {
            // Recreated by the system (rotation, process restart), which keeps no config: close.
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches are both disabled, so only the cancel or confirm button closes
        // the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View root = createView();
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -20;
        DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
        // Window width equals the screen width in pixels.
        layoutParams.width = outMetrics.widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the root reports its natural height, which
        // serves as the window height until onResume.
        root.measure(0, 0);
        layoutParams.height = root.getMeasuredHeight();

        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Inflates the picker, wires both buttons to onClick, applies title, button texts and toolbar
     * colour, then builds the wheel controller, which places every wheel from the config.
     */
    View createView() {
        View pickerView = LayoutInflater.from(getContext()).inflate(R.layout.timepicker_layout, null);
        TextView cancel = (TextView) pickerView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        TextView confirm = (TextView) pickerView.findViewById(R.id.tv_sure);
        confirm.setOnClickListener(this);
        TextView title = (TextView) pickerView.findViewById(R.id.tv_title);
        View toolbar = pickerView.findViewById(R.id.toolbar);

        title.setText(pickerConfig.titleText);
        cancel.setText(pickerConfig.cancelText);
        confirm.setText(pickerConfig.sureText);
        toolbar.setBackgroundColor(pickerConfig.toolbarColor);
        wheelController = new TimeWheelController(pickerView, pickerConfig);
        return pickerView;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_sure) {
            onConfirm();
        }
    }

    /**
     * Returns the confirmed time, or the current time while nothing has been confirmed yet.
     */
    public long getSelectedTime() {
        return selectedTime == 0 ? System.currentTimeMillis() : selectedTime;
    }

    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        // clear() empties every field first, so seconds and milliseconds end up 0 and only the
        // values set below count.
        calendar.clear();
        calendar.set(Calendar.YEAR, wheelController.getSelectedYear());
        // Calendar months are zero-based, so a wheel month of 3 is stored as 2 (March). Wheels
        // hidden for the chosen Type still contribute their current value.
        calendar.set(Calendar.MONTH, wheelController.getSelectedMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, wheelController.getSelectedDay());

        calendar.set(Calendar.HOUR_OF_DAY, wheelController.getSelectedHour());
        calendar.set(Calendar.MINUTE, wheelController.getSelectedMinute());

        // The fields are read in the default time zone that Calendar.getInstance uses.
        selectedTime = calendar.getTimeInMillis();
        if (pickerConfig.onTimeSelectListener != null) {
            pickerConfig.onTimeSelectListener.onTimeSelected(this, selectedTime);
        }
        dismiss();
    }

    /**
     * Each setter writes into one PickerConfig and returns this for chaining; build passes that
     * same object, so changing the Builder afterwards also changes the built fragment's config.
     */
    public static class Builder {
        PickerConfig config;

        public Builder() {
            this.config = new PickerConfig();
        }

        public Builder setType(Type type) {
            config.type = type;
            return this;
        }

        public Builder setToolbarColor(int color) {
            config.toolbarColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            config.textColor = color;
            return this;
        }


        public Builder setItemTextColor(int color) {
            config.itemTextColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            config.dividerColor = color;
            return this;
        }

        public Builder setCancelText(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder setSureText(String text) {
            config.sureText = text;
            return this;
        }



        public Builder setTitleText(String title) {
            config.titleText = title;
            return this;
        }

        public Builder setItemColor(int item) {
            config.itemColor = item;
            return this;
        }

        public Builder setItemSize(int size) {
            config.itemSize = size;
            return this;
        }

        public Builder setVisibleItems(int itemCount) {
            config.visibleItems = itemCount;
            return this;
        }

        public Builder setPaddingSize(int size) {
            config.paddingSize = size;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            config.cyclic = cyclic;
            return this;
        }

        /**
         * Dates are given in epoch milliseconds and wrapped in TimeValue.
         */
        public Builder setMinDate(long minDate) {
            config.minDate = new TimeValue(minDate);
            return this;
        }

        public Builder setMaxDate(long maxDate) {
            config.maxDate = new TimeValue(maxDate);
            return this;
        }

        public Builder setDefaultDate(long defaultDate) {
            config.defaultDate = new TimeValue(defaultDate);
            return this;
        }


        public Builder setYearLabel(String yt) {
            config.yearLabel = yt;
            return this;
        }

        public Builder setMonthLabel(String mt) {
            config.monthLabel = mt;
            return this;
        }

        public Builder setDayLabel(String dt) {
            config.dayLabel = dt;
            return this;
        }

        public Builder setHourLabel(String hour) {
            config.hourLabel = hour;
            return this;
        }

        public Builder setMinuteLabel(String minute) {
            config.minuteLabel = minute;
            return this;
        }

        /**
         * On confirm the listener receives the fragment and the chosen milliseconds.
         */
        public Builder setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
            config.onTimeSelectListener = timeSelectListener;
            return this;
        }

        public TimePickerDialogFragment build() {
            return newInstance(this.config);
        }
    }


}
