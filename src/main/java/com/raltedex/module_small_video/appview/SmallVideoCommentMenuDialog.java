/*
 * Shows a cancelable menu, also dismissed by touching outside, whose delete entry reports the
 * comment it was opened for. Callers set the comment and a click listener before it is shown. A
 * click puts the comment on the clicked view's tag, hands that view to the listener, and then
 * closes the dialog.
 */
package com.raltedex.module_small_video.appview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.sd.lib.dialoger.b.FLifecycleDialoger;

/**
 * 评论操作菜单
 */
public class SmallVideoCommentMenuDialog extends FLifecycleDialoger implements View.OnClickListener
{
    /**
     * 评论
     */
    private SMVideoCommentModel comment;
    /**
     * 点击事件监听
     */
    private View.OnClickListener clickListener;

    public SmallVideoCommentMenuDialog(Activity activity)
    {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView(activity);
    }

    public void setComment(SMVideoCommentModel comment)
    {
        this.comment = comment;
    }

    @SuppressLint("InflateParams")
    private void initView(Activity activity)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.smv_popup_comment_menu, null);
        setContentView(view);

        TextView tvDelete = (TextView) view.findViewById(R.id.smv_tv_delete_comment);
        tvDelete.setOnClickListener(this);
    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v)
    {
        if (clickListener != null)
        {
            // The listener reads the comment from the view's tag, so the tag is set just before
            // the call; if setComment was never called, the tag is null.
            v.setTag(comment);
            clickListener.onClick(v);
        }

        // The dialog closes whether or not a listener was set.
        closeDialog();
    }


}
