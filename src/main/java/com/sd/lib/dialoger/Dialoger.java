package com.sd.lib.dialoger;

import android.view.View;

import com.sd.lib.dialoger.animator.AnimatorCreator;

/**
 * A dialog that shows a content view in its activity's window, placed by gravity and padding,
 * with an optional animation on show and dismiss.
 */
public interface Dialoger
{
    void show();

    void dismiss();

    boolean isShowing();

    void setCancelable(boolean cancelable);

    void setCanceledOnTouchOutside(boolean cancel);

    void setGravity(int gravity);

    void setPadding(int left, int top, int right, int bottom);

    void setContentView(View view);

    View getContentView();

    void setAnimatorCreator(AnimatorCreator creator);

    void setOnDismissListener(OnDismissListener listener);

    interface OnDismissListener
    {
        void onDismiss(Dialoger dialoger);
    }
}
