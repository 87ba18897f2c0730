package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.lib.dialogview.ConfirmView;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.DialogView;
import com.sd.lib.dialogview.FConfirmDialogView;

/**
 * The confirm dialog view: a white card with a title, the content and a cancel and a confirm
 * button. An empty title or a null button text hides that view. Its callback (of any of its
 * names) hears of the button clicks; with none, a click closes the dialog.
 */
public class FDialogConfirmView extends BaseDialogView implements DialogConfirmView, ConfirmView, DialogView, FConfirmDialogView
{
    public final TextView tv_title;
    public final TextView tv_content;
    public final TextView tv_cancel;
    public final TextView tv_confirm;

    private DialogConfirmView.Callback mCallback;
    private ConfirmView.Callback mConfirmViewCallback;
    private DialogView.DialogViewListener mListener;
    private DialogView.Callback mDialogViewCallback;
    private FConfirmDialogView.Callback mConfirmDialogViewCallback;

    public FDialogConfirmView(Context context)
    {
        super(context);
        final float density = getResources().getDisplayMetrics().density;
        final LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        final GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        card.setBackground(background);
        final int padding = (int) (16 * density);

        tv_title = text(context, 17, Color.BLACK);
        tv_title.setPadding(padding, padding, padding, 0);
        tv_content = text(context, 15, Color.DKGRAY);
        tv_content.setPadding(padding, padding, padding, padding);
        card.addView(tv_title);
        card.addView(tv_content);

        final LinearLayout buttons = new LinearLayout(context);
        tv_cancel = text(context, 16, Color.GRAY);
        tv_confirm = text(context, 16, 0xFFFF5A5F);
        for (TextView button : new TextView[]{tv_cancel, tv_confirm})
        {
            button.setPadding(0, padding / 2, 0, padding / 2);
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        tv_cancel.setText("取消");
        tv_confirm.setText("确定");
        card.addView(buttons);
        tv_title.setVisibility(GONE);

        addView(card, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_cancel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickCancel(v);
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickConfirm(v);
            }
        });
    }

    private static TextView text(Context context, int sp, int color)
    {
        final TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static void setText(TextView view, String text)
    {
        view.setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }

    protected void onClickConfirm(View v)
    {
        if (mCallback != null)
            mCallback.onClickConfirm(v, this);
        else if (mConfirmViewCallback != null)
            mConfirmViewCallback.onClickConfirm(v, this);
        else if (mListener != null)
            mListener.onPositiveClick(v, this);
        else if (mDialogViewCallback != null)
            mDialogViewCallback.onClickConfirm(v, this);
        else if (mConfirmDialogViewCallback != null)
            mConfirmDialogViewCallback.onClickConfirm(v, this);
        else
            dismiss();
    }

    protected void onClickCancel(View v)
    {
        if (mCallback != null)
            mCallback.onClickCancel(v, this);
        else if (mConfirmViewCallback != null)
            mConfirmViewCallback.onClickCancel(v, this);
        else if (mListener != null)
            mListener.onNegativeClick(v, this);
        else if (mConfirmDialogViewCallback != null)
            mConfirmDialogViewCallback.onClickCancel(v, this);
        else
            dismiss();
    }

    @Override
    public FDialogConfirmView setTextTitle(String title)
    {
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return this;
    }

    @Override
    public FDialogConfirmView setTextContent(String content)
    {
        tv_content.setText(content);
        return this;
    }

    @Override
    public FDialogConfirmView setTextCancel(String text)
    {
        setText(tv_cancel, text);
        return this;
    }

    @Override
    public FDialogConfirmView setTextConfirm(String text)
    {
        setText(tv_confirm, text);
        return this;
    }

    @Override
    public FDialogConfirmView setCallback(DialogConfirmView.Callback callback)
    {
        mCallback = callback;
        return this;
    }

    @Override
    public FDialogConfirmView setCallback(ConfirmView.Callback callback)
    {
        mConfirmViewCallback = callback;
        return this;
    }

    //---------- DialogView names ----------

    @Override
    public FDialogConfirmView setTitle(String title)
    {
        return setTextTitle(title);
    }

    @Override
    public FDialogConfirmView setMessage(String message)
    {
        return setTextContent(message);
    }

    @Override
    public FDialogConfirmView setNegativeText(String text)
    {
        return setTextCancel(text);
    }

    @Override
    public FDialogConfirmView setPositiveText(String text)
    {
        return setTextConfirm(text);
    }

    @Override
    public void setListener(DialogView.DialogViewListener listener)
    {
        mListener = listener;
    }

    @Override
    public void setCallback(DialogView.Callback callback)
    {
        mDialogViewCallback = callback;
    }

    @Override
    public void setCallback(FConfirmDialogView.Callback callback)
    {
        mConfirmDialogViewCallback = callback;
    }
}
