/*
 * Fills the fragment's provider field when ARouter's inject is called on it. The target is cast to
 * TxLiveAddProductFragment, and ARouter is asked for the service registered at the
 * "/route/live/provider" route.
 */
package com.lorvelia.tubusiness;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.activity.LiveProvider;

public class TxLiveAddProductFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TxLiveAddProductFragment substitute = (TxLiveAddProductFragment)target;
    substitute.provider = (LiveProvider) ARouter.getInstance().build("/route/live/provider").navigation();
  }
}
