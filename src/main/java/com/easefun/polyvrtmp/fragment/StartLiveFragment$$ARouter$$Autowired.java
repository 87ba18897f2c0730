/*
 * Assigns a StartLiveFragment's provider field by resolving the "/route/live/provider" route
 * through the ARouter singleton each time inject runs.
 */
package com.easefun.polyvrtmp.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.activity.LiveProvider;

public class StartLiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StartLiveFragment substitute = (StartLiveFragment)target;
    // The target must be a StartLiveFragment or the cast throws. The navigation result is cast to
    // LiveProvider, so the route must resolve to that type.
    substitute.provider = (LiveProvider) ARouter.getInstance().build("/route/live/provider").navigation();
  }
}
