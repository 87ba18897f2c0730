/*
 * Base for notice dialogs built from one layout with an icon, title, content text and a confirm
 * button. The constructor binds the views and makes the confirm button close the dialog through
 * onClick. Subclasses such as LoginRewardDialog and UpgradeDialog fill the texts through setTitle
 * and setContent. Because initView runs inside this constructor, a subclass's own field
 * initializers have not run yet at that point.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;

public abstract class BaseLevelDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger implements View.OnClickListener
{
    /**
     * Protected so subclasses can reach the views, but all four are only assigned once initView
     * has run in the constructor.
     */
    protected ImageView iconView;
    protected TextView  titleView;
    protected TextView  contentView;
    protected Button    confirmButton;

    public BaseLevelDialog(Activity context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_level_base);
        setPadding(0, 0, 0, 0);

        iconView = (ImageView) findView(R.id.iv_tip_image);
        titleView = (TextView) findView(R.id.tv_title);
        contentView = (TextView) findView(R.id.tv_content);
        confirmButton = (Button) findView(R.id.btn_confirm);

        bindListeners();
    }

    private void bindListeners()
    {
        confirmButton.setOnClickListener(this);
    }

    /**
     * Only subclasses can change the icon. With no call, the image is whatever the layout
     * declares.
     */
    protected void setIconResource(int resId)
    {
        iconView.setImageResource(resId);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setContent(String content)
    {
        contentView.setText(content);
    }

    @Override
    public void onClick(View v)
    {
        // Only the confirm button is wired to this listener, so this is the only path to closeDialog().
        if (v.getId() == R.id.btn_confirm)
        {
            closeDialog();
        }
    }
}
