package com.lorvelia.im.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.search.TSearchCaseActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 案例: opens the case picker for the conversation, which sends the chosen case itself.
 */
public class CasePluginModule implements IPluginModule {

    private final Class<?> screen;
    private final String title;
    private final int iconRes;

    public CasePluginModule() {
        this(TSearchCaseActivity.class, "案例", R.drawable.im_plugin_case);
    }

    protected CasePluginModule(Class<?> screen, String title, int iconRes) {
        this.screen = screen;
        this.title = title;
        this.iconRes = iconRes;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, iconRes);
    }

    @Override
    public String obtainTitle(Context context) {
        return title;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getContext(), screen);
        intent.putExtra("targetId", extension.getTargetId());
        intent.putExtra("conversationType", extension.getConversationType().getValue());
        currentFragment.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
