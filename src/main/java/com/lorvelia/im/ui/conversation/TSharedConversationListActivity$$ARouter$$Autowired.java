/*
 * Fills TSharedConversationListActivity.provider when the activity calls ARouter's inject, by
 * navigating to the provider route and casting the result to TIMProvider.
 */
package com.lorvelia.im.ui.conversation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lorvelia.im.repository.provider.TIMProvider;

public class TSharedConversationListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TSharedConversationListActivity substitute = (TSharedConversationListActivity)target;
        // This route string matches the one on the field's Autowired annotation; the two must stay
        // in step.
        substitute.provider = (TIMProvider) ARouter.getInstance().build("/route/group/show/provider").navigation();
    }
}
