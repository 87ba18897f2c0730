/*
 * A popup anchored to a comment that offers a delete action. setData stores the comment, and a tap
 * on delete forwards the tapped view to the outer listener with that comment set as the view's
 * tag, then dismisses the popup. The owner reads the comment back from the tag.
 */
package com.raltedex.module_small_video.appview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 评论删除弹窗
 */
public class SMVideoCommentMenu extends FDialoger implements View.OnClickListener
{
    private View.OnClickListener mOnClickListener;
    private SMVideoCommentModel mData;

    public SMVideoCommentMenu(Activity activity)
    {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init(activity);
    }

    public void setData(SMVideoCommentModel data)
    {
        mData = data;
    }

    @SuppressLint("InflateParams")
    private void init(Activity activity)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.smv_popup_comment_menu, null);
        setContentView(view);
        TextView deleteView = view.findViewById(R.id.smv_tv_delete_comment);
        deleteView.setOnClickListener(this);
    }

    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View view)
    {
        // Without a listener the tap only dismisses. The tag must be set before forwarding,
        // because the receiver reads the comment from it.
        if (mOnClickListener != null)
        {
            view.setTag(mData);
            mOnClickListener.onClick(view);
        }
        dismiss();
    }
}
