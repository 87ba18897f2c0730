/*
 * Popup menu of four filter options inflated from a layout, reporting the tapped option's label
 * and tag. Each tap closes the popup, and the listener is called only when the tapped view has a
 * tag. The fully transparent background drawable, ColorDrawable(0), lets the layout's own shape
 * show through.
 */
package com.lorvelia.contact.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvelia.contact.R;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private OnFilterSelectListener listener;

    public FilterPopupWindow(Context context, OnFilterSelectListener listener) {
        super(context);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        this.listener = listener;
        View contentView = View.inflate(context, R.layout.cnt_dlg_filter, null);
        contentView.findViewById(R.id.tv_owner_id).setOnClickListener(this);
        contentView.findViewById(R.id.tv_owner_nickname).setOnClickListener(this);
        contentView.findViewById(R.id.tv_account_id).setOnClickListener(this);
        contentView.findViewById(R.id.tv_project_id).setOnClickListener(this);

        setContentView(contentView);

    }

    @Override
    public void onClick(View v) {
        dismiss();
        // An option without a tag closes the popup but reports nothing. The cast assumes every
        // registered option is a TextView.
        if (null != listener && v.getTag() != null) {
            TextView textView = (TextView) v;
            // The first argument is the text shown to the user; the second is the tag's
            // toString(), used as the filter key.
            listener.onFilterSelected(textView.getText().toString(), textView.getTag().toString());
        }
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(String viewedTag, String tag);
    }
}
