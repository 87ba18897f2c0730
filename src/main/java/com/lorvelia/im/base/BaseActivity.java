/*
 * Base activity that wraps each subclass screen in a shared frame: a toolbar with back button,
 * title, label, subtitle, expand area and divider, above a ViewFlipper whose child 0 is the
 * subclass content and child 1 is a hint page with image and text. onCreate installs the frame, so
 * a subclass must call super.onCreate before its own setContentView. showHint and hideHint flip
 * between the two children, and a clickable hint routes taps to onRetry. Two lazily created
 * dialogs are dismissed on finish and on destroy.
 */
package com.lorvelia.im.base;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mirovo.tmui.widget.dialog.TipDialog;
import com.lorvelia.im.R;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.supreme.sdk.utils.ActivityUtils;
import com.lorvelia.supreme.sdk.utils.helper.ActivityHelper;

public abstract class BaseActivity extends AppCompatActivity
{
    protected LinearLayout rootLayout;
    protected LinearLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private TextView labelView;
    private TextView subTitleView;
    protected LinearLayout expandLayout;
    private View dividerView;
    private ViewFlipper contentFlipper;
    private View hintView;
    private ImageView hintImage;
    private TextView hintText;
    private TipDialog waitingDialog;
    private TipDialog loadingDialog;
    
    @Override
    public void setContentView(final View view) {
        // -1 is MATCH_PARENT for width and height, with weight 1, so content and hint page each
        // fill the flipper.
        final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        this.contentFlipper.addView(view, linearLayoutParams);
        // The hint page is added after the content, so it becomes child 1 and the content stays
        // child 0; showHintClickable and hideHint rely on these indexes. hintImage and hintText
        // are re-pointed at this inflated copy, replacing the onCreate lookups.
        this.hintView = this.getLayoutInflater().inflate(R.layout.im_activity_base_hint_layout, null);
        this.contentFlipper.addView(this.hintView, linearLayoutParams);
        this.hintImage = (ImageView)this.hintView.findViewById(R.id.im_base_hint_image);
        this.hintText = (TextView)this.hintView.findViewById(R.id.im_base_hint_text);
    }
    
    @Override
    public void setContentView(final int n) {
        // Inflating with a null parent drops the layout root's own params; the View overload then
        // applies full-size params.
        this.setContentView(this.getLayoutInflater().inflate(n, null));
    }
    
