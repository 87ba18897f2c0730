package com.lorvelia.im.ui.plugin;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.search.TSearchDesignerActivity;

/**
 * 设计师: opens the designer picker for the conversation, which sends the chosen designer itself.
 */
public class DesignerPluginModule extends CasePluginModule {

    public DesignerPluginModule() {
        super(TSearchDesignerActivity.class, "设计师", R.drawable.im_plugin_designer);
    }
}
