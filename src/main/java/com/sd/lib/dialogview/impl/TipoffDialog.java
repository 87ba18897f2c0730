package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.FDialogMenuView;

/**
 * The menu dialog view at the bottom of the screen: one row per item (its text) and a cancel
 * row. Its callback (of either name) hears of the clicks; with none, a click closes the dialog.
 */
public class TipoffDialog extends BaseDialogView implements DialogMenuView, FDialogMenuView
{
    private final LinearLayout mItems;
    private DialogMenuView.SimpleCallback mCallback;
    private FDialogMenuView.Callback mMenuCallback;

    public TipoffDialog(Context context)
    {
        super(context);
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mItems);
        final TextView cancel = row(context, "取消");
        cancel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mCallback != null)
                    mCallback.onClickCancel(v, TipoffDialog.this);
                else if (mMenuCallback != null)
                    mMenuCallback.onClickCancel(v, TipoffDialog.this);
                else
                    dismiss();
            }
        });
        layout.addView(cancel);
        addView(layout);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView row(Context context, CharSequence text)
    {
        final TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        final int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    protected void onCreateDialoger(FDialoger dialoger)
    {
        dialoger.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setItems(Object[] items)
    {
        mItems.removeAllViews();
        if (items == null)
            return;
        for (int index = 0; index < items.length; index++)
        {
            final int position = index;
            final TextView row = row(getContext(), String.valueOf(items[index]));
            row.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (mCallback != null)
                        mCallback.onClickItem(v, position, TipoffDialog.this);
                    else if (mMenuCallback != null)
                        mMenuCallback.onClickItem(v, position, TipoffDialog.this);
                    else
                        dismiss();
                }
            });
            mItems.addView(row);
        }
    }

    @Override
    public void setCallback(DialogMenuView.SimpleCallback callback)
    {
        mCallback = callback;
    }

    @Override
    public void setCallback(FDialogMenuView.Callback callback)
    {
        mMenuCallback = callback;
    }
}
