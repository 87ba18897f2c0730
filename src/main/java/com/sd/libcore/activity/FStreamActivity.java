package com.sd.libcore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sd.lib.dialogview.impl.FDialogProgressView;

/**
 * The base activity: a stream tag of its own (the streams of one screen share it), a title view
 * above the content when {@link #onCreateTitleView()} gives one, a hook on the content view
 * ({@link #onInitContentView}), a progress dialog, full screen, and whether the content fits
 * the status bar. The screen is itself a stream: proxies with its tag reach the stream
 * interfaces that it implements, from its creation to its end.
 */
public class FStreamActivity extends AppCompatActivity
{
    private FDialogProgressView mProgressDialog;
    private final StatusBarHelper mStatusBarHelper = new StatusBarHelper();

    /** The tag of the streams that belong to this screen. */
    public String getStreamTag()
    {
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    public Activity getActivity()
    {
        return this;
    }

    public android.content.Context getContext()
    {
        return this;
    }

    /** A view shown above the content (null for none). */
    protected View onCreateTitleView()
    {
        return null;
    }

    /** Called with the content view once it is set. */
    protected void onInitContentView(View contentView)
    {
    }

    /** Called with the root view (title and content) before it is set. */
    protected void setupRootView(View rootView)
    {
        rootView.setFitsSystemWindows(mStatusBarHelper.mEnabled);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view)
    {
        final View title = onCreateTitleView();
        View root = view;
        if (title != null)
        {
            final LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            root = layout;
        }
        setupRootView(root);
        super.setContentView(root);
        onInitContentView(view);
    }

    public void setFullScreen(boolean fullScreen)
    {
        if (fullScreen)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public StatusBarHelper getStatusBarHelper()
    {
        return mStatusBarHelper;
    }

    public void showProgressDialog(String msg)
    {
        if (mProgressDialog == null)
            mProgressDialog = new FDialogProgressView(this);
        mProgressDialog.setTextMsg(msg);
        mProgressDialog.getDialoger().show();
    }

    public void dismissProgressDialog()
    {
        if (mProgressDialog != null)
            mProgressDialog.getDialoger().dismiss();
    }

    /** The tag of the stream interfaces that a screen implements: its stream tag. */
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return getStreamTag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        com.sd.lib.stream.FStreamManager.getInstance().bindStream(this, this);
    }

    @Override
    protected void onDestroy()
    {
        dismissProgressDialog();
        super.onDestroy();
        com.sd.lib.eventact.FActivityEventDispatcher.getInstance().onActivityDestroyed(this);
    }

    /** Key events go to the observers registered for this activity first. */
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event)
    {
        if (com.sd.lib.eventact.FActivityEventDispatcher.getInstance().dispatchKeyEvent(this, event))
            return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        com.sd.lib.eventact.FActivityEventDispatcher.getInstance().dispatchActivityResult(this, requestCode, resultCode, data);
    }

    /** Whether the content view fits below the status bar (on by default). */
    public static class StatusBarHelper
    {
        private boolean mEnabled = true;

        public void setEnabled(boolean enabled)
        {
            mEnabled = enabled;
        }

        public boolean isEnabled()
        {
            return mEnabled;
        }
    }
}
