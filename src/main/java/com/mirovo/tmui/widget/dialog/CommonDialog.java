/*
 * Builds and runs a dialog whose window size, gravity, window animation and cancel behaviour come
 * from a Builder. Builder.create() constructs the dialog with the chosen theme, adds the custom
 * view and attaches the builder. The settings are applied in onCreate, which the platform runs
 * when the dialog is first created or shown. When the builder's gravity is exactly BOTTOM, show()
 * slides and fades the content view up from its own height, and dismiss() plays the reverse
 * animation and closes the window only when that animation ends. Exceptions in show and dismiss
 * are logged rather than thrown.
 */
package com.mirovo.tmui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.mirovo.tmui.R;
import com.mirovo.tmui.TmuiLog;

public class CommonDialog extends BaseDialog {

    /**
     * Length in milliseconds of both the slide-in and slide-out animation sets.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * The view last passed to setContentView or addContentView; the slide animations run on it and
     * do nothing while it is null.
     */
    private View contentView;
    /**
     * Set only by Builder.create(); without it, onCreate leaves the window attributes and the
     * bottom flag at their defaults.
     */
    private Builder builder;
    private boolean bottomAligned;
    /**
     * True from the start to the end of the exit animation, so repeated dismiss calls during it
     * are ignored; the entry animation does not set it.
     */
    private boolean animating = false;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the builder when create() attached one; otherwise nothing is set up. Only a
        // gravity of exactly BOTTOM counts; combined flags such as BOTTOM|CENTER_HORIZONTAL keep
        // the plain show and dismiss.
        if (getWindow() != null && builder != null && builder.gravity == Gravity.BOTTOM) {
            bottomAligned = true;
        }
        setupWindow();
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void addContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        contentView = view;
        super.addContentView(view, params);
    }

    /**
     * Copies width, height and gravity into the window's layout attributes and writes them back,
     * since changes to the returned object take effect only through setAttributes. An animation
     * style of zero means none was chosen, so the theme's window animations stay.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null || builder == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = builder.width;
        lp.height = builder.height;
        lp.gravity = builder.gravity;
        window.setAttributes(lp);
        if (builder.animationStyle != 0) {
            window.setWindowAnimations(builder.animationStyle);
        }

        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    private void animateIn() {
        if (contentView == null) {
            return;
        }
        // Moves from one full own height below its place (Y fraction 1) up to its layout position
        // (0); a 300 px tall view starts 300 px lower.
        TranslateAnimation yTranslateIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        AlphaAnimation alphaIn = new AlphaAnimation(0F, 1F);
        // The true argument makes the set's decelerate interpolator apply to both child
        // animations.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(yTranslateIn);
        animSet.addAnimation(alphaIn);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(ANIMATION_DURATION);
        animSet.setFillAfter(true);

        contentView.startAnimation(animSet);
    }

    private void animateOut() {
        if (contentView == null) {
            return;
        }
        TranslateAnimation yTranslateOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);

        AlphaAnimation alphaOut = new AlphaAnimation(1F, 0F);
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(yTranslateOut);
        animSet.addAnimation(alphaOut);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(ANIMATION_DURATION);
        // Keeps the view off-screen and transparent after the animation, so it does not flash back
        // before the posted dismiss runs.
        animSet.setFillAfter(true);

        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // dismiss only after the exit animation has finished
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls the Dialog dismiss directly; going through this class's
                            // dismiss would see bottomAligned and start the exit animation again.
                            CommonDialog.super.dismiss();
                        } catch (Exception e) {
                            TmuiLog.e("TMUICommonDialog", "dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        contentView.startAnimation(animSet);
    }

    @Override
    public void dismiss() {
        try {
            // Drops calls made while the exit animation runs; the dismiss posted at its end closes
            // the dialog.
            if (animating) {
                return;
            }
            if (bottomAligned) {
                animateOut();
            } else {
                super.dismiss();
            }
        } catch (Exception e) {
            TmuiLog.e("TMUICommonDialog", "dismiss error\n" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void show() {
        try {
            // super.show() runs onCreate on first use, and onCreate sets bottomAligned, so the
            // check must come after this call.
            super.show();
            if (bottomAligned) {
                animateIn();
            }
        } catch (Exception e) {
            TmuiLog.e("TMUICommonDialog", "show error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Collects dialog settings; the defaults give a centered, full-width, content-high dialog that
     * can be cancelled with back and by touching outside.
     */
    public static class Builder {

        private Context context;
        private int layoutResId;
        private View customView;
        private int animationStyle;
        private int themeResId;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context, @StyleRes int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder(Context context) {
            this(context, R.style.TMUI_Dialog);
        }

        /**
         * Inflates at once, with no parent, only when no view is set yet and the id is positive; a
         * view set earlier, or inflated by an earlier call, is kept. Later setText and
         * setOnClickListener calls act on this view, so set the content first.
         */
        public Builder setContentLayout(@LayoutRes int resId) {
            this.layoutResId = resId;
            if (customView == null && layoutResId > 0) {
                customView = LayoutInflater.from(this.context).inflate(layoutResId, null);
            }
            return this;
        }

        /**
         * Replaces any current view, including one inflated by setContentLayout; passing null
         * means create() adds no content.
         */
        public Builder setContentView(View contentView) {
            this.customView = contentView;
            return this;
        }

        /**
         * Zero, the default, keeps the theme's window animations; this setter and the other void
         * setters below cannot be chained.
         */
        public void setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Only exactly Gravity.BOTTOM turns on the dialog's slide animations.
         */
        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
        }

        /**
         * Applied to the view right away, not at create(). Does nothing when no content view is
         * set or the id is not found, and throws ClassCastException if the found view is not a
         * TextView.
         */
        public final Builder setText(@IdRes int viewId, CharSequence text) {
            if (this.customView == null) {
                return this;
            }
            TextView textView = (TextView) this.customView.findViewById(viewId);
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }

        /**
         * Resolves the string resource with this builder's context and delegates to the
         * CharSequence form.
         */
        public final Builder setText(@IdRes int viewId, @StringRes int strId) {
            setText(viewId, this.context.getResources().getText(strId));
            return this;
        }

        public final Builder setOnClickListener(@IdRes int viewId, @Nullable View.OnClickListener listener) {
            if (this.customView == null) {
                return this;
            }
            View v = this.customView.findViewById(viewId);
            if (v != null) {
                v.setOnClickListener(listener);
            }
            return this;
        }

        /**
         * Adds the custom view with full width and content height before attaching this builder,
         * so the dialog's addContentView override records it as the view to animate. The window
         * settings are read later in onCreate, so setter calls made after create() but before the
         * first show still take effect.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(this.context, this.themeResId);
            if (this.customView != null) {
                dialog.addContentView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setBuilder(this);
            return dialog;
        }
    }

}
