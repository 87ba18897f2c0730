/*
 * Bottom-anchored, full-width date picker that reports the chosen day as a Date. Cancel and
 * confirm share one listener; both close the dialog, and only confirm with a non-null callback
 * builds and sends the date. The callback can be given in the constructor or later through
 * setCallback.
 */
package com.lorvelia.contact.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.lorvelia.contact.R;
import com.lorvelia.contact.common.ItemClickListener;

import java.util.Calendar;
import java.util.Date;

public class DateDialog extends Dialog {
    private DatePicker datePicker;
    private Calendar calendar;
    private ItemClickListener<Date> callback;

    public DateDialog(Context context) {
        this(context, null);
    }

    public DateDialog(Context context, ItemClickListener<Date> callback) {
        super(context, R.style.cnt_dialog);
        setContentView(R.layout.cnt_dlg_sel_date);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // One Calendar is reused on every confirm; its fields are overwritten each time.
        calendar = Calendar.getInstance();
        this.callback = callback;
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        initViews();
    }

    private void initViews() {
        datePicker = findViewById(R.id.date_picker);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (R.id.tv_confirm == v.getId() && null != callback) {
                // DatePicker months and Calendar months both start at zero, so no offset is
                // needed: picking 5 March gives month 2, which Calendar reads as March. The time
                // is set to 00:00:00, but milliseconds are not part of this set call and keep the
                // value they had when the Calendar was created.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                callback.onItemClick(calendar.getTime());
            }
        }
    };

    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }
}