    @Override
    protected void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // Calls the AppCompat version directly because this class overrides setContentView to add
        // into the flipper, which does not exist until this layout is inflated.
        super.setContentView(R.layout.im_activity_base);
        // Fills this activity's ARouter-injected fields before the subclass's own onCreate code
        // after super.onCreate runs.
        ARouter.getInstance().inject(this);
        this.rootLayout = (LinearLayout)this.findViewById(R.id.im_base_root_view);
        this.toolbarLayout = (LinearLayout)this.findViewById(R.id.toolbar_layout);
        this.backButton = (ImageView)this.findViewById(R.id.toolbar_back);
        this.titleView = (TextView)this.findViewById(R.id.toolbar_title);
        this.labelView = (TextView)this.findViewById(R.id.toolbar_label);
        this.subTitleView = (TextView)this.findViewById(R.id.toolbar_sub_title);
        this.expandLayout = (LinearLayout)this.findViewById(R.id.toolbar_expand);
        this.dividerView = this.findViewById(R.id.toolbar_divider);
        this.contentFlipper = (ViewFlipper)this.findViewById(R.id.layout_container);
        this.hintImage = (ImageView)this.findViewById(R.id.im_base_hint_image);
        this.hintText = (TextView)this.findViewById(R.id.im_base_hint_text);
        this.backButton.setOnClickListener(view -> this.onBackClick(view));
        this.applyStatusBar();
        // Subclasses set an initial title by overriding getDefaultTitle; the default null leaves
        // the title empty.
        this.setTitle2(this.getDefaultTitle());
    }
    
    private void onBackClick(final View view) {
        this.closeActivity();
    }
    
    protected void closeActivity() {
        this.finish();
    }
    
    private void applyStatusBar() {
        // Light mode is applied only when isLightStatusBar returns true, its default; otherwise
        // the status bar is left as the theme sets it.
        if (this.isLightStatusBar()) {
            ActivityHelper.setStatusBarColor(this, R.color.im_white);
            ActivityHelper.setStatusBarLightMode(this, true);
        }
    }
    
    protected boolean isLightStatusBar() {
        return true;
    }
    
    protected void setDividerVisible(final boolean b) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden divider takes no space.
        this.dividerView.setVisibility(b ? 0 : 8);
    }
    
    protected void addExpandView(final View view) {
        if (view != null) {
            this.expandLayout.addView(view);
        }
    }
    
    protected void replaceExpandView(final View view) {
        this.expandLayout.removeAllViews();
        if (view != null) {
            this.expandLayout.addView(view);
        }
    }
    
    protected String getDefaultTitle() {
        return null;
    }
    
    protected void setTitle2(final String text) {
        this.titleView.setText(text);
    }
    
    protected void setTitleAndLabel(final String text, final String text2) {
        this.titleView.setText(text);
        this.labelView.setText(text2);
    }
    
    protected void boldTitle() {
        this.titleView.setTypeface(Typeface.defaultFromStyle(1));
    }
    
    protected void setSubTitle(final String text) {
        // A null or empty subtitle hides the view (8 is GONE); any other text shows it.
        this.subTitleView.setVisibility(TextUtils.isEmpty(text) ? 8 : 0);
        this.subTitleView.setText(text);
    }
    
    protected void showWaiting() {
        this.showWaitingDialog("\u8bf7\u7a0d\u7b49", true);
    }
    
    protected void dismissWaiting() {
        if (this.waitingDialog != null && this.waitingDialog.isShowing()) {
            this.waitingDialog.dismiss();
        }
    }
    
    /**
     * The dialog is created once with the first text given; later calls reuse it and only change
     * the cancelable flag. It is separate from the loading dialog, so both can be showing at once.
     */
    protected void showWaitingDialog(final String s, final boolean cancelable) {
        if (this.waitingDialog == null) {
            this.waitingDialog = DialogHelper.createLoadingDialog((Context)this, s);
        }
        this.waitingDialog.setCancelable(cancelable);
        if (!this.waitingDialog.isShowing()) {
            this.waitingDialog.show();
        }
    }
    
    protected void showLoading() {
        this.showLoadingDialog("\u52a0\u8f7d\u4e2d", true);
    }
    
    protected void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }
    
    protected void showLoadingDialog(final String s, final boolean cancelable) {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogHelper.createLoadingDialog((Context)this, s);
        }
        this.loadingDialog.setCancelable(cancelable);
        // Unlike the waiting dialog, this one is not shown while the activity is finishing.
        if (!this.loadingDialog.isShowing() && !this.isFinishing()) {
            this.loadingDialog.show();
        }
    }
    
    @Override
    public void finish() {
        // Dialogs are dismissed and the keyboard hidden after finish is requested, so each path
        // that closes the activity through finish clears them.
        super.finish();
        this.dismissLoading();
        this.dismissWaiting();
        this.hideSoftKeyboard();
    }
    
    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so neither dialog is still showing when the activity is
        // destroyed.
        this.dismissLoading();
        this.dismissWaiting();
        super.onDestroy();
    }
    
    public void showSoftKeyboard(final View view) {
        if (view != null) {
            ActivityUtils.showSoftInput(view);
        }
    }
    
    public void hideSoftKeyboard() {
        ActivityUtils.hideSoftInput(this);
    }
    
    /**
     * Empty hook called when a clickable hint is tapped; subclasses override it to react.
     */
    public void onRetry() {
    }
    
    public void showLoadError() {
        // Image resource 0 clears the hint image, leaving only the fixed failure text.
        this.showHint(0, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
    
    public void showHint(final int n, final String s) {
        this.showHintClickable(n, s, false);
    }
    
    public void showHintClickable(final int imageResource, final String text, final boolean b) {
        // Acts only while the content (child 0) is shown; a call while a hint is up is ignored.
        // Example: showLoadError then showHint(0, other text) keeps the failure text until
        // hideHint runs.
        if (this.contentFlipper.getDisplayedChild() == 0) {
            this.hintView.setOnClickListener(b ? view -> this.onHintClick(view) : null);
            this.hintImage.setImageResource(imageResource);
            this.hintText.setText(text);
            this.contentFlipper.showNext();
        }
    }
    
    private void onHintClick(final View view) {
        this.onRetry();
    }
    
    public void hideHint() {
        // Flips back only when the hint (child 1) is shown, and drops its listener so taps on the
        // hidden page cannot reach onRetry.
        if (this.contentFlipper.getDisplayedChild() == 1) {
            this.hintView.setOnClickListener(null);
            this.contentFlipper.showPrevious();
        }
    }
}
