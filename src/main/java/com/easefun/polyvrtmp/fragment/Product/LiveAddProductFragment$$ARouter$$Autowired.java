/*
 * Fills the provider field of a LiveAddProductFragment by routing. ARouter's inject calls this
 * with the fragment as target, and the SerializationService lookup runs on each call.
 */
package com.easefun.polyvrtmp.fragment.Product;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.activity.LiveProvider;

public class LiveAddProductFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        LiveAddProductFragment substitute = (LiveAddProductFragment)target;
        // The route path matches the one in the field's @Autowired annotation, and the navigation
        // result is cast to LiveProvider.
        substitute.provider = (LiveProvider)ARouter.getInstance().build("/route/live/provider").navigation();
        
    }
}
