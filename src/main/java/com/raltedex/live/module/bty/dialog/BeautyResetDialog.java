/*
 * Abstract dialog anchored to the bottom of the screen. Its only content is a BeautySettingsView,
 * which getTypeView() creates on first use and the constructor installs. Subclasses supply
 * applyBeautyType and applyBeautyShape. resetBeautyType and resetBeautyShape first show a tip
 * dialog with the labels "否" and "是", and call the matching apply method from that dialog's click
 * listener.
 */
package com.raltedex.live.module.bty.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.lorvelia.supreme.sdk.video.record.util.AlertDialogHelper;
import com.raltedex.live.module.common.stream.BeautyConfig;

/**
 * 美颜弹出框基类
 */
public abstract class BeautyResetDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    /**
     * Read once when the dialog is built; getTabCount() returns this value even if BeautyConfig
     * later reports another beauty type.
     */
    private final int tabCount = BeautyConfig.DEFAULT.getBeautyType();

    /**
     * Null until the first getTypeView() call, which the constructor makes; after that the same
     * instance is returned.
     */
    private BeautySettingsView typeView;

    public BeautyResetDialog(Activity activity)
    {
        super(activity, R.style.lib_dialoger_default);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        // setContentView calls getTypeView() while the base constructor is still running, so an
        // override of getTypeView() in a subclass would run before that subclass's own fields are
        // initialized.
        setContentView(getTypeView());
    }

    @Override
    protected void onCreated(Bundle savedInstanceState)
    {
        super.onCreated(savedInstanceState);

        Window window = getWindow();
        // Sets bottom gravity again on the platform Window, and clears the decor view's padding,
        // so the content can reach the window edges.
        window.setGravity(Gravity.BOTTOM);
        {
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    public final int getTabCount()
    {
        return tabCount;
    }

    /**
     * Lazily builds the view with MATCH_PARENT width and WRAP_CONTENT height, so it spans the
     * dialog's width and is only as tall as its content.
     */
    public BeautySettingsView getTypeView()
    {
        if (typeView == null)
        {
            typeView = new BeautySettingsView(getActivity(), null);
            typeView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return typeView;
    }

    public void onReady()
    {

    }

    /**
     * The type is final so the anonymous listener can capture it. applyBeautyType runs only when
     * the listener given to showTipDialog is invoked, and the which argument is not checked.
     */
    protected void resetBeautyType(final int type)
    {
        String text = getActivity().getResources().getString(R.string.bty_beauty_tips_reset_beauty_type);
        AlertDialogHelper.showTipDialog(getActivity(), text, "否", "是", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                applyBeautyType(type);
            }
        });
    }

    protected abstract void applyBeautyType(int type);

    /**
     * Same flow as resetBeautyType, with its own tip string; the shape reaches applyBeautyShape
     * only through the listener.
     */
    protected void resetBeautyShape(final int shape)
    {
        final String text = getActivity().getResources().getString(R.string.bty_beauty_tips_reset_beauty_shape);
        AlertDialogHelper.showTipDialog(getActivity(), text, "否", "是", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                applyBeautyShape(shape);
            }
        });
    }

    protected abstract void applyBeautyShape(int shape);
}
