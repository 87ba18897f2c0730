/*
 * Chat extension plugin whose click only reports a boolean to an observer given at construction;
 * it opens no screen and does nothing with activity results.
 */
package com.lorvelia.im.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lorvelia.im.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 评论插件
 */
public class CommentPlugin implements IPluginModule {

    /**
     * Fixed at construction; nothing in this class changes it, so every click reports the same
     * value.
     */
    private boolean checked;
    private Observer<Boolean> listener;

    public CommentPlugin(boolean checked, Observer<Boolean> listener) {
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.im_comment);
    }

    @Override
    public String obtainTitle(Context context) {
        return checked ? "" : "";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // With a null observer, a click does nothing.
        if (listener != null) {
            listener.onChanged(checked);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
