package com.sd.lib.dialoger.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialoger.animator.AnimatorCreator;
import com.sd.lib.dialoger.FDialogerControl;

/**
 * A {@link Dialoger}: a full-window dialog over its activity that dims the screen and holds the
 * content view at its gravity (centre by default) inside its padding. A touch outside the content
 * dismisses it when it is cancelable and canceled on touch outside (both by default).
 */
public class FDialoger extends Dialog implements Dialoger, FDialogerControl
{
    private static final int DIM_COLOR = 0x66000000;

    private final Activity mActivity;
    private final FrameLayout mRoot;
    private View mContentView;
    private int mGravity = Gravity.CENTER;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private AnimatorCreator mAnimatorCreator;
    private Dialoger.OnDismissListener mOnDismissListener;
    private FDialogerControl.DismissCallback mDismissListener;
    private TargetDialoger mTargetDialoger;
    private boolean mIsDismissing;

    public FDialoger(Activity activity)
    {
        this(activity, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public FDialoger(Activity activity, int themeResId)
    {
        super(activity, themeResId);
        mActivity = activity;
        setOwnerActivity(activity);
        mRoot = new FrameLayout(activity);
        mRoot.setBackgroundColor(DIM_COLOR);
        mRoot.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN || isInsideContent(event))
                    return false;
                return onTouchOutside(event);
            }
        });
        mRoot.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
            }

            @Override
            public void onChildViewRemoved(View parent, View child)
            {
                // a content view that leaves (a panel that detaches itself when done) closes the dialog
                if (child == mContentView)
                    dismiss();
            }
        });
        super.setContentView(mRoot);
        super.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                mIsDismissing = false;
                if (mOnDismissListener != null)
                    mOnDismissListener.onDismiss(FDialoger.this);
                if (mDismissListener != null)
                    mDismissListener.onDismiss(FDialoger.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        if (window != null)
        {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public Activity getActivity()
    {
        return mActivity;
    }

    @Override
    public void setContentView(int layoutResID)
    {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, mRoot, false));
    }

    @Override
    public void setContentView(View view)
    {
        final View oldContent = mContentView;
        if (view != null && view == oldContent && view.getParent() == mRoot)
            return;
        mContentView = view;
        if (oldContent != null)
            mRoot.removeView(oldContent);
        if (view == null)
            return;
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        final ViewGroup.LayoutParams old = view.getLayoutParams();
        final FrameLayout.LayoutParams params = old == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : old instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) old)
                : new FrameLayout.LayoutParams(old.width, old.height);
        params.gravity = mGravity;
        view.setClickable(true);
        mRoot.addView(view, params);
    }

    private boolean isInsideContent(MotionEvent event)
    {
        final View content = mContentView;
        if (content == null || content.getVisibility() != View.VISIBLE)
            return false;
        final float x = event.getX();
        final float y = event.getY();
        return x >= content.getLeft() && x < content.getRight() && y >= content.getTop() && y < content.getBottom();
    }

    /**
     * A touch went down outside the content view; by default the dialog is dismissed when it is
     * cancelable and canceled on touch outside.
     *
     * @return true when the touch was consumed
     */
    protected boolean onTouchOutside(MotionEvent event)
    {
        if (mCancelable && mCanceledOnTouchOutside)
        {
            dismiss();
            return true;
        }
        return false;
    }

    /** Inflates the layout as the content view. */
    public void setContentLayout(int layoutId)
    {
        setContentView(layoutId);
    }

    /** The view with the id in the content, or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id)
    {
        return (V) findViewById(id);
    }

    /** The activity the dialog belongs to. */
    public Activity getOwnerContext()
    {
        return mActivity;
    }

    public void showDialog()
    {
        show();
    }

    public void closeDialog()
    {
        dismiss();
    }

    /** Same as {@link #target()}. */
    public TargetDialoger getTargetDialoger()
    {
        return target();
    }

    @Override
    public View getContentView()
    {
        return mContentView;
    }

    @Override
    public void setGravity(int gravity)
    {
        mGravity = gravity;
        if (mContentView != null && mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams)
        {
            ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
            mContentView.requestLayout();
        }
    }

    public int getGravity()
    {
        return mGravity;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
        mRoot.setPadding(left, top, right, bottom);
    }

    @Override
    public void setCancelable(boolean cancelable)
    {
        mCancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel)
    {
        mCanceledOnTouchOutside = cancel;
    }

    @Override
    public void setAnimatorCreator(AnimatorCreator creator)
    {
        mAnimatorCreator = creator;
    }

    @Override
    public void setOnDismissListener(Dialoger.OnDismissListener listener)
    {
        mOnDismissListener = listener;
    }

    /** Shows the dialog next to a target view (see {@link TargetDialoger}). */
    public TargetDialoger target()
    {
        if (mTargetDialoger == null)
            mTargetDialoger = new TargetDialoger(this);
        return mTargetDialoger;
    }

    @Override
    public void show()
    {
        if (mActivity.isFinishing())
            return;
        super.show();
        final Animator animator = createAnimator(true);
        if (animator != null)
            animator.start();
    }

    @Override
    public void dismiss()
    {
        if (!isShowing() || mIsDismissing)
            return;
        final Animator animator = createAnimator(false);
        if (animator == null)
        {
            super.dismiss();
            return;
        }
        mIsDismissing = true;
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                FDialoger.super.dismiss();
            }
        });
        animator.start();
    }

    private Animator createAnimator(boolean show)
    {
        return mAnimatorCreator == null || mContentView == null ? null : mAnimatorCreator.createAnimator(show, mContentView);
    }

    @Override
    public void setDismissCallback(FDialogerControl.DismissCallback listener)
    {
        mDismissListener = listener;
    }
}
