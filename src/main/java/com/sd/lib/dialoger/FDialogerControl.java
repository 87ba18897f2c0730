package com.sd.lib.dialoger;

import com.sd.lib.dialoger.animator.AnimatorCreator;

/**
 * A dialoger (see {@link Dialoger}) as the dialog views hand it out: {@code showDialog()} shows,
 * {@code closeDialog()} dismisses, {@code setCancelable}, {@code setCanceledOnTouchOutside},
 * {@code setGravity}, {@code setPadding}, {@code setAnimatorCreator}, and
 * {@code setDismissCallback(callback)} is told of the dismiss.
 */
public interface FDialogerControl
{
    void showDialog();

    void closeDialog();

    void setCancelable(boolean cancelable);

    void setCanceledOnTouchOutside(boolean cancel);

    void setGravity(int gravity);

    void setPadding(int left, int top, int right, int bottom);

    void setAnimatorCreator(AnimatorCreator creator);

    void setDismissCallback(DismissCallback callback);

    /** Told of the dismiss. */
    interface DismissCallback
    {
        void onDismiss(FDialogerControl dialoger);
    }
}
