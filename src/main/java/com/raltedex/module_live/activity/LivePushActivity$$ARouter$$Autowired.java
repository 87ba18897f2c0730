/*
 * Fills a LivePushActivity's businessProvider field by asking ARouter for the "/bizlive/live"
 * route and casting the result, so the field is null until ARouter.inject(activity) runs this
 * injector.
 */
package com.raltedex.module_live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.live.business.BusinessProvider;

public class LivePushActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call and kept in a field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePushActivity substitute = (LivePushActivity)target;
    substitute.businessProvider = (BusinessProvider) ARouter.getInstance().build("/bizlive/live").navigation();
  }
}
