/*
 * Injects the fields of TxLiveFragment that are marked @Autowired when ARouter passes a fragment
 * to inject, so the target must be a TxLiveFragment or the cast fails.
 */
package com.lorvelia.tubusiness;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.activity.LiveProvider;

public class TxLiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TxLiveFragment substitute = (TxLiveFragment)target;
    // Resolves the provider by its route path; navigation returns a plain Object, so the result is
    // cast to LiveProvider.
    substitute.provider = (LiveProvider) ARouter.getInstance().build("/route/live/provider").navigation();
  }
}
